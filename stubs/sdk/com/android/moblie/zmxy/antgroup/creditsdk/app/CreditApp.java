// Stand-in for the Zhima credit SDK CreditApp.
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** No credit client runs here; authenticate completes at once, handing back the params and sign it was given (keys "params" and "sign"), on the main thread. */
public class CreditApp {
    private static CreditApp instance;

    private CreditApp() {
    }

    public static synchronized CreditApp getOrCreateInstance(Context context) {
        if (instance == null) instance = new CreditApp();
        return instance;
    }

    public void authenticate(Activity activity, String appId, String subAppId, final String params, final String sign,
                             Map<String, String> extParams, final ICreditListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle result = new Bundle();
                result.putString("params", params);
                result.putString("sign", sign);
                listener.onComplete(result);
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
