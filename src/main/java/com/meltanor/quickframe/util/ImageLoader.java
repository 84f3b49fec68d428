/*
 * Lazily created singleton that loads images into an ImageView through Picasso: plain, circular,
 * or with rounded corners. Each load builds a request with createRequest, which accepts resource
 * ids, strings, files and Uris and uses one placeholder for both loading and error. Circle and
 * rounded loads then add a RoundedTransformationBuilder transformation with fit() before into(iv).
 * placeholderRes is shared state used by every overload that takes no placeholder argument.
 */
package com.meltanor.quickframe.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.meltanor.quickframe.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

public class ImageLoader {
    private static ImageLoader instance;
    /**
     * Default placeholder and error image for the overloads without a placeholder argument;
     * changed through setPlaceholder.
     */
    public int placeholderRes = R.mipmap.loadding;

    /**
     * The inner null check stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /*
    * 加载圆形图片
    * */
    public void loadCircle(Object uri, ImageView iv) {
        loadCircle(uri, iv, placeholderRes);
    }

    /*
    * 加载圆角图片
    * */
    public void loadRounded(Object uri, ImageView iv, int cornerRadiusDp) {
        loadRounded(uri, iv, cornerRadiusDp, placeholderRes);
    }


    public ImageLoader() {
    }

    public void loadCircle(Object uri, ImageView iv, int placeholderResId) {
        RequestCreator requestCreator = createRequest(iv.getContext(), uri, placeholderResId);
        if (requestCreator == null)
            return;
        // 120 is the threshold at which createTransformation switches to an oval, which gives the
        // circle.
        Transformation trans = createTransformation(iv.getScaleType(), 120);
        if (trans != null) {
            // fit resizes to the ImageView's bounds before the transformation runs; plain loads
            // skip both.
            requestCreator.fit();
            requestCreator.transform(trans);
        }
        requestCreator.into(iv);
    }

    /**
     * Affects only later calls, and every caller, because the instance is shared.
     */
    public void setPlaceholder(int res) {
        placeholderRes = res;
    }

    public void loadRounded(Object uri, ImageView iv, int cornerRadiusDp,
                            int placeholderResId) {
        RequestCreator requestCreator = createRequest(iv.getContext(), uri, placeholderResId);
        if (requestCreator == null)
            return;
        // cornerRadiusDp 8 gives 8dp corners, 200 gives an oval like loadCircle, and 0 applies no
        // transformation, so the image loads plain.
        Transformation trans = createTransformation(iv.getScaleType(), cornerRadiusDp);
        if (trans != null) {
            requestCreator.fit();
            requestCreator.transform(trans);
        }
        requestCreator.into(iv);
    }

    public void load(Object uri, ImageView iv) {
        load(uri, iv, placeholderRes);
    }

    public void load(Object uri, ImageView iv, int placeholderResId) {
        RequestCreator requestCreator = createRequest(iv.getContext(), uri, placeholderResId);
        if (requestCreator == null)
            return;
        requestCreator.into(iv);
    }

    public RequestCreator createRequest(Context context, Object uri, int placeholderResId) {
        // A null or empty source becomes the string "error", so a request is still built and the
        // placeholder shows rather than nothing being loaded.
        if (uri == null || uri.equals(""))
            uri = "error";
        RequestCreator requestCreator = null;
        try {
            Picasso picasso = Picasso.with(context);
            if (uri instanceof Integer) {
                requestCreator = picasso.load((int) uri);
            } else if (uri instanceof String) {
                requestCreator = picasso.load((String) uri);
            } else if (uri instanceof File) {
                requestCreator = picasso.load((File) uri);
            } else if (uri instanceof Uri) {
                requestCreator = picasso.load((Uri) uri);
            } else {
                // Thrown inside the try, so an unsupported type is only printed and the method
                // returns null; every caller then returns without touching the view.
                throw new RuntimeException("不支持的图片加载类型");
            }
            // Tagging by context groups all requests made from the same context under one Picasso
            // tag.
            requestCreator = requestCreator.placeholder(placeholderResId)
                    .error(placeholderResId).tag(context)
                    .priority(Picasso.Priority.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
            requestCreator = null;
        }
        return requestCreator;
    }

    public Transformation createTransformation(ImageView.ScaleType stype, int cornerRadiusDp) {
        Transformation trans = null;
        // 120 or more gives an oval. Values from 1 to 119 go to builder.cornerRadiusDp with oval
        // off. 0 or below returns null, meaning no transformation.
        if (cornerRadiusDp >= 120) {
            RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
            builder.oval(true);
            builder.scaleType(stype);
            trans = builder.build();
        } else if (cornerRadiusDp > 0) {
            RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
            builder.cornerRadiusDp(cornerRadiusDp);
            builder.scaleType(stype);
            builder.oval(false);
            trans = builder.build();
        }
        return trans;
    }
}
