/*
 * Keeps the framework's activity stack and event bus in step with each activity's lifetime. On
 * creation an activity is pushed onto ActivityStack and given a dialog-dismiss subscription. On
 * resume it becomes the current activity, which LogoutSubscriber reads. On destruction both the
 * subscription and the stack entry are removed. Only the created, resumed and destroyed callbacks
 * do any work.
 */
package com.norrorio.guoding;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meltanor.quickframe.ui.ActivityStack;
import com.meltanor.retrofithttp.api.Constants;
import com.meltanor.rxbus.RxBus;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final GDApplication application;

    ActivityLifecycleTracker(GDApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.register(activity);
        // One subscriber is added per created activity, keyed by that activity.
        RxBus.getInstance().subscribe(activity, Constants.dismissDialogFlag,
                new DismissDialogSubscriber(this, activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs on every resume, not on start, so an activity the user returns to becomes
        // current again.
        ActivityStack.setCurrentActivity(activity);
    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Unsubscribes this activity's subscription only.
        RxBus.getInstance().unregister(activity);
        ActivityStack.unregister(activity);
    }
}
