// Stand-in for cn.sharesdk.framework.PlatformActionListener (ShareSDK sign-in, not served by a registry).
package cn.sharesdk.framework;

import java.util.HashMap;

/** Hears how an authorization ended; called off the main thread. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
