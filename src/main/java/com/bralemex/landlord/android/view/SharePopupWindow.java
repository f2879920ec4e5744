/*
 * Bottom popup for a house listing that shares it to WeChat moments or chat, QQ and Weibo, and
 * offers listing actions. The constructor inflates the view, sets the action rows from the
 * listing's contract status and binds click listeners. It also saves a randomly chosen share
 * picture to a file for QQ. Title and content come from the InfoBean, and the share URL is given
 * to the constructor. The delete and cancel-appointment actions send signed requests and report
 * success back when the host is a HouseDetailTenantActivity. Every button dismisses the popup.
 */
package com.bralemex.landlord.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.WBShareActivity;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.model.HouseDetailBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.bralemex.landlord.android.util.BitmapUtils;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ThemeIds;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SharePopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private LinearLayout operationLayout;
    private TextView friendCircleText;
    private TextView weChatText;
    private TextView qqText;
    private TextView weiboText;
    private TextView collectText;
    private TextView reportText;
    private TextView billText;
    private TextView placeholderText;
    private TextView cancelAppointmentText;
    private TextView cancelText;
    private Resources resources;

    /**
     * The listing being shared. getShareContent and getRandomShareImageId dereference it during
     * construction, so it must be non-null when the popup is built.
     */
    private HouseDetailBean.DataBean.InfoBean info;
    private String shareUrl = null;
    /**
     * When true, the llOperation row is hidden during initViews.
     */
    private boolean hideOperation = false;
    /**
     * Path of the saved share picture, used only by shareToQq. It is left out of the QQ request
     * when empty.
     */
    private String sharePicPath = null;

    public SharePopupWindow(Context context, HouseDetailBean.DataBean.InfoBean info, String shareUrl, boolean hideOperation) {
        super(context);
        this.context = context;
        this.info = info;
        this.shareUrl = shareUrl;
        this.hideOperation = hideOperation;

        initPopup();
    }

    private void initPopup() {
        resources = context.getResources();

        // Order matters: the views must exist before updateStatusViews and bindListeners touch
        // them.
        initViews();

        updateStatusViews();

        bindListeners();

        // The picture is drawn at random here and again for each WeChat thumbnail, so QQ and
        // WeChat can show different images.
        sharePicPath = BitmapUtils.saveDrawableToFile(getRandomShareImageId(),"bralemex_share.png", Bitmap.CompressFormat.PNG);
    }

    private void updateStatusViews() {
        // With info present, collect is shown, and report is disabled and invisible. The
        // placeholder is removed, and cancel appointment is hidden and disabled. Only the bill row
        // depends on contract status. Without info the layout defaults remain.
        if (info != null) {
            int c = context.getResources().getColor(R.color.share_black);
            int c1 = context.getResources().getColor(R.color.gray_text);

            collectText.setVisibility(View.VISIBLE);
            reportText.setVisibility(View.INVISIBLE);
            placeholderText.setVisibility(View.GONE);

            cancelAppointmentText.setVisibility(View.INVISIBLE);
            cancelAppointmentText.setEnabled(false);

            // Contract status 2 enables the bill row with its active icon and dark text. Any other
            // status greys the row out and disables it.
            if (info.getContract_status() == 2) {
                disableReportText(c1);

                billText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.more_bill_yes), null, null);
                billText.setTextColor(c);
                billText.setEnabled(true);
            } else {
                disableReportText(c1);

                billText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.more_bill_no), null, null);
                billText.setTextColor(c1);
                billText.setEnabled(false);
            }
        }
    }

    /**
     * Gives the report row its inactive icon and grey text and turns off clicks. Both contract
     * branches call it.
     */
    private void disableReportText(int color) {
        reportText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.more_report_no), null, null);
        reportText.setTextColor(color);
        reportText.setEnabled(false);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_share, null);

        friendCircleText = (TextView) contentView.findViewById(R.id.tvFriendCircle);
        weChatText = (TextView) contentView.findViewById(R.id.tvWeChat);
        qqText = (TextView) contentView.findViewById(R.id.tvQQ);
        weiboText = (TextView) contentView.findViewById(R.id.tvWeiBo);
        operationLayout = (LinearLayout) contentView.findViewById(R.id.llOperation);
        if (hideOperation) {
            operationLayout.setVisibility(View.GONE);
        }
        collectText = (TextView) contentView.findViewById(R.id.tvCollect);
        reportText = (TextView) contentView.findViewById(R.id.tvReport);
        billText = (TextView) contentView.findViewById(R.id.tvBill);
        cancelAppointmentText = (TextView) contentView.findViewById(R.id.tvCancelAppointment);
        placeholderText = (TextView) contentView.findViewById(R.id.tvPlaceholder);
        cancelText = (TextView) contentView.findViewById(R.id.tvCancel);

        setupPopupWindow();
    }

    private void setupPopupWindow() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);

        // A translucent black ARGB colour is used as the popup window's background.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);

        // 点击内容区域上方时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of llContainer closes the popup. For example, with
                // a top of 300, a release at y 120 dismisses and one at 450 does not. Returning
                // true consumes every touch that reaches the content view itself.
                int height = contentView.findViewById(R.id.llContainer).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public String getShareTitle() {
        return "真实房源出租中";
    }

    public String getShareContent() {
        // Joins the village, then district plus street, then the rent in yuan with the monthly
        // suffix, using full-width commas.
        return info.getVillage() + "，" + info.getDistrict_name() + info.getStreet_name() + "，" + info.getRent() + "元" + resources.getString(R.string.postfix_month);
    }

    private void bindListeners() {
        // Title and content are captured once when the listeners are bound, so the Weibo text does
        // not follow later changes to info.
        final String title = getShareTitle();
        final String content = getShareContent();

        friendCircleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 0 becomes the WeChat timeline in buildWeChatRequest. The chat button below
                // passes 1.
                sendToWeChat(0);
                dismiss();
            }
        });

        weChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToWeChat(1);
                dismiss();
            }
        });

        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQq();
                dismiss();
            }
        });

        weiboText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Weibo sharing is handed to WBShareActivity as one string holding title, content,
                // URL and a fixed trailer, plus the reward amount as a separate extra.
                Intent intent = new Intent(context, WBShareActivity.class);
                intent.putExtra("SHAREINFO", title + "\n" + content + "\n" + shareUrl + "\n" + "@示例官方账号 手机客户端下载：http://download.example/app");
                intent.putExtra("REWARDMONEY", info.getReward_money());
                context.startActivity(intent);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        collectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect row sends a house delete request for this listing.
                deleteHouse();
            }
        });

        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen opens only when the host is the tenant detail activity. The
                // house id is passed as a string.
                if (context instanceof HouseDetailTenantActivity) {
                    ((HouseDetailTenantActivity) context).openReport(info.getHouse_id() + "");
                }
                dismiss();
            }
        });

        cancelAppointmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map holds the same token, meet id and type 2 that are passed to
                // handleMeetByTenant, and it is signed with the same timestamp.
                ArrayMap<String, String> allParamsMap = new ArrayMap<>();

                UserEntity user = UserDao.getInstance(context).loadUser();
                // With no saved user the token stays null, and it is still put in the map and
                // sent.
                String token = null;
                if (user != null) {
                    token = user.token;
                }

                // Seconds since the epoch, shared by the request and its signature.
                long unixTimestamp = System.currentTimeMillis() / 1000;
                allParamsMap.put("token", token);
                allParamsMap.put("meet_id", info.getMeet_id() + "");
                allParamsMap.put("type", "2");

                ApiClient.getRestService().handleMeetByTenant(info.getMeet_id(), 2, token, unixTimestamp, RequestSigner.signParams(allParamsMap, unixTimestamp), new Callback<RequestResult<?>>() {
                    @Override
                    public void success(RequestResult<?> result, Response response) {
                        handleResult(result, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ApiClient.showRequestError(context, error);
                    }

                    public void handleResult(RequestResult<?> result, Response response) {
                        // 统一处理逻辑
                        if (!ApiClient.handleResponse(context, result)) {
                            // When ApiClient.handleResponse returns false, the call counts as a
                            // success here. The server message is shown, this row is hidden and
                            // disabled, and the host is told the appointment is gone.
                            ToastUtils2.showToast(result.message);
                            // 更新预约状态
                            cancelAppointmentText.setEnabled(false);
                            cancelAppointmentText.setVisibility(View.INVISIBLE);
                            if (context instanceof HouseDetailTenantActivity) {
                                // 通知更新预约状态
                                ((HouseDetailTenantActivity) context).updateMeetDeleted(true);
                            }
                        }
                    }
                });

                // The popup closes at once. The callback arrives later and still updates the row
                // inside this popup.
                dismiss();
            }
        });
    }

    /**
     * Follows the same signing pattern as cancel appointment. object_ids is the house id and
     * object_type is 0, matching the arguments given to houseDelete.
     */
    private void deleteHouse() {
        ArrayMap<String, String> allParamsMap = new ArrayMap<>();

        UserEntity user = UserDao.getInstance(context).loadUser();
        String token = null;
        if (user != null) {
            token = user.token;
        }

        long unixTimestamp = System.currentTimeMillis() / 1000;
        allParamsMap.put("object_ids", info.getHouse_id() + "");
        allParamsMap.put("object_type", "0");
        allParamsMap.put("token", token);

        ApiClient.getRestService().houseDelete(info.getHouse_id(), 0, token, unixTimestamp, RequestSigner.signParams(allParamsMap, unixTimestamp), new Callback<RequestResult<?>>() {
            @Override
            public void success(RequestResult<?> result, Response response) {
                handleResult(result, response);
            }

            @Override
            public void failure(RetrofitError error) {
                ApiClient.showRequestError(context, error);
            }

            public void handleResult(RequestResult<?> result, Response response) {
                // 统一处理逻辑
                if (!ApiClient.handleResponse(context, result)) {
                    ToastUtils2.showToastWithContext(context, result.message);
                    // On success, the host is notified of the deletion only if it is the tenant
                    // detail activity.
                    if (context instanceof HouseDetailTenantActivity) {
                        ((HouseDetailTenantActivity) context).notifyHouseDeleted();
                    }
                }
            }
        });

        dismiss();
    }


    private void shareToQq() {
        // A new Tencent instance is created for every QQ share.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // Title, summary and target URL are the same text and link used for the other share
        // targets.
        params.putString("title", getShareTitle());
        params.putString("summary", getShareContent());
        params.putString("targetUrl", shareUrl);
        if (!LandlordUtils.isEmptyString(sharePicPath)) {
            params.putString("imageLocalUrl", sharePicPath);
        }
        params.putString("appName", CommonUtils.getAppName(context));
        // The context is cast to Activity, so QQ sharing needs the popup to be built with an
        // Activity context.
        mTencent.shareToQQ((Activity) context, params, new QqShareListener());
    }

    /**
     * Reports the QQ outcome only as a toast for complete, error or cancel.
     */
    class QqShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtils2.showToast("分享完成");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils2.showToast("分享错误");
        }

        @Override
        public void onCancel() {
            ToastUtils2.showToast("分享取消");
        }
    }


    public int getRandomShareImageId() {
        Random random = new Random();
        // The index runs from 0 to 4, so both theme arrays need at least five entries.
        int i =random.nextInt(5);

        // A non-empty reward other than "0" picks from the light set. An empty or "0" reward picks
        // from the dark set.
        if (!LandlordUtils.isEmptyString(info.getReward_money()) && !"0".equals(info.getReward_money())) {
            return ThemeIds.lightThemeIds[i];
        }
        return ThemeIds.darkThemeIds[i];
    }

    SendMessageToWX.Req buildWeChatRequest(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = getShareTitle();
        msg.description = getShareContent();
        // A freshly drawn random picture is decoded and converted to PNG bytes for the thumbnail.
        msg.thumbData = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(context.getResources(), getRandomShareImageId()), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Scene 0 maps to the timeline. Any other value, such as the 1 from the chat button, maps
        // to a chat session.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    void sendToWeChat(int scene) {
        // Uses the shared wxApi held by MyApplication instead of creating an API object here.
        IWXAPI api = MyApplication.getInstance().wxApi;
        api.sendReq(buildWeChatRequest(scene));
    }

    private String buildTransaction(final String type) {
        // A null type yields only the milliseconds.
        return (type == null) ? String.valueOf(System
                .currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
