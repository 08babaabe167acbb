package cn.pririrex.www.application;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of the app's open activities.
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
