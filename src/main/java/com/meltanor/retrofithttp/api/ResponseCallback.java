package com.meltanor.retrofithttp.api;

/**
 * @desc: RxJava响应回调接口
 */
public interface ResponseCallback<T> {
    /**
     * 正常返回
     */
    public void onSuccess(T response);

    /**
     * 执行异常
     *
     * @return true:不自动处理异常；false:自动处理异常
     */
    public boolean onError(int code, String message);

}
