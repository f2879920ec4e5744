// Stand-in for hss01248 DialogUtil StyledDialog: init, and a dialog around a custom view.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StyledDialog {
    public static Context context;

    public static void init(Context context) {
        StyledDialog.context = context;
    }

    public static ConfigBean buildCustom(View contentView, int gravity) {
        return new ConfigBean(contentView, gravity);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** What buildCustom returns: show() makes and shows the dialog. */
    public static class ConfigBean {
        private final View contentView;
        private final int gravity;

        ConfigBean(View contentView, int gravity) {
            this.contentView = contentView;
            this.gravity = gravity;
        }

        public Dialog show() {
            Activity activity = MyActyManager.getInstance().getCurrentActivity();
            Context ctx = activity != null && !activity.isFinishing() ? activity : contentView.getContext();
            Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            return dialog;
        }
    }
}
