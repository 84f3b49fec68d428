/*
 * Drives the app's start by hand. It builds the splash, advances the clock until the splash starts
 * its next activity, and builds that activity from the captured intent. It then polls the main
 * looper every 100 ms until the home feed's adapter holds data or 300 tries have passed. After one
 * more idle it draws the decor view into a bitmap and writes it out as a PNG. Last, it walks the
 * view tree and prints every visible non-empty text.
 */
package com.norrorio.guoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltanor.quickframe.adapter.BaseListAdapter;
import com.norrorio.guoding.ui.HomeActivity;
import com.norrorio.guoding.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README: "Start the app"): GDApplication from the manifest,
 * StartActivity, the 2 s splash, then HomeActivity. Saves a screenshot to target/screens/ and
 * prints the texts on screen. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Two seconds of looper time cover the splash delay; the splash starts nothing before
        // that.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The host starts the activity the splash asked for.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // let the home screen's requests come back: the feed's first page, or 30 s
        for (int i = 0; i < 300 && !feedLoaded(home); i++) {
            // The sleep lets network answers arrive on their own threads, and idle then runs the
            // callbacks they posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last pause and idle let rows and images that were posted after the first page settle
        // before drawing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the class-level native graphics
        // mode makes root.draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the screenshot lands under the test run's working directory;
        // mkdirs leaves an existing directory as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, "home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    /**
     * True only when the list exists, has a BaseListAdapter and holds data; any other view or
     * adapter counts as not loaded.
     */
    private static boolean feedLoaded(Activity home) {
        View list = home.findViewById(R.id.frag_list_recycler);
        return list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof BaseListAdapter
                && !((BaseListAdapter<?>) ((RecyclerView) list).getAdapter()).getData().isEmpty();
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden view and everything under it are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
