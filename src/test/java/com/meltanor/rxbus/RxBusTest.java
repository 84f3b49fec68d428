package com.meltanor.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    private final List<String> events = new ArrayList<>();

    private RxBus.Callback<String> record(final String name) {
        return new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                events.add(name + ":" + s + (Looper.myLooper() == Looper.getMainLooper() ? "" : "!off-main"));
            }
        };
    }

    @Test
    public void deliversByTagOnMainThreadAndUnregisters() throws Exception {
        RxBus bus = RxBus.getInstance();
        Object a = new Object(), b = new Object();
        bus.subscribe(a, "tag", record("a0"));
        bus.subscribe(a, "tag", record("a"));   // replaces a0
        bus.subscribe(b, "tag", record("b"));
        bus.subscribe(a, "other", record("o"));

        bus.post("1", "tag");
        assertEquals("[a:1, b:1]", events.toString());

        Thread poster = new Thread(() -> bus.post("2", "other"));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[a:1, b:1, o:2]", events.toString());

        bus.unregister(a);
        bus.post("3", "tag");
        bus.post("4", "other");
        assertEquals("[a:1, b:1, o:2, b:3]", events.toString());
        bus.unregister(b);
    }
}
