/*
 * Runs a four-page wizard: house mode, bill mode and fee mode pages, then a summary page whose
 * confirm button sends the chosen modes to the server. initBinding restores the data holder from
 * the saved bundle or makes a new one, then calls initViews. initViews finishes the other tracked
 * activities, builds the fragments, wires the ViewPager and the step dots, sets the buttons and
 * registers a message listener. Each page change updates currentStep and then calls updateButtons,
 * which enables or disables Next from the mode stored for that step. After a successful save, the
 * local user is refreshed with the message name that LocalUserRefreshListener waits for; that
 * listener then opens the main or login screen and closes the wizard.
 */
package com.bralemex.landlord.android.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.LandlordConfigBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.FragmentAdapter;
import com.bralemex.landlord.android.ui.personal.config.BillModeFragment;
import com.bralemex.landlord.android.ui.personal.config.ConfigFinishFragment;
import com.bralemex.landlord.android.ui.personal.config.FeeModeFragment;
import com.bralemex.landlord.android.ui.personal.config.HouseModeFragment;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LandlordConfigActivity extends BaseActivity {

    private LandlordConfigBinding binding;
    private DataHandler dataHandler;
    private ClickHandler clickHandler;

    private HouseModeFragment houseFragment;
    private BillModeFragment billFragment;
    private FeeModeFragment feeFragment;

    /**
     * Maps page index to fragment. Keys 0 to 3 are filled in createFragments and are the same
     * numbers currentStep and updateButtons use for the steps.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    /**
     * Index of the page on screen, from 0 for house mode to 3 for the summary. It starts at 0 and
     * changes only in onPageSelected.
     */
    private int currentStep;

    /**
     * Kept in a field so onDestroy removes the same instance that registerActionListener added.
     */
    private LocalUserRefreshListener actionListener;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedState) {
        // dataHandler must exist before initViews, because getUiConfig reads its uiConfig.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_landlord_config, container, true);
        // Returns the handler restored from the bundle, or a new one whose three modes are 0,
        // meaning nothing chosen yet.
        dataHandler = DataHandler.create(savedState);
        clickHandler = new ClickHandler(this);
        binding.setPresenter(clickHandler);

        initViews();
    }

    private void initViews() {
        getUiConfig().setTitle("职业房东功能配置");

        // Finishes every activity the ActivityStack tracks except LandlordConfigActivity
        // instances. When the wizard ends, LocalUserRefreshListener starts a new main or login
        // screen instead of returning to them.
        finishOtherActivities();

        // Must run before setupStepDots, setupPager and bindStepListeners, which read the fragments
        // array or the fragment fields it fills.
        createFragments();

        setupStepDots();

        setupPager();

        updateButtons();

        bindStepListeners();

        registerActionListener();
    }

    private void setupStepDots() {
        // One header dot per choice step: the four pages put in createFragments less the summary.
        setDotCount(fragments.size() - 1);
    }

    private void finishOtherActivities() {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (!(activity instanceof LandlordConfigActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Each choice page turns Next on as soon as an item is picked. A later updateButtons call on
     * that step turns it off again if the stored mode for the step is still 0.
     */
    private void bindStepListeners() {
        houseFragment.setHouseModeListener(new HouseModeFragment.HouseModeListener() {
            @Override
            public void onSelected(View selectedItem) {
                binding.btnNext.setEnabled(true);
            }
        });
        billFragment.setBillModeListener(new BillModeFragment.BillModeListener() {
            @Override
            public void onSelected(View selectedItem) {
                binding.btnNext.setEnabled(true);
            }
        });
        feeFragment.setFeeModeListener(new FeeModeFragment.FeeModeListener() {
            @Override
            public void onSelected(View selectedItem) {
                binding.btnNext.setEnabled(true);
            }
        });
    }

    /**
     * The step checks run one after another; they are not exclusive. Example: on currentStep 1
     * with billMode 0, the first block shows Prev, the second disables Next, and the last else
     * shows the dots and restores the step labels. Step 3 always enables Next, hides the dots and
     * switches both labels to the save texts.
     */
    private void updateButtons() {
        if (currentStep == 0) {
            if (dataHandler.houseMode == 0) {
                binding.btnNext.setEnabled(false);
            } else {
                binding.btnNext.setEnabled(true);
            }
            binding.btnPrev.setVisibility(View.GONE);
        } else {
            binding.btnPrev.setVisibility(View.VISIBLE);
        }
        if (currentStep == 1) {
            if (dataHandler.billMode == 0) {
                binding.btnNext.setEnabled(false);
            } else {
                binding.btnNext.setEnabled(true);
            }
        }
        if (currentStep == 2) {
            if (dataHandler.feeMode == 0) {
                binding.btnNext.setEnabled(false);
            } else {
                binding.btnNext.setEnabled(true);
            }
        }

        if (currentStep == 3) {
            getUiConfig().setShowDot(false);
            binding.btnNext.setEnabled(true);
            binding.btnPrev.setText("返回修改");
            binding.btnNext.setText("确认保存");

            // Broadcast to all MessageDispatcher listeners on every updateButtons call made while
            // step 3 is shown. This activity's own listener ignores it, because it only handles
            // the refresh message.
            MessageDispatcher.getInstance().dispatch("ACTION_LANDLORD_CONFIG");
        } else {
            getUiConfig().setShowDot(true);
            binding.btnPrev.setText("上一步");
            binding.btnNext.setText("下一步");
        }
    }

    /**
     * The offscreen limit equals the page count, 4, so every page stays created while the user
     * moves between steps.
     */
    private void setupPager() {
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Forward, back and swipe moves all end up here, so currentStep always follows the page
        // the pager shows.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // currentStep still holds the previous page here and is updated only after
                // setDotSelected returns.
                setDotSelected(position);

                currentStep = position;
                updateButtons();
            }
        });
    }

    /**
     * Fills both the fields, which bindStepListeners uses, and the array, which setupPager and
     * setupStepDots read; it has to run before all three.
     */
    private void createFragments() {
        houseFragment = HouseModeFragment.newInstance();
        billFragment = BillModeFragment.newInstance();
        feeFragment = FeeModeFragment.newInstance();

        fragments.put(0, houseFragment);
        fragments.put(1, billFragment);
        fragments.put(2, feeFragment);
        fragments.put(3, ConfigFinishFragment.newInstance());
    }

    /**
     * Only the confirm button leads to saveConfig; cancel does nothing, and the user stays on the
     * summary page.
     */
    private void showSaveConfirm() {
        DialogHelper.showReleaseDialog(this, "保存配置",
                "确定保存功能配置，保存后不可随意修改", "取消", "确定", new DialogHelper.ReleaseDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClickConfirm() {
                saveConfig();
            }

            @Override
            public int getMessageColor() {
                return getResources().getColor(R.color.black_text);
            }

            @Override
            public int getConfirmColor() {
                return getResources().getColor(R.color.red_main);
            }
        });
    }

    /**
     * Shows the loading indicator and sends the three modes with the token and a timestamp, signed
     * by RequestSigner. Both callbacks hide the indicator again.
     */
    private void saveConfig() {
        getUiConfig().setShowLoading(true);
        
        // This map is used only to build the signature. It carries the same mode, token and
        // timestamp values that are passed to updateRenterInfo, so the signature covers what is
        // sent.
        ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        // With no stored user the token is null, and null goes into both the signed map and the
        // call.
        String token = user == null ? null : user.token;
        // Seconds rather than milliseconds. Example: 12345678 ms divided by 1000 gives 12345.
        long timestamp = System.currentTimeMillis() / 1000;

        // Adding an empty string turns each int into its decimal text, for example 2 becomes "2".
        params.put("fee_mode", dataHandler.feeMode + "");
        params.put("bill_mode", dataHandler.billMode + "");
        params.put("house_mode", dataHandler.houseMode + "");
        params.put("token", token);
        params.put("timestamp", timestamp + "");

        ApiClient.getRestService().updateRenterInfo(null, null, dataHandler.feeMode + "",
                dataHandler.billMode + "", dataHandler.houseMode + "",
                token, timestamp, RequestSigner.signParams(params, timestamp),
                new Callback<RequestResult<?>>() {
                    @Override
                    public void success(RequestResult<?> objectRequestResult, Response response) {
                        getUiConfig().setShowLoading(false);

                        // The success branch runs only when handleResponse returns false; a true
                        // result skips both the toast and the user refresh.
                        boolean ret = ApiClient.handleResponse(LandlordConfigActivity.this, objectRequestResult);
                        if (!ret) {
                            // 更新本地角色配置信息
                            ToastUtils2.showToast("功能配置成功! 如需了解更多信息请登录网页端");
                            // The message name passed here is the one LocalUserRefreshListener
                            // acts on.
                            UserDao.getInstance(LandlordConfigActivity.this)
                                    .refreshUser(0, "ACTION_REFRESH_LOCAL_USER");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getUiConfig().setShowLoading(false);

                        ApiClient.showRequestError(LandlordConfigActivity.this, error);
                    }
                });
    }

    private void registerActionListener() {
        actionListener = new LocalUserRefreshListener();
        MessageDispatcher.getInstance().addListener(actionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the listener added in registerActionListener, so the dispatcher no longer holds
        // or calls into this destroyed activity.
        MessageDispatcher.getInstance().removeListener(actionListener);
    }

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    /**
     * The fields here, together with the inherited uiConfig, are what the generated wrapper saves
     * and restores. A mode value of 0 counts as "not chosen" in updateButtons.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public int houseMode = 0;
        public int billMode = 0;
        public int feeMode = 0;

        public static DataHandler create(Bundle savedState) {
            DataHandler dataHandler = null;
            if (savedState != null) {
                // The handler comes back null when it was saved as null; the next line replaces a
                // null with a new handler.
                dataHandler = Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }

    /**
     * Its methods are bound through the layout's presenter and reach the activity's binding and
     * currentStep directly.
     */
    @SuppressWarnings("unused")
    public class ClickHandler extends ActivityHolder {

        LandlordConfigActivity activity;

        public ClickHandler(LandlordConfigActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public void onBackClick(View view) {
            // Does nothing on step 0. setCurrentItem triggers onPageSelected, which moves
            // currentStep to the earlier page.
            if (currentStep > 0) {
                binding.viewPager.setCurrentItem(currentStep - 1);
                updateButtons();
            }
        }

        public void onClickNext(View view) {
            // Compares against the number of page views attached to the pager, not the adapter
            // count. Because of the offscreen limit of 4, all four pages can be attached.
            if (currentStep < binding.viewPager.getChildCount()) {
                // On the summary page Next opens the save confirmation instead of paging forward.
                if (currentStep == 3) {
                    binding.btnNext.setEnabled(true);
                    showSaveConfirm();
                } else {
                    binding.viewPager.setCurrentItem(currentStep + 1);
                    updateButtons();
                }
            }
        }
    }

    // Inner Class

    private class LocalUserRefreshListener extends MessageListener {

        @Override
        public void onMessage(String messageType) {
            // Acts only on the refresh message; every other type, including
            // ACTION_LANDLORD_CONFIG, is ignored. It picks the login screen when no user is stored
            // and the house main screen otherwise, then finishes this activity.
            if (messageType.equals("ACTION_REFRESH_LOCAL_USER")) {
                UserEntity user = UserDao.getInstance(LandlordConfigActivity.this).loadUser();
                Intent intent = new Intent();
                if (user == null) {
                    intent.setClass(LandlordConfigActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(LandlordConfigActivity.this, HouseMainActivity.class);
                }
                LandlordConfigActivity.this.startActivity(intent);
                LandlordConfigActivity.this.finish();
            }
        }
    }

}
