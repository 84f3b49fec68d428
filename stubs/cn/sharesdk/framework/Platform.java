// Stand-in for cn.sharesdk.framework.Platform (ShareSDK sign-in, not served by a registry).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A sign-in platform. authorize() signs in a stand-in account of this platform (no outside
 * service): on a background thread it fills getDb() and reports onComplete to the listener.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** false lets the platform's own client app do the sign-in; the stand-in signs in the same way either way. */
    public void SSOSetting(boolean disable) {
    }

    /** Forgets the signed-in account. */
    public void removeAccount(boolean removeCookie) {
        db.userId = db.token = db.userIcon = db.userName = null;
    }

    /**
     * Unlike ShareSDK, which shows the platform's authorization page or client app, this only
     * completes, never calling onError or onCancel.
     */
    public void authorize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = getName();
                db.userId = "standin-" + name.toLowerCase() + "-user";
                db.token = "standin-" + name.toLowerCase() + "-token";
                db.userIcon = "";
                db.userName = name + "用户";
                HashMap<String, Object> res = new HashMap<>();
                res.put("userId", db.userId);
                res.put("nickname", db.userName);
                if (listener != null) listener.onComplete(Platform.this, ACTION_AUTHORIZING, res);
            }
        }, "ShareSDK-" + getName()).start();
    }
}
