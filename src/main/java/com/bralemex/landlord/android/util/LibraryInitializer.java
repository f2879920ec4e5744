/*
 * Calls the Preferences and UserDao getInstance methods at startup, the second with the
 * Application, and discards both results.
 */
package com.bralemex.landlord.android.util;

import android.app.Application;

import com.bralemex.landlord.android.model.session.UserDao;

/**
 * 启动时初始化依赖应用上下文的单例
 */
public class LibraryInitializer {

    public static void init(Application application) {
        Preferences.getInstance();
        // UserDao 的 Handler 绑定创建它的线程的 Looper，所以在主线程创建
        UserDao.getInstance(application);
    }
}
