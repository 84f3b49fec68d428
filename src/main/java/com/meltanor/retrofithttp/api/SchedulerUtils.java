/*
 * Returns a new SchedulerTransformer on each call, unchecked-cast to the caller's element type.
 */
package com.meltanor.retrofithttp.api;

import io.reactivex.ObservableTransformer;

/**
 * @desc: RxJava2 的Schedule转换器
 */
public class SchedulerUtils {
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new SchedulerTransformer();
    }
}
