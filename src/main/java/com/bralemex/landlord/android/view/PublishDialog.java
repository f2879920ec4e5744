/*
 * Full-screen dialog offering up to three entries: publish house, apply professional landlord and
 * sweep login. The entries slide in and out in a staggered sequence. The constructor inflates the
 * layout and finds every view, so the chaining setters can attach listeners right after
 * construction. Which entries appear depends on the user mode read from UserDao during
 * construction. show() runs the entrance animation. The close button, a background tap or any key
 * while showing runs the exit animation, which dismisses the dialog after a fixed delay.
 */
package com.bralemex.landlord.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.session.UserDao;
import com.zuwoojia.landlord.android.R;

public class PublishDialog extends Dialog{
    /**
     * Used to load the animation resources and to look up UserDao.
     */
    private Context context;

    private RelativeLayout mainLayout;
    private RelativeLayout publishHouseLayout;
    private LinearLayout publishHouseOptions;
    private TextView publishHouseText;
    private RelativeLayout applyProfessionalLayout;
    private LinearLayout applyProfessionalOptions;
    private TextView applyProfessionalText;
    private RelativeLayout sweepLoginLayout;
    private LinearLayout sweepLoginOptions;
    private TextView sweepLoginText;

    /**
     * Created in initViews on the constructing thread, and every delayed show and hide step is
     * posted to it.
     */
    private Handler handler;

    public PublishDialog(Context context) {
        // Public callers always get the dialog's own style, because the themed constructor is
        // private.
        this(context, R.style.main_publishdialog_style);
    }

    private PublishDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        // Views are set up here rather than in onCreate, so the listener setters already work
        // before show() is called.
        initViews();
    }

    private void initViews() {
        handler = new Handler();

        setContentView(R.layout.view_dialog_publish);

        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);

        publishHouseLayout = (RelativeLayout) findViewById(R.id.rlPublishHouse);
        publishHouseOptions = (LinearLayout) findViewById(R.id.llPublishHouse);
        publishHouseText = (TextView) findViewById(R.id.tvPublishHouse);

        applyProfessionalLayout = (RelativeLayout) findViewById(R.id.rlApplyProfessionalLandlord);
        applyProfessionalOptions = (LinearLayout) findViewById(R.id.llApplyProfessionalLandlord);
        applyProfessionalText = (TextView) findViewById(R.id.tvApplyProfessionalLandlord);

        sweepLoginLayout = (RelativeLayout) findViewById(R.id.rlSweepLogin);
        sweepLoginOptions = (LinearLayout) findViewById(R.id.llSweepLogin);
        sweepLoginText = (TextView) findViewById(R.id.tvSweepLogin);

        // Entry visibility is decided once, so a later change of user mode does not affect an
        // existing instance.
        updateEntranceVisibility();

        findViewById(R.id.layoutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEntranceAnimations();
            }
        });
        // A tap on the background layout closes the dialog the same way as the close button.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEntranceAnimations();
            }
        });
    }

    private void showEntranceAnimations() {
        // All entries start invisible, so each one appears only when its own slide-in starts.
        publishHouseOptions.setVisibility(View.INVISIBLE);
        applyProfessionalOptions.setVisibility(View.INVISIBLE);
        sweepLoginOptions.setVisibility(View.INVISIBLE);

        Animation fade_in = AnimationUtils.loadAnimation(context, R.anim.publishdialog_fade_in);
        mainLayout.startAnimation(fade_in);

        publishHouseOptions.setVisibility(View.VISIBLE);
        publishHouseOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_in));

        // Entry stagger: publish house at 0 ms, apply professional at 100 ms and sweep login at
        // 200 ms after show.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyProfessionalOptions.setVisibility(View.VISIBLE);
                applyProfessionalOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_in));
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sweepLoginOptions.setVisibility(View.VISIBLE);
                sweepLoginOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_in));
            }
        }, 200);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog is showing, any key, not only back, starts the exit animation and is
        // consumed. Otherwise super handles the key.
        if (this.isShowing()){
            hideEntranceAnimations();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 控制Dialog关闭的动画
    private void hideEntranceAnimations() {
        Animation fade_out = AnimationUtils.loadAnimation(context, R.anim.publishdialog_fade_out);
        mainLayout.startAnimation(fade_out);

        // Dismissal waits 400 ms so the fade-out and slide-out animations can play on the still
        // attached window.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PublishDialog.this.dismiss();
            }
        }, 400);

        // The exit mirrors the entrance at half the spacing: 0, 50 and 100 ms.
        publishHouseOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_out));
        publishHouseOptions.setVisibility(View.INVISIBLE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyProfessionalOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_out));
                applyProfessionalOptions.setVisibility(View.INVISIBLE);
            }
        }, 50);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sweepLoginOptions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publishdialog_push_bottom_out));
                sweepLoginOptions.setVisibility(View.INVISIBLE);
            }
        }, 100);
    }

    @Override
    public void show() {
        // super.show() comes first so the window and views are attached before the animations
        // start.
        super.show();
        showEntranceAnimations();
    }

    private void updateEntranceVisibility() {
        // Only the first matching mode applies. A personal renter loses sweep login. House mode
        // hides apply professional and publish house. Room mode hides only apply professional. If
        // none matches, all three entries stay.
        if (UserDao.getInstance(context).isPersonalRenter()){
            sweepLoginLayout.setVisibility(View.GONE);
        } else if (UserDao.getInstance(context).isHouseMode()){
            applyProfessionalLayout.setVisibility(View.GONE);
            publishHouseLayout.setVisibility(View.GONE);
        } else if(UserDao.getInstance(context).isRoomMode()){
            applyProfessionalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the dialog window to the full screen in both directions. FILL_PARENT is the
        // older name of MATCH_PARENT.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(lp);
    }

    public PublishDialog setPublishHouseListener(View.OnClickListener listener) {
        // The listener goes on the entry's text, not on its whole layout. The dialog does not
        // dismiss itself when the text is clicked.
        publishHouseText.setOnClickListener(listener);
        return this;
    }

    public PublishDialog setApplyProfessionalListener(View.OnClickListener listener) {
        applyProfessionalText.setOnClickListener(listener);
        return this;
    }

    public PublishDialog setSweepLoginListener(View.OnClickListener listener) {
        sweepLoginText.setOnClickListener(listener);
        return this;
    }
}
