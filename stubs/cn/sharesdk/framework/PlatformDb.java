// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK sign-in, not served by a registry).
package cn.sharesdk.framework;

/** The account a platform holds after authorization; all null before it. */
public class PlatformDb {
    String userId, token, userIcon, userName;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
