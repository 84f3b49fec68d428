/*
 * Bus callback that closes the dialog of the one activity it was created for, whenever any string
 * event arrives under its tag.
 */
package com.norrorio.guoding;

import android.app.Activity;

import com.norrorio.guoding.ui.BaseActivity;
import com.meltanor.quickframe.ui.activity.AbBehaviourActivity;
import com.meltanor.rxbus.RxBus;

/**
 * Each instance is bound to one activity and dismisses that activity's dialog only.
 */
class DismissDialogSubscriber extends RxBus.Callback<String> {
    final ActivityLifecycleTracker tracker;
    final Activity activity;

    DismissDialogSubscriber(ActivityLifecycleTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    /**
     * The string payload is never read. Any event under the subscribed tag triggers the dismiss.
     */
    @Override
    public void onEvent(String s) {
        // BaseActivity is checked first, so an activity of both types dismisses through
        // BaseActivity alone. Any other activity type ignores the event.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof AbBehaviourActivity) {
            ((AbBehaviourActivity) activity).getPresenter().dismissDialog();
        }
    }
}
