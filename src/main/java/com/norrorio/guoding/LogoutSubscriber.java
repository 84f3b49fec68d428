/*
 * Handles the token-failure event: unless the home screen is current, it opens the login screen,
 * then it always logs the user out. The event text is ignored.
 */
package com.norrorio.guoding;

import android.content.Intent;

import com.norrorio.guoding.bean.UserHelper;
import com.norrorio.guoding.ui.HomeActivity;
import com.norrorio.guoding.ui.LoginActivity;
import com.meltanor.quickframe.ui.ActivityStack;
import com.meltanor.rxbus.RxBus;

class LogoutSubscriber extends RxBus.Callback<String> {
    final GDApplication application;

    LogoutSubscriber(GDApplication application) {
        this.application = application;
    }

    @Override
    public void onEvent(String s) {
        if (!(ActivityStack.getCurrentActivity() instanceof HomeActivity))  {
            // The launch comes from the application context, so FLAG_ACTIVITY_NEW_TASK is needed;
            // a null current activity also takes this path.
            application.startActivity(new Intent
                    (GDApplication.getInstance(), LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        UserHelper.getInstance().loginOut();
    }
}
