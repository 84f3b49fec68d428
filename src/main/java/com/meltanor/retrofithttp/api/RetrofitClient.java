/*
 * Process-wide holder for one Retrofit instance and the OkHttp client behind it. Callers set the
 * timeout fields and add interceptors first, then call init once with a base URL and service
 * interface. init builds the client with a 10 MB disk cache and CacheInterceptor, builds Retrofit
 * with RxJava2 and scalar-then-Gson converters, and stores the service proxy that getApi returns.
 */
package com.meltanor.retrofithttp.api;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @desc: Retrofit实例对象单例类
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;
    /**
     * These are read only inside init, so changes made after init have no effect until init runs
     * again.
     */
    public int connectTimeout = 40;
    public int readTimeout = 40;
    public int writeTimeout = 40;
    private Retrofit retrofit;
    private List<Interceptor> interceptors;
    private Object api;

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Interceptors must be added before init, and they run after CacheInterceptor in the order
     * added.
     */
    public void addInterceptor(Interceptor interceptor) {
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
    }

    private Cache createCache(Context context) {
        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, "net_cache");
        // 1024 * 1024 * 10 = 10,485,760 bytes, stored under the app cache dir in "net_cache".
        return new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
    }

    public void init(Context context, String baseurl, Class service) {
        Cache cache = createCache(context.getApplicationContext());

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CacheInterceptor(context))
                .cache(cache);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        OkHttpClient okHttpClient = builder.build();

        // Scalars is registered before Gson, so String return types get the raw body, which
        // ResponseObserver then parses.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseurl)
                .build();
        api = createService(service);
    }


    /**
     * Before init, the path is returned unchanged. Afterwards it is appended to the base URL's
     * text with no separator added.
     */
    public String buildUrl(String path) {
        return retrofit != null ? retrofit.baseUrl().toString() + path : path;
    }

    public <T> T createService(Class<T> service) {
        // Calling this before init throws NullPointerException, because retrofit is still null.
        return retrofit.create(service);
    }

    public Object getApi() {
        // Throws until init has stored a service instance.
        if (api == null) {
            throw new ExceptionInInitializerError("api 初始化失败");
        }
        return api;
    }
}
