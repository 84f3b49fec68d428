/*
 * Starts the application class from the manifest and follows the splash to the home screen. Before
 * the splash delay nothing is started; after two seconds the splash has started HomeActivity and
 * is finishing. The home screen's content container then holds a HomeFragment. The test waits on
 * the main looper until the second bottom tab shows the title the backend sends.
 */
package com.norrorio.guoding;

import android.app.Activity;
import android.content.Intent;

import com.norrorio.guoding.ui.HomeActivity;
import com.norrorio.guoding.ui.StartActivity;
import com.norrorio.guoding.ui.community.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    @Test
    public void splashLandsOnHomeWithItsFirstTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GDApplication);
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Null here, because the splash starts its next activity only after the delay, not at
        // once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_content) instanceof HomeFragment);
        // the tab title the stand-in serves
        waitFor(() -> "考学职".contentEquals(((android.widget.TextView) home.findViewById(R.id.home_index_2)).getText()));
    }
}
