/*
 * Final release step, which shows the registered contact phone, a remark field with a live
 * character counter, a reward switch with an amount, and a put-on-shelves checkbox, each writing
 * straight into the activity's DataHandler. onCreateView unwraps the handler from the arguments,
 * binds it and the click presenter, then fills in the phone and installs the listeners. onResume
 * swaps in the activity's handler and reinstalls the listeners so that they write to that handler.
 * The commit button is enabled unless the reward switch is on with an empty amount. The phone
 * change dialog in the callbacks sends a new number back through setPhone, which also updates the
 * activity's contactPhone.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.bralemex.landlord.android.binding.FragmentReleaseHouse4Binding;
import com.bralemex.landlord.android.model.e.ReleaseStep;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.view.RewardInfoDialog;
import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class HouseDetailFragment extends BaseFragment {
    private FragmentReleaseHouse4Binding binding;
    private ReleaseHouseActivity.DataHandler handler;
    /**
     * Holds the registered number loaded in bindPhone; setPhone compares against it to decide
     * whether to show the registered label.
     */
    private String phone;
    /**
     * Kept in a field so that bindListeners can remove the previous watcher before adding a new
     * one.
     */
    private SimpleTextWatcher otherMsgWatcher;
    private SimpleTextWatcher rewardAmountWatcher;

    public static HouseDetailFragment newInstance(ReleaseHouseActivity.DataHandler handler, ReleaseStep step) {
        HouseDetailFragment fragment = new HouseDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("SAVED_STATE_RELEASE_STEP", step);
        handler.save(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Parcelable handlerParcelable = getArguments().getParcelable("SAVED_STATE_DATA_HANDLER");
        handler = Parcels.unwrap(handlerParcelable);

        HouseDetailCallbacks callbacks = new HouseDetailCallbacks(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_house4, container, false);
        binding.setDataHandler(handler);
        binding.setPresenter(callbacks);

        bindPhone();
        bindListeners();

        return binding.getRoot();
    }

    private void bindPhone() {
        // The activity's contactPhone starts out as the registered number, before any edit.
        phone = UserDao.getInstance(getActivity()).loadUser().phone;
        getHostActivity().contactPhone = phone;

        binding.tvPhone.setText(LandlordUtils.formatPhoneNumber(phone) + "(注册号码)");
        // Personal renters are told the contact number cannot be changed after release; other
        // users are told where in the app to change it.
        if(UserDao.getInstance(getActivity()).isPersonalRenter()){
            binding.tvMessage.setText("发布后联系号码不可修改");
        }else{
            binding.tvMessage.setText("发布后可在 [我的] - [功能配置] 进行修改");
        }
    }

    private ReleaseHouseActivity getHostActivity(){
        return (ReleaseHouseActivity) getActivity();
    }

    void setPhone(String phone) {
        // The activity receives the number with spaces turned into dashes, e.g. "86 13800000000"
        // becomes "86-13800000000", while the label keeps the space.
        getHostActivity().contactPhone = phone.replaceAll(" ", "-");    // 空格替换成"-"
        // Only a number with no prefix that equals the registered one is formatted with the
        // registered suffix; any other input is shown as typed.
        if (!phone.contains(" ") && this.phone.equals(phone)) {

            phone = LandlordUtils.formatPhoneNumber(phone) + "(注册号码)";
        }

        binding.tvPhone.setText(phone);
    }


    @Override
    public void onResume() {
        super.onResume();
        syncHandler();
        // Runs after syncHandler because bindListeners re-reads handler from the binding, so the
        // watchers write into the activity's current handler.
        bindListeners();
    }

    private void bindListeners() {
        // Taken from the binding, which syncHandler may just have reset; the listeners below read
        // this field each time they fire.
        handler = binding.getDataHandler();

        // Removing the old watcher first stops the onCreateView call and the later onResume call
        // from leaving two watchers that both write the remark.
        binding.editOtherMsg.removeTextChangedListener(otherMsgWatcher);
        otherMsgWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // The counter uses the trimmed length, e.g. 150 characters shows "限50/200字".
                binding.tvTextCount.setText("限" + (200 - content.length()) + "/200字");
                handler.remark.set(content);
            }
        };
        binding.editOtherMsg.addTextChangedListener(otherMsgWatcher);

        binding.editRewardAmount.removeTextChangedListener(rewardAmountWatcher);
        rewardAmountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                handler.rewardMoney.set(content);
                updateSubmitState();
            }
        };
        binding.editRewardAmount.addTextChangedListener(rewardAmountWatcher);

        binding.switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                // Turning the switch on shows the reward info dialog. In either direction the flag
                // is stored and the commit state recomputed, because turning the switch off with
                // an empty amount must re-enable commit.
                if (on) {
                    showDialog(null);
                }
                handler.isReward.set(on);
                // ObservableBoolean.set notifies only when the value changes; the extra
                // notifyChange makes bound views refresh even when it did not change.
                handler.isReward.notifyChange();
                updateSubmitState();
            }
        });

        binding.cbToShelves.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handler.isToShelves.set(isChecked);
            }
        });

        // Evaluated once at bind time, so the button reflects the handler's existing values before
        // any edit.
        updateSubmitState();
    }

    private void updateSubmitState() {
        ReleaseHouseActivity.DataHandler handler = binding.getDataHandler();
        // Example: with the switch off the result is true whatever the amount; with it on, an
        // amount of "" gives false and "100" gives true.
        boolean isRewardValid = !handler.isReward.get() || !TextUtils.isEmpty(handler.rewardMoney.get());
        boolean canSubmit = isRewardValid;
        binding.tvCommit.setEnabled(canSubmit);
    }


    public void showDialog(View v) {
        final RewardInfoDialog dialog = new RewardInfoDialog(getActivity(), R.style.Dialog_Theme_Transparent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        // The dialog is 70% of the display width, e.g. a 1080 px wide display gives 756; its
        // height wraps the content.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕宽度的0.7

        window.setAttributes(lp);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void syncHandler() {
        ReleaseHouseActivity.DataHandler activityHandler = getHostActivity().getDataHandler();
        // This is a reference comparison, so the binding is reset only when the activity holds a
        // different object.
        if (activityHandler != handler) {
            handler = activityHandler;
            binding.setDataHandler(handler);
        }
    }

    public static class HouseDetailCallbacks extends ReleaseHouseActivity.ClickHandler {

        HouseDetailFragment fragment;

        public HouseDetailCallbacks(HouseDetailFragment fragment) {
            super(fragment.getHostActivity());
            this.fragment = fragment;
        }

        /**
         * On confirm, the dialog is dismissed and the keyboard hidden before the number is passed
         * to setPhone.
         */
        public void onChangePhoneClick(View view) {
            DialogHelper.showPhoneEditDialog(fragment.getActivity(), new DialogHelper.PhoneEditListener() {
                @Override
                public void onClickConfirm(String phone, String code, Dialog dialog) {

                    dialog.dismiss();
                    CommonUtils.hideKeyboard(fragment.getActivity());

                    // 有前缀时以空格连接前缀和号码
                    if (LandlordUtils.isEmptyString(code)) {
                        fragment.setPhone(phone);
                    } else {
                        fragment.setPhone(code + " " + phone);
                    }
                }
            });
        }

    }
}
