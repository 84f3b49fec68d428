package com.norrorio.guoding.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meltanor.commonutils.helper.ScreenUtils;
import com.meltanor.quickframe.util.ImageLoader;

import cn.levey.bannerlib.impl.RxBannerLoaderInterface;

public class BannerLoaderInterface implements RxBannerLoaderInterface<ImageView> {
    @Override
    public ImageView create(Context context) {
        return new ImageView(context);
    }

    @Override
    public void show(Context context, Object uri, ImageView imageView) {
        // The 120 dp height becomes pixels, e.g. 360 px on a
        // density-3 screen. The params are set again on every show.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 120.0F));
        imageView.setLayoutParams(params);
        ImageLoader.getInstance().load(uri, imageView);
    }
}
