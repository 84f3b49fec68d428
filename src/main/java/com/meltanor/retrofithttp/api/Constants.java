/*
 * Holds the shared names and codes used by ResponseObserver: the response envelope keys, the RxBus
 * tags it posts under, and the status codes it tests.
 */
package com.meltanor.retrofithttp.api;

public class Constants {
    /**
     * @desc: 常量标记符
     */
    public static String tokenFailFlag = "flag_tokenFail";
    /**
     * These fields are static but not final, so callers can reassign them, and later reads see the
     * new value.
     */
    public static String showToastFlag = "flag_showToast";
    public static String dismissDialogFlag = "flag_dismissDIalog";

    /**
     * http响应描述字段
     */
    public static String statusKey = "status";
    public static String messageKey = "msg";
    public static String dataKey = "data";

    /**
     * Token失败状态码
     */
    public static int tokenFailCode = 60004;
    /**
     * 请求成功状态码
     */
    public static int successCode = 60000;
}
