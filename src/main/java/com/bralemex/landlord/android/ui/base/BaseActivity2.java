/*
 * Gives every subclassed screen shared lifecycle work: each instance joins ActivityStack in
 * onCreate and leaves it in onDestroy, and each resume and pause reports a page start or end, plus
 * the session, to MobclickAgent under the simple class name. A HandlerHolder bound to this
 * activity as its callback lets subclasses post messages, and onDestroy clears its queue before
 * dropping it. Layouts set by resource id are handed to ContentViewHelper once inflated, and
 * permission results reach both the default handling and UpdateChecker.
 */
package com.bralemex.landlord.android.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.HandlerUtils;
import com.library.dialog.LemonBubble;
import com.umeng.analytics.MobclickAgent;
import com.bralemex.landlord.android.manager.UpdateChecker;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.view.widget.ContentViewHelper;

import permission.request.PermissionListener;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 说明：全局的BaseActivity。
 */
public class BaseActivity2 extends AppCompatActivity implements Handler.Callback {

    /**
     * Built with this activity as its Handler.Callback; it is null after onDestroy, so it cannot
     * be used once the activity is destroyed.
     */
    protected HandlerUtils.HandlerHolder handlerHolder = new HandlerUtils.HandlerHolder(this);
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so nothing queued runs against
        // the destroyed activity.
        handlerHolder.removeCallbacksAndMessages(null);
        handlerHolder = null;
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Runs after super so the inflated layout already exists when the helper attaches to it.
        ContentViewHelper.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass()
                .getSimpleName());
        MobclickAgent.onResume(BaseActivity2.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass()
                .getSimpleName());
        MobclickAgent.onPause(BaseActivity2.this);
    }

    /**
     * Returning false reports each message as not handled here; subclasses override this to
     * consume them.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays must be non-null; otherwise the result is dropped and neither super nor
        // UpdateChecker sees it.
        if (null != permissions && null != grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            UpdateChecker.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Null subscriptions are ignored; the rest join the one CompositeSubscription this activity
     * holds.
     */
    public void addSubscription(Subscription s) {
        if (this.subscriptions != null && s != null) {
            subscriptions.add(s);
        }
    }

    public void removeSubscription(Subscription s) {
        if (this.subscriptions != null && s != null) {
            subscriptions.remove(s);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick: the
     * positive button calls listener.proceed and the negative one listener.cancel; rationale is a
     * string resource id.
     */
    protected void showPermissionDialog(int rationale, final PermissionListener listener ) {
        new AlertDialog.Builder(this)
                .setPositiveButton( "\u5141\u8bb8", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.proceed();
                    }
                } )
                .setNegativeButton( "\u62d2\u7edd", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.cancel();
                    }
                } )
                .setCancelable( false )
                .setMessage( rationale )
                .show();
    }

    @Override
    public void onBackPressed() {
        LemonBubble.forceHide();
        super.onBackPressed();
    }
}
