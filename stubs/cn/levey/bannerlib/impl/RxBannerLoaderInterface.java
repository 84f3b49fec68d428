// Stand-in for cn.levey.bannerlib.impl.RxBannerLoaderInterface (RxBanner, not served by a registry).
package cn.levey.bannerlib.impl;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows an item in it. */
public interface RxBannerLoaderInterface<T extends View> {
    T create(Context context);

    void show(Context context, Object item, T view);
}
