/*
 * Checks the dialog a page delegate shows. With setDialog(null) the delegate falls back to a
 * LoadingDialog whose ShapeLoadingView changes shape after each bounce. By default it shows an
 * IosProgressDialog whose message is set through the dialog that showDialog returns. Both tests
 * take the delegate from a bare Host activity, and dismissDialog must hide the dialog that was
 * shown.
 */
package com.meltanor.iosdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meltanor.iosdialog.shapeloading.LoadingDialog;
import com.meltanor.iosdialog.shapeloading.ShapeLoadingView;
import com.meltanor.iosdialog.shapeloading.ShapeLoadingView.Shape;
import com.meltanor.quickframe.page.base.BasePageDelegate;
import com.meltanor.quickframe.ui.activity.AbBehaviourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogsTest {
    /**
     * Host gives AbBehaviourActivity a BasePageDelegate as its presenter and leaves the other
     * members empty, so setup runs with no views or data of its own.
     */
    public static class Host extends AbBehaviourActivity<BasePageDelegate> {
        public BasePageDelegate createPresenter() { return new BasePageDelegate(); }

        public int getLayoutRes() { return View.NO_ID; }

        public void bindViews() {}

        public void setListeners() {}

        public void loadData() {}
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh activity and
     * delegate.
     */
    private final BasePageDelegate page = Robolectric.buildActivity(Host.class).setup().get().getPresenter();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Advances the clock in 16 ms steps to match the frame delay set in the first test; for
     * example, 900 ms takes t = 0, 16, … 896, which is 57 steps.
     */
    private static void idle(long ms) { // frame by frame: the bouncing never lets the looper go idle
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void setDialogNullFallsBackToBouncingLoadingDialog() {
        // With the choreographer paused and a fixed 16 ms frame delay, animation frames advance
        // only as the looper clock moves, so idle() decides how far the bounce has gone.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        page.setDialog(null);
        assertTrue(page.showDialog() instanceof LoadingDialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("加载中...", text(shown, R.id.promptTV));

        ShapeLoadingView shape = shown.findViewById(R.id.shapeLoadingView);
        assertEquals(Shape.SHAPE_CIRCLE, shape.getShape());
        idle(300 + 500 + 100); // the first fall ends
        assertEquals(Shape.SHAPE_TRIANGLE, shape.getShape());
        idle(500 + 500 + 100); // up and down again
        // Each completed bounce moves the shape one step on: circle, then triangle, then rect.
        assertEquals(Shape.SHAPE_RECT, shape.getShape());
        page.dismissDialog();
        assertFalse(shown.isShowing());
    }

    @Test
    public void defaultIosProgressDialogShowsMessageAndDismisses() {
        page.showDialog().setMessage("保存中");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof IosProgressDialog);
        assertTrue(shown.isShowing());
        assertEquals("保存中", text(shown, R.id.message));
        page.dismissDialog();
        assertFalse(shown.isShowing());
    }
}
