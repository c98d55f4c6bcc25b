/*
 * Process-wide registry of activities kept in a stack: addActivity puts an activity on top, and
 * finishActivity finishes the most recently added one that is still running.
 */
package com.bralevo.shop.mobile.classroom.framework;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity的登记与关闭
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        // Lazy creation inside a synchronized method, so threads calling at the same moment share
        // one instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束最后登记且仍在运行的Activity，并将其移出堆栈。已结束的Activity顺带移除；
     * 堆栈为空时什么也不做。
     */
    public void finishActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Null entries and activities already finishing are popped and passed over, so a later
            // call moves past them instead of finishing them again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }
}
