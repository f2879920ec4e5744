/*
 * Splash screen that starts DistrictService, refreshes the stored user from the network when it
 * can, and then routes to the first-launch, login, authentication or main screen after a 3000 ms
 * delay. BaseActivity.onCreate calls initBinding, which inflates the layout, restores or creates
 * the DataHandler, hides the title, registers a UserRefreshListener with MessageDispatcher and
 * checks the login state. When a stored user exists and the network is connected, checkLoginState
 * asks UserDao to refresh and leaves navigation to the listener, which waits for the
 * "ACTION_REFRESH_LOCAL_USER" message. Otherwise it navigates directly. onDestroy undoes the
 * registration and drops any pending delayed navigation.
 */
package com.bralemex.landlord.android.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.bralemex.landlord.android.binding.SplashActivityBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.service.DistrictService;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class SplashActivity extends BaseActivity {

    private SplashActivityBinding binding;
    private DataHandler dataHandler;
    private UserRefreshListener refreshListener;
    /**
     * Main-thread handler owned by this activity, so that onDestroy can drop the delayed
     * navigation posted on it.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initBinding(ViewGroup rootView, Bundle savedState) {
        binding = (SplashActivityBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_splash, rootView, true);
        // This must run before hideTitle, because getUiConfig reads dataHandler, which stays null
        // until this line.
        dataHandler = DataHandler.create(savedState);
        hideTitle();
        registerListener();
        checkLoginState();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    private void hideTitle() {
        getUiConfig().setShowTitle(false);
    }

    private void registerListener() {
        refreshListener = new UserRefreshListener();
        MessageDispatcher.getInstance().addListener(refreshListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, a refresh message that arrives after destruction would still run
        // onMessage and start screens from a finished activity.
        MessageDispatcher.getInstance().removeListener(refreshListener);
        // A null token removes every pending callback and message, including the 3000 ms runnable
        // posted by navigateAfterSplash.
        splashHandler.removeCallbacksAndMessages(null);
    }

    private class UserRefreshListener extends MessageListener {
        @Override
        public void onMessage(String message) {
            // Reacts only to the message name that checkLoginState passes to refreshUser. When
            // tips_config is 1, no navigation starts from here.
            if (message.equals("ACTION_REFRESH_LOCAL_USER")) {
                UserEntity user = UserDao.getInstance(SplashActivity.this).loadUser();
                // If the user is gone after the refresh, the app goes straight to login without
                // the splash delay.
                if (user == null) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else if ((user.tips == null || user.tips.tips_config != 1)) {
                    navigateAfterSplash();
                }
            }
        }
    }

    private void checkLoginState() {
        startService(new Intent(this, DistrictService.class));
        UserEntity user = UserDao.getInstance(this).loadUser();
        // A refresh needs both a stored user and a connection. In every other case, for example
        // offline with a stored user, routing uses the stored data after the delay.
        if (user != null && NetworkUtils.isConnected()) {
            UserDao.getInstance(this).refreshUser(0, "ACTION_REFRESH_LOCAL_USER");
        } else {
            navigateAfterSplash();
        }
    }

    private void navigateAfterSplash() {
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // First launch takes priority over any stored user. After that, a missing user
                // goes to login, an UNAUTHORIZED user goes to AuthenticActivity, and any other
                // state goes to HouseMainActivity. Each branch finishes the splash.
                if (SettingsPrefs.isFirstLaunch()) {
                    startActivity(new Intent(SplashActivity.this, LaunchActivity.class));
                    finish();
                } else {
                    UserEntity user = UserDao.getInstance(SplashActivity.this).loadUser();
                    if (user == null) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        if (user.state == UserAuthorizationState.UNAUTHORIZED.getValue()) {
                            Intent intent = new Intent(SplashActivity.this, AuthenticActivity.class);
                            intent.putExtra("BACK_BUTTON_TYPE", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(SplashActivity.this, HouseMainActivity.class));
                            finish();
                        }
                    }
                }
            }
        }, 3000);
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER". With no bundle, or when
         * unwrapping yields null, a fresh handler is created, so the result is never null.
         */
        public static DataHandler create(Bundle savedState) {
            DataHandler dataHandler = null;
            if (savedState != null) {
                dataHandler = (DataHandler) Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }
    }
}
