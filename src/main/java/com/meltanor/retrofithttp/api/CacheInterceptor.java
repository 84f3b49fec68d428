package com.meltanor.retrofithttp.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import com.meltanor.retrofithttp.util.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    private Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetworkUtils.isNetworkAvailable(context)) {
            String cacheHeader = request.header("cache");

            // A missing header is null, which does not equal "false", so such requests use
            // FORCE_CACHE.
            CacheControl cacheControl = TextUtils.equals(cacheHeader, "false") ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE;
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }

        Response response = chain.proceed(request);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String cacheControl = request.cacheControl().toString();
            // If the request has no cache-control text, a 60-second public max-age is used
            // instead.
            cacheControl = TextUtils.isEmpty(cacheControl) ? "public ,max-age=60" : cacheControl;
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            // 60 * 60 * 24 * 365 = 31,536,000 seconds, so stale copies stay usable for one year.
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 365)
                    .build();
        }
    }
}
