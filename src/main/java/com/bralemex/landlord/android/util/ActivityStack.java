/*
 * Tracks activities in three separate lists and one stack, so groups of them can be finished
 * together. finishList and secondaryList are each finished and cleared as a group. activities is a
 * general registry with finishAll, and history is last-in-first-out, where pop finishes the most
 * recently pushed activity. Nothing here removes an entry when an activity ends, so callers must
 * call the matching remove method.
 */
package com.bralemex.landlord.android.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 这个类专门管理activity的销毁
 *
 */
public class ActivityStack {
    private static ActivityStack instance = null;
    private ArrayList<Activity> activities;
    private ArrayList<Activity> finishList;
    private ArrayList<Activity> secondaryList;
    @SuppressWarnings("rawtypes")
    private Stack history;

    @SuppressWarnings("rawtypes")
    private ActivityStack() {
        activities = new ArrayList<>();
        finishList = new ArrayList<>();
        secondaryList = new ArrayList<>();
        history = new Stack();
    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addToFinishList(Activity activity) {
        finishList.add(activity);
    }

    public void finishFinishList() {
        // finish only asks the activity to close, and entries are removed only by the clear
        // afterwards, so the index walk covers every entry.
        for (int i = 0; i < finishList.size(); i++) {
            finishList.get(i).finish();
        }
        finishList.clear();
    }

    public void removeFromFinishList(Activity activity) {
        // remove drops only the first matching entry, so an activity added twice stays listed
        // once.
        if (finishList != null && finishList.lastIndexOf(activity) >= 0)
            finishList.remove(activity);
    }

    public void addToSecondary(Activity activity) {
        secondaryList.add(activity);
    }

    public void finishSecondary() {
        for (int i = 0; i < secondaryList.size(); i++) {
            secondaryList.get(i).finish();
        }
        secondaryList.clear();
    }

    public void removeFromSecondary(Activity activity) {
        if (secondaryList != null && secondaryList.lastIndexOf(activity) >= 0)
            secondaryList.remove(activity);
    }

    /**
     * Returns the live list, not a copy. A caller's changes alter the registry.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }


    public void clearActivities() {
        activities.clear();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activities != null && activities.lastIndexOf(activity) >= 0)
            activities.remove(activity);
    }

    /**
     * Each finish is wrapped separately, so one failure does not stop the rest, and the list is
     * still cleared.
     */
    public void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            try {
                activities.get(i).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activities.clear();
    }

    @SuppressWarnings("unchecked")
    public void push(Activity activity) {
        history.add(activity);
    }

    /**
     * On an empty stack pop throws EmptyStackException, which is caught and printed, so the call
     * only logs.
     */
    public void pop() {
        try {
            ((Activity) history.pop()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pop removes its entry before calling finish, so the loop ends even when finish throws.
     */
    public void popAll() {
        while (!history.empty()) {
            pop();
        }
    }



}
