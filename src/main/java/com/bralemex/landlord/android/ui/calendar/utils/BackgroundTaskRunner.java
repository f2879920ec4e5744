/*
 * Runs small jobs off the main thread and hands their results back on it. A lazily created
 * singleton owns a main-looper Handler and a single-thread executor, so tasks run one at a time in
 * the order they are submitted. TaskRunnable calls doInBackground on the worker thread, then posts
 * onResult to the main thread with the value it returned.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import android.os.Handler;

import com.bralemex.landlord.android.MyApplication;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 功能：后台执行小任务, 结果回调到主线程
 */

public class BackgroundTaskRunner {
  private Handler mainHandler;
  private Executor executor;

  private static BackgroundTaskRunner instance;

  private BackgroundTaskRunner() {
    mainHandler = new Handler(MyApplication.getInstance().getMainLooper());
    executor = Executors.newSingleThreadExecutor();
  }

  /**
   * Synchronized so that concurrent first calls build only one instance; building it needs
   * MyApplication's instance and main looper.
   */
  public static synchronized BackgroundTaskRunner getInstance() {
    if (instance == null) {
      instance = new BackgroundTaskRunner();
    }
    return instance;
  }

  public <T> void execute(final Task<T> task) {
    if (executor != null) {
      executor.execute(new TaskRunnable<>(task));
    }
  }

  public interface Task<T> {
    T doInBackground();

    void onResult(T result);
  }

  private class TaskRunnable<T> implements Runnable {

    private Task<T> task;

    public TaskRunnable(Task<T> task) {
      this.task = task;
    }

    @Override public void run() {
      final T result = task.doInBackground();
      if (mainHandler != null) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            task.onResult(result);
          }
        });
      }
    }
  }
}
