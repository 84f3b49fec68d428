// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK sign-in, not served by a registry).
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The one platform of that name (QQ.NAME, Wechat.NAME, SinaWeibo.NAME), or null for another name. */
    public static synchronized Platform getPlatform(String name) {
        if (!PLATFORMS.containsKey(name)) {
            Platform p = QQ.NAME.equals(name) ? new QQ() : Wechat.NAME.equals(name) ? new Wechat()
                    : SinaWeibo.NAME.equals(name) ? new SinaWeibo() : null;
            if (p != null) PLATFORMS.put(name, p);
        }
        return PLATFORMS.get(name);
    }
}
