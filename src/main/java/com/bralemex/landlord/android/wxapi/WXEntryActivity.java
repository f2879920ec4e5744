/*
 * Receives WeChat open SDK callbacks. Each incoming intent, whether at creation or on reuse, is
 * passed to the application-wide wxApi handler with this activity as the listener, and the handler
 * dispatches to onReq or onResp. Responses are turned into a share-result toast. The activity
 * finishes after either callback, or at once if handleIntent returns false.
 */
package com.bralemex.landlord.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

/**
 * 微信SDK回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            boolean result = MyApplication.getInstance().wxApi.handleIntent(getIntent(), this);
            Logger.logWarning("Retrofit", "onNewIntent " + result);
            // A false result means the intent was not handled, so the activity closes here instead
            // of in a callback.
            if (!result)
                finish();
        } catch (Exception e) {
            // Exceptions are only printed, and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls return it rather than the launch
        // intent.
        setIntent(intent);
        try {
            boolean result = MyApplication.getInstance().wxApi.handleIntent(intent, this);
            Logger.logWarning("Retrofit", "onNewIntent " + result);
            if (!result)
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.logWarning("Retrofit", "----------onReq--------");
        // The switch has only a default branch, so requests of any type are ignored and the
        // activity closes.
        switch (req.getType()) {
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String msg;
        Logger.logWarning("Retrofit", "----------onResp--------");
        // ERR_AUTH_DENIED and every unlisted code share the failure message; only success and user
        // cancel get their own text.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://用户同意或资源分享成功
                msg = getResources().getString(R.string.share_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户撤销授权或者分享取消
                msg = getResources().getString(R.string.share_canceled);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝或者分享失败
                msg = getResources().getString(R.string.share_failed);
                break;
            default:
                msg = getResources().getString(R.string.share_failed);
                break;
        }

        ToastUtils2.showToast(msg);

        finish();
    }

}
