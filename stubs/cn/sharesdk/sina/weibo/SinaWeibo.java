// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK sign-in, not served by a registry).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
