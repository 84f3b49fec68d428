/*
 * Subscribes Retrofit string observables to a ResponseObserver, with IO-to-main scheduling. When a
 * lifecycle owner is given, it also uses AutoDispose tied to that owner.
 */
package com.meltanor.retrofithttp.api;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Looper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * @desc: RxJava2使用相关工具类
 */
public class RxUtils {

    /**
     * The subscription is disposed when the owner reaches ON_DESTROY.
     */
    public static <T> AutoDisposeConverter<T> autoDispose(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Turns off data unwrapping, so the callback receives the whole response envelope as a string.
     */
    public static Disposable subscribeSilently(Observable<String> observable, ResponseCallback<String> callback, LifecycleOwner lifecycleOwner) {
        ResponseObserver observer = new ResponseObserver(callback);
        observer.setUnwrapData(false);
        return subscribeWith(observable, observer, lifecycleOwner);
    }

    public static Disposable subscribe(Observable<String> observable, ResponseCallback callback, LifecycleOwner lifecycleOwner) {
        ResponseObserver observer = new ResponseObserver(callback);
        return subscribeWith(observable, observer, lifecycleOwner);
    }

    public static Disposable subscribeWith(Observable<String> observable, ResponseObserver observer, LifecycleOwner lifecycleOwner) {
        // AutoDispose is used only with an owner and only when called on the main thread.
        // Otherwise the subscription lives until the stream ends.
        if (lifecycleOwner != null && Looper.getMainLooper() == Looper.myLooper()) {
            observable.compose(SchedulerUtils.ioToMainTransformer())
                    .as(autoDispose(lifecycleOwner))
                    .subscribe(observer);
        } else {
            observable.compose(SchedulerUtils.ioToMainTransformer())
                    .subscribe(observer);
        }
        // Returns the disposable the observer stored in onSubscribe.
        return observer.getDisposable();
    }
}
