/*
 * Keeps a static registry of live activities keyed by class name, plus a separately held current
 * activity. Base activities add themselves when created and remove themselves when destroyed, and
 * finishAllExcept closes every tracked activity except the one of a given class, which becomes the
 * current one.
 */
package com.meltanor.quickframe.ui;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Description: 按类名记录已创建的Activity
 */
public class ActivityStack {

    private static Map<String, Activity> activities = new HashMap<>();

    private static Activity currentActivity;

    public static void register(Activity activity) {
        // The class name is the key, so a second instance of the same class replaces the first in
        // the map.
        activities.put(activity.getClass().getName(), activity);
    }

    public static void unregister(Activity activity) {
        activities.remove(activity.getClass().getName());
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void finishAllExcept(Class except) {
        Iterator<Activity> i = activities.values().iterator();
        while (i.hasNext()) {
            Activity a = i.next();
            if (a == null)
                continue;
            // Class.toString gives "class " plus the full name, so equal strings mean the same
            // class name; that activity is kept as current and every other one is finished.
            if (a.getClass().toString().equals(except.toString())) {
                currentActivity = a;
                continue;
            } else {
                a.finish();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being walked.
                i.remove();
            }
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

}
