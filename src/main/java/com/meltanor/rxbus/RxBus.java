/*
 * Process-wide event bus keyed by string tag. subscribe and unregister change a two-level map
 * while holding the instance lock. post copies the callbacks for one tag under that lock and runs
 * them outside it. That way a callback may subscribe or unregister during delivery without
 * changing the current round. Within a tag, callbacks run in the order their subscribers first
 * subscribed, because the inner maps are LinkedHashMaps.
 */
package com.meltanor.rxbus;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Tagged event bus. Each subscriber holds at most one callback per tag; post delivers the event to
 * every callback under the tag, on the main thread.
 */
public class RxBus {
    /**
     * volatile, so that the double-checked locking in getInstance only ever publishes a fully
     * built object.
     */
    private static volatile RxBus instance;

    /**
     * tag -> subscriber -> callback
     */
    private final Map<String, Map<Object, Callback>> callbacks = new HashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * A second subscribe of the same subscriber and tag replaces the first callback.
     */
    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        Map<Object, Callback> byTag = callbacks.get(tag);
        if (byTag == null) {
            // A LinkedHashMap keeps first-subscribe order. Replacing a callback later keeps the
            // subscriber's original place.
            byTag = new LinkedHashMap<>();
            callbacks.put(tag, byTag);
        }
        // Subscribers are matched by equals and hashCode, so two equal objects share one slot.
        byTag.put(subscriber, callback);
    }

    /**
     * Drops every callback of the subscriber, under all tags.
     */
    public synchronized void unregister(Object subscriber) {
        for (Map<Object, Callback> byTag : callbacks.values()) {
            // Inner maps that become empty stay in callbacks, and post treats them as having no
            // subscribers.
            byTag.remove(subscriber);
        }
    }

    /**
     * Runs the callbacks at once on the main thread; from another thread they are posted to it.
     */
    public void post(final Object event, String tag) {
        final List<Callback> targets;
        synchronized (this) {
            Map<Object, Callback> byTag = callbacks.get(tag);
            if (byTag == null || byTag.isEmpty()) return;
            // The copy is made while the lock is held, so later subscribe or unregister calls do
            // not change this delivery.
            targets = new ArrayList<>(byTag.values());
        }
        Runnable delivery = new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                for (Callback callback : targets) {
                    callback.onEvent(event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the callbacks run before post returns. From any other thread,
            // post returns before they run.
            delivery.run();
        } else {
            // If a subscriber unregisters between post and this run, its callback still gets the
            // event, because targets was fixed earlier.
            AndroidSchedulers.mainThread().scheduleDirect(delivery);
        }
    }

    public abstract static class Callback<T> {
        /**
         * Runs on the main thread with the event cast unchecked to T. An event of the wrong type
         * throws ClassCastException when the callback is entered.
         */
        public abstract void onEvent(T t);
    }
}
