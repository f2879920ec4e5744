/*
 * Builds the settings screen: it inflates a data-bound layout, sets SettingClickHandler as the
 * click target and SettingDataHandler as the shown info, then sets the title and reads the app's
 * version name into that data handler. SettingClickHandler opens the sub-screens, asks before
 * clearing the cache, runs an update check and drives the logout dialog, all through the activity
 * it holds. SettingDataHandler is restored from the saved-state bundle when one holds it,
 * otherwise made new. It also supplies the UI config that getUiConfig returns.
 */
package com.bralemex.landlord.android.ui.personal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.SettingBinding;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.message.MessageSettingActivity;
import com.bralemex.landlord.android.manager.UpdateChecker;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class SettingActivity extends BaseActivity {
    private SettingBinding binding;
    private SettingDataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        // The true flag attaches the inflated layout straight to container, so nothing else has to
        // add it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setting, container, true);
        binding.setHandler(new SettingClickHandler(this));
        // Must run before getUiConfig, which reads dataHandler.uiConfig and would throw on a null
        // handler.
        dataHandler = SettingDataHandler.restoreFromBundle(savedInstanceState);
        binding.setInfo(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on dataHandler from initBinding already being set; loadVersionName writes into
        // the same handler.
        getUiConfig().setTitle("设置");
        loadVersionName();
    }

    private void loadVersionName() {
        try {
            // On any exception, including an unknown package name, the stack trace is printed and
            // versionName keeps its previous value, which is null for a fresh handler.
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            dataHandler.versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound as the layout's handler; each public method taking a View serves as a click target and
     * works on the activity given to the constructor.
     */
    public static class SettingClickHandler extends ActivityHolder {

        public SettingClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void openMessageSetting(View view) {
            activity.startActivity(new Intent(activity, MessageSettingActivity.class));
        }

        public void openContactHelp(View view) {
            activity.startActivity(new Intent(activity, ContactHelpActivity.class));
        }

        public void openFeedback(View view) {
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        }

        public void openConcerning(View view) {
            activity.startActivity(new Intent(activity, ConcerningMainActivity.class));
        }

        public void clearCache(View view) {
            showClearCacheDialog();
        }

        public void checkUpdate(View view) {
            // Only the no-update case is overridden here, so this handler itself just shows a
            // toast saying the app is already current; any other outcome is left to UpdateChecker.
            UpdateChecker.getInstance().checkUpdate(activity, new UpdateChecker.UpdateCallback() {
                @Override
                public void onNoUpdate() {
                    ToastUtils2.showToast("已经是最新版本，无需更新");
                }
            });
        }

        private void showClearCacheDialog() {
            // The cache is removed only after the user confirms; the cancel button just dismisses,
            // so nothing is cleared.
            new AlertDialog.Builder(activity).setTitle("是否清理缓存？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FileUtil.clearCache(activity);
                            ToastUtils2.showToastWithContext(activity, "缓存清理成功");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .show();
        }

        /**
         * Logout confirmation uses a custom borderless dialog rather than AlertDialog, with its
         * window sized by hand.
         */
        public void showLogoutDialog(View v) {
            View view = activity.getLayoutInflater().inflate(R.layout.view_dialog_loginout, null);
            TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            TextView tvLoginOut = (TextView) view.findViewById(R.id.tvLoginout);

            final Dialog dialog = new Dialog(activity, R.style.Dialog_Theme_Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            dialogWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_corner10_white));
            Display display = activity.getWindowManager().getDefaultDisplay();
            // Width is 70 percent of the display width, truncated to int: a 1080-pixel-wide
            // display gives 756.
            lp.width = (int) (display.getWidth() * 0.7); //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Not cancelable, so the back key and outside taps do nothing; only the two buttons
            // close it.
            dialog.setCancelable(false);
            dialog.show();
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvLoginOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session is cleared before the login screen starts, and
                    // ActivityStack.finishAll runs last, after the login screen has been
                    // requested.
                    dialog.dismiss();
                    UserDao userDao = UserDao.getInstance(activity);
                    userDao.logout();
                    ToastUtils2.showToastWithContext(activity, "退出成功");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    ActivityStack.getInstance().finishAll();
                }
            });
        }
    }

    /**
     * Holds the version name besides the inherited UI config; versionName is a plain public field
     * filled by loadVersionName.
     */
    public static class SettingDataHandler extends BaseDataHandler {
        public String versionName;

        public static SettingDataHandler restoreFromBundle(Bundle savedInstanceState) {
            SettingDataHandler dataHandler = null;
            if (savedInstanceState != null) {
                // Reads the handler saved under this key; when the bundle holds none, the null
                // check below creates a fresh one.
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new SettingDataHandler();
            }
            return dataHandler;
        }
    }
}
