// Stand-in for com.mob.MobSDK (MobSDK, base of ShareSDK sign-in, not served by a registry).
package com.mob;

import android.content.Context;

public class MobSDK {
    /** The stand-in sign-in platforms need no app key and no set-up. */
    public static void init(Context context) {
    }
}
