/*
 * Shows a paged, pull-to-refresh list of one message category for the logged-in user and lets them
 * mark all messages read or delete a chosen set. The category comes from the title passed in the
 * intent, and loadData sends it with each page request through PullListController's loader. The
 * popup menu, a long press or the delete entry switch the screen into select mode, where item taps
 * toggle entries in selectedBeans and updateSelectionUI redraws the counter and buttons.
 * changeMessageStatus sends the read or delete request; on success it leaves select mode and
 * refreshes the list. Ids of unread items shown are collected and their count is broadcast when
 * the screen is destroyed.
 */
package com.bralemex.landlord.android.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.zxing.DisplayUtil;
import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityMessageListBinding;
import com.bralemex.landlord.android.binding.MessageHouseItemBinding;
import com.bralemex.landlord.android.model.MessageHouseBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.util.ViewAnimations;
import com.bralemex.landlord.android.util.WindowUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心-消息列表
 */

public class HouseMessageListActivity extends BaseActivity {

    private ActivityMessageListBinding binding;
    private DataHandler dataHandler;

    /**
     * Built in initList; the loader below is kept separately so page requests, item access and
     * redraws can go through it directly.
     */
    private PullListController listController;
    private PullListController.PagedLoader<MessageHouseBean> loader;
    /**
     * True while items show select markers and taps toggle selection instead of only marking read.
     */
    private boolean selectMode;
    /**
     * Selected messages keyed by id, so selecting the same message twice keeps one entry; this is
     * the set sent for deletion.
     */
    private ArrayMap<Long, MessageHouseBean> selectedBeans = new ArrayMap<>();
    /**
     * Cached copy of selectedBeans.size(), refreshed by updateSelectionUI and used by
     * onClickSelect to choose between select-all and clear.
     */
    private int selectedCount;
    private int messageType;
    private SweetAlertDialog progressDialog;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Distance in pixels (45dp) the delete bar is moved down to hide it.
     */
    private int hideOffset;
    private boolean bottomBarVisible;
    /**
     * Ids of unread messages bound to rows, each at most once; only its size is used, in
     * onDestroy.
     */
    private ArrayList<Long> unreadIds = new ArrayList<>();

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message_list, parent, true);
        // Restores the handler saved in the Bundle when there is one, so getUiConfig works once
        // onCreate runs.
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu button starts visible; enterSelectMode hides it and onClickRightButton3 shows
        // it again.
        setCenterIcon(R.drawable.btn_order_filter);
        getUiConfig().setShowRightButton2(true);
        String title = getIntent().getStringExtra("EXTRA_BEAN");
        getUiConfig().setTitle(title);
        // A title matching none of the three leaves messageType at 0, which is then sent as the
        // message_type of every page request.
        if ("房务消息".equals(title)) {
            messageType = 1;//房务消息
        } else if ("账单消息".equals(title)) {
            messageType = 2;//账单消息
        } else if ("金融消息".equals(title)) {
            messageType = 3;//金融消息
        }
        // Must run after messageType is set, because initList starts the first load at once and
        // loadData reads messageType.
        initList(savedInstanceState);
        hideOffset = DisplayUtil.dip2px(this, 45);
    }

    private void showProgressDialog(String message) {
        // Each call makes a new dialog and overwrites the field, so dismissProgressDialog only
        // reaches the latest one.
        progressDialog = new SweetAlertDialog(this, 5).setTitleText(message);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Builds the menu popup on first use only and reuses it afterwards, so its listeners are
     * attached once. While it shows, the window is dimmed to 0.8 alpha; the dismiss listener sets
     * it back to 1.0.
     */
    private void showOperatePopup(View viewToAnchor) {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.message_layout_operate, null);
            // Half the screen width by a fixed 120dp height.
            int width = DisplayUtil.screenWidthPx / 2;
            int height = DisplayUtil.dip2px(this, 120);
            popupWindow = new PopupWindow(popupView, width, height);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            if (Build.VERSION.SDK_INT > 21) {
                popupView.setElevation(8);
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setWindowAlpha(HouseMessageListActivity.this, 1.0f);
                }
            });
            // Mark-read closes the popup first, then starts the request.
            popupView.findViewById(R.id.rlRead).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    markAllRead();
                }
            });
            // Delete does not close the popup here; enterSelectMode dismisses it if it is still
            // showing.
            popupView.findViewById(R.id.rlDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterSelectMode();
                    setBottomBarVisible(true);
                }
            });
        }
        WindowUtils.setWindowAlpha(this, 0.8f);
        // Both branches place the popup's top-left corner under the anchor's bottom-left corner:
        // showAsDropDown does it itself, and from N on the screen position is worked out from the
        // anchor's location plus its height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(viewToAnchor);
        } else {
            int[] location = new int[2];
            viewToAnchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + viewToAnchor.getHeight();
            popupWindow.showAtLocation(viewToAnchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    private void markAllRead() {
        changeMessageStatus(3);
    }


    /**
     * Turns off both of the list controller's state flags, which onClickRightButton3 turns back
     * on. The menu button is swapped for a cancel button, and the list is redrawn so bindHouseItem
     * shows the select markers.
     */
    private void enterSelectMode() {
        listController.onStateChanged(false, false);
        getUiConfig().setShowRightButton2(false);
        setRightButtonText("取消", 0);
        getUiConfig().setShowRightButton3(true);
        selectMode = true;
        loader.notifyDataChanged();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Works as a toggle: while fewer than all loaded items are selected every item is added,
     * otherwise the selection is cleared. Example: 10 loaded and 4 selected gives 10 selected;
     * pressing again gives 0.
     */
    public void onClickSelect(View view) {
        if (selectedCount < loader.getItems().size()) {
            List<MessageHouseBean> items = loader.getItems();
            if (items != null) {
                int item = items.size();
                for (int i = 0; i < item; ++i) {
                    MessageHouseBean bean = items.get(i);
                    selectedBeans.put(bean.id, bean);
                }
            }
        } else {
            selectedBeans.clear();
        }
        loader.notifyDataChanged();
        updateSelectionUI();
    }

    /**
     * Recomputes selectedCount from the map and enlarges just the number in the label. With 3
     * selected the label has "3" starting at index 4, so the 1.1x size span covers indices 4 to 5.
     * Delete is enabled only when something is selected, and the select-all icon switches to its
     * checked form only when every loaded item is selected.
     */
    private void updateSelectionUI() {
        selectedCount = selectedBeans.size();
        String selectString = "已选择 " + selectedCount + " 项";
        String selectCount = "" + selectedCount;
        int index = selectString.indexOf(selectCount);
        SpannableStringBuilder spannable = new SpannableStringBuilder(selectString);
        spannable.setSpan(new RelativeSizeSpan(1.1f), index, index + selectCount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvSelectNum.setText(spannable);
        binding.tvDel.setEnabled(selectedCount > 0);
        if (selectedCount == loader.getItems().size()) {
            binding.ivSelect.setImageResource(R.drawable.ic_option_circular);
        } else {
            binding.ivSelect.setImageResource(R.drawable.ic_single_nor);
        }
    }


    @Override
    protected void onClickRightButton3() {
        getUiConfig().setShowRightButton2(true);
        getUiConfig().setShowRightButton3(false);

        selectMode = false;
        selectedBeans.clear();
        selectedCount = 0;
        loader.notifyDataChanged();
        updateSelectionUI();
        setBottomBarVisible(false);
        listController.onStateChanged(true, true);
    }

    @Override
    protected void onClickRightButton2() {//菜单按钮
        showOperatePopup(getCenterView());
    }


    /**
     * Moves the delete bar to offset 0 to show it or to hideOffset to hide it; bottomBarVisible
     * lets the long-press handler skip re-showing a bar that is already up.
     */
    public void setBottomBarVisible(boolean visible) {
        bottomBarVisible = visible;
        if (visible) {
            ViewAnimations.animateTranslationY(binding.layoutDelete, 300, 0, null);
        } else {
            ViewAnimations.animateTranslationY(binding.layoutDelete, 300, hideOffset, null);
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // Only sends the update broadcast when at least one unread message was shown; the
            // extra holds that count.
            if (CommonUtils.sizeOf(unreadIds) > 0) {
                Intent intent = new Intent("ACTION_UPDATE_MESSAGE");
                intent.putExtra("EXTRA_MESSAGE_READ_COUNT", CommonUtils.sizeOf(unreadIds));
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * @param type 2 删除消息，3 标记已读
     */
    void changeMessageStatus(int type) {
        // The token, the type and, for deletion, the joined ids are signed together with a Unix
        // timestamp in seconds, and the same timestamp goes with the request so the signature can
        // be checked.
        ArrayMap<String, String> requestParams = new ArrayMap<>();
        requestParams.put("type", String.valueOf(type));
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user.token;
        requestParams.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000;
        // Stays null for type 3, so no message ids are passed with mark-all-read.
        String selectIds = null;
        String tip = "标记已读中";
        if (type == 2) {
            // The delete button stays disabled until onError or handleResult enables it again, so
            // a request in flight cannot be sent a second time.
            binding.tvDel.setEnabled(false);
            selectIds = HouseConstants.joinIds(selectedBeans);//需联网删除
            requestParams.put("message_id", selectIds);
            tip = "删除消息中";
        }
        showProgressDialog(tip);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the views and dialog are touched.
        ApiClient.getRestService().changeMessageStatus(token, timestamp, RequestSigner.signParams(requestParams, timestamp), type, selectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((RequestResult<?>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the disable from the start of the call and shows the error
                        // message as a toast.
                        binding.tvDel.setEnabled(true);
                        ToastUtils2.showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    public void handleResult(RequestResult<?> result) {
                        binding.tvDel.setEnabled(true);
                        dismissProgressDialog();
                        // Only when ApiClient.handleResponse returns false is the result treated
                        // as success: the message is toasted, select mode is left and the list
                        // reloads from the first page.
                        if (!ApiClient.handleResponse(HouseMessageListActivity.this, result)) {
                            ToastUtils2.showToast(result.message);
                            onClickRightButton3();
                            listController.startRefresh();
                        }
                    }
                });
    }

    public void clickDeleteHouse(View view) {
        changeMessageStatus(2);
    }


    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    private void initList(Bundle savedInstanceState) {
        // The empty-state view starts hidden.
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        // The loader hands loading and row binding back to this activity, so loadData and
        // bindHouseItem do the real work.
        listController = PullListController.create(this)
                .bindListView(binding.listView)
                .setLoader(loader = new PullListController.PagedLoader<MessageHouseBean>() {

                    @Override
                    protected void loadData() {
                        HouseMessageListActivity.this.loadData();
                    }

                    @Override
                    protected void bindViewHolder(final MessageHouseBean item, ViewDataBinding holder, final int position) {
                        MessageHouseItemBinding b = (MessageHouseItemBinding) holder;
                        MessageHouseItemBinding itemBinding = b;
                        HouseMessageListActivity.this.bindHouseItem(itemBinding, item, position);
                    }


                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_house_item, parent, false);
                    }

                })
                .build();
        // The saved state is restored before the first refresh so that refresh starts from it.
        listController.restoreState(savedInstanceState);
        listController.startRefresh();
    }

    void bindHouseItem(final MessageHouseItemBinding itemBinding, final MessageHouseBean item, final int position) {
        if (item == null) return;
        // In select mode the marker is visible and reflects whether this message id is in
        // selectedBeans; otherwise it is hidden.
        if (selectMode) {
            itemBinding.imageDelete.setVisibility(View.VISIBLE);
            MessageHouseBean existingItem = selectedBeans.get(item.id);
            if (existingItem == null) {
                itemBinding.imageDelete.setImageResource(R.mipmap.icon_single_select_normal);
            } else {
                itemBinding.imageDelete.setImageResource(R.mipmap.icon_single_select_selected);
            }
        } else {
            itemBinding.imageDelete.setVisibility(View.GONE);
        }
        // is_view 0 marks an unread message.
        if (item.is_view == 0) {//未读
            if (!unreadIds.contains(item.id)) {
                unreadIds.add(item.id);//批量消除红点
            }
            itemBinding.vUnreadPoint.setVisibility(View.VISIBLE);
        } else {
            itemBinding.vUnreadPoint.setVisibility(View.GONE);
        }

        itemBinding.tvContent.setText(item.content);
        // createTime is in seconds and is multiplied by 1000 to give the milliseconds DateUtils
        // expects.
        String time = DateUtils.formatRelativeDate(item.createTime * 1000L, DateUtils.timeFormat);
        itemBinding.tvTime.setText(time);
        itemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {//长按删除/多选
                                                          @Override
                                                          public boolean onLongClick(View v) {

                                                              // A long press only adds the item and never removes
                                                              // it, so long-pressing an already selected item
                                                              // leaves it selected.
                                                              MessageHouseBean _item = selectedBeans.get(item.id);
                                                              if (_item == null) {
                                                                  selectedBeans.put(item.id, item);//选中
                                                              }
                                                              enterSelectMode();
                                                              updateSelectionUI();
                                                              if (!bottomBarVisible) {
                                                                  setBottomBarVisible(true);
                                                              }
                                                              return true;
                                                          }
                                                      }
        );
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap marks the message read locally by setting is_view and writing it back into
                // the loader's list at its position; the shown code sends no request for this.
                boolean readChanged = false;
                if (item.is_view == 0) {
                    item.is_view = 1;//已读
                    loader.getItems().set(position, item);
                    readChanged = true;
                }
                // In select mode a tap also toggles the item's selection; otherwise the list is
                // redrawn only when the read flag changed.
                if (selectMode) {
                    MessageHouseBean existingItem = selectedBeans.get(item.id);
                    if (existingItem == null) {
                        selectedBeans.put(item.id, item);
                    } else {
                        selectedBeans.remove(item.id);
                    }
                    loader.notifyDataChanged();
                    updateSelectionUI();
                } else if (readChanged) {//正常模式
                    loader.notifyDataChanged();
                }
            }
        });
    }

    void loadData() {
        // Flags the loader busy before the request; the loader's callback receives the page
        // result.
        loader.setLoadingMore(true);
        ArrayMap<String, String> requestParams = new ArrayMap<>();
        int page = loader.nextPage();
        UserEntity user = UserDao.getInstance(this).loadUser();
        // A missing user gives a null token instead of failing here.
        String token = user == null ? null : user.token;
        requestParams.put("token", token);
        requestParams.put("page", "" + page);
        requestParams.put("message_type", "" + messageType);
        // client_type is always 1, matching the 1 passed to the service call.
        requestParams.put("client_type", "" + 1);

        long timestamp = System.currentTimeMillis() / 1000;
        Callback callback = loader.callback();
        ApiClient.getRestService().getMessageListByUser(token, timestamp, RequestSigner.signParams(requestParams, timestamp), page, messageType, 1, callback);
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Uses the handler unwrapped from the Bundle entry under SAVED_STATE_DATA_HANDLER when
         * there is one, and a new handler when there is no saved state or the entry unwraps to
         * null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }


    }
}
