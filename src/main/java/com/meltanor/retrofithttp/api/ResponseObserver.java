/*
 * Consumes raw JSON response strings and turns each into a callback result or an error. onNext
 * parses a status/msg/data envelope. On success handleResponse passes the data to the callback,
 * typed from the callback's generic argument. Each failure is wrapped in ErrorResponseException
 * and sent through onError to handleError. handleError maps it to a code and message. Unless the
 * callback claims the error, handleError posts token-fail, dismiss-dialog and toast events on
 * RxBus.
 */
package com.meltanor.retrofithttp.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import com.meltanor.retrofithttp.util.json.GsonUtils;
import com.meltanor.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ResponseObserver implements Observer<String> {
    private ResponseCallback callback;
    private Disposable disposable;
    /**
     * When false, handleResponse passes the whole envelope to the callback as a string instead of
     * its data field.
     */
    private Boolean unwrapData = true;

    public ResponseObserver(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(String string) {
        Logger.logLong("RxObserver", string);
        // Errors found here are routed by calling onError directly, so the Rx stream itself is not
        // ended.
        if (string != null && !TextUtils.isEmpty(string)) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(string).getAsJsonObject();
                int status;
                try {
                    status = obj.get(Constants.statusKey).getAsInt();
                } catch (Exception e) {
                    // A missing or non-numeric status counts as success, so bodies without an
                    // envelope still reach handleResponse.
                    status = Constants.successCode;
                    e.printStackTrace();
                }
                if (status == Constants.successCode) {
                    if (getCallback() == null) return;
                    handleResponse(obj);
                } else {
                    // A missing msg key makes get return null, and the NullPointerException falls
                    // to the generic catch as code 1001.
                    String msg = obj.get(Constants.messageKey).getAsString();
                    ErrorResponseException exception = new ErrorResponseException(status, msg);
                    onError(exception);
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON reports code 1003 with the raw body as the message. Valid JSON
                // that is not an object fails in getAsJsonObject and lands in the generic catch
                // instead.
                ErrorResponseException exception = new ErrorResponseException(1003, string);
                onError(exception);
                e.printStackTrace();
            } catch (Exception e) {
                ErrorResponseException exception = new ErrorResponseException(1001, "服务器繁忙");
                onError(exception);
                e.printStackTrace();
            }
        } else {
            ErrorResponseException exception = new ErrorResponseException(1001, "服务器繁忙");
            onError(exception);
        }
    }

    private void handleResponse(JsonObject obj) {
        JsonElement responseData = obj.get(Constants.dataKey);
        if (responseData == null) {
            // With no data key, onSuccess receives null.
            getCallback().onSuccess(responseData);
        } else {
            // The target type comes from the callback's class, so the callback must be a generic
            // subclass such as an anonymous ResponseCallback<User>.
            Type classType = GsonUtils.getGenericType(getCallback().getClass());
            if (!unwrapData) {
                getCallback().onSuccess(toJsonString(obj));
            } else if (classType.toString().equals("class java.lang.String")) {
                getCallback().onSuccess(toJsonString(responseData));
            } else {
                getCallback().onSuccess(GsonUtils.fromJson(responseData, classType));
            }
        }
    }

    /**
     * Only one leading and one trailing quote are removed. Escape sequences inside stay as
     * written.
     */
    private String toJsonString(JsonElement jsonElement) {
        String str = jsonElement.toString();
        if (str.startsWith("\"")) {
            str = str.substring(1);
        }
        if (str.endsWith("\"")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("onError", String.valueOf(e.getLocalizedMessage()));
        e.printStackTrace();
        handleError(e);
    }

    protected void handleError(Throwable e) {
        int code = -1;
        String msg;
        // The message test comes before the ErrorResponseException test. So a server msg
        // containing "host", "http" or "HTTP" gets the generic server-error text with code -1.
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException) {
            msg = "当前无网络，请检查网络设置!";
        } else if (e.getMessage() != null && (e.getMessage().contains("host") || e.getMessage().contains("http") || e.getMessage().contains("HTTP"))) {
            msg = "服务器异常，请稍后再试！";
        } else if (e instanceof ErrorResponseException) {
            code = ((ErrorResponseException) e).getCode();
            if (code == Constants.tokenFailCode) {
                msg = "未登录或登录已失效，请重新登录";
            } else {
                msg = e.getMessage();
            }
        } else {
            msg = e.getMessage();
        }
        // A callback returning true handles the error itself. With a null callback, nothing is
        // posted.
        if (callback != null && !callback.onError(code, msg)) {
            if (code == Constants.tokenFailCode) {
                postTokenFail(msg);
            }
            dismissDialog();
            postToast(msg);
        }
    }

    protected void postTokenFail(String msg) {
        RxBus.getInstance().post(msg, Constants.tokenFailFlag);
    }

    protected void dismissDialog() {
        RxBus.getInstance().post("dismissDialog", Constants.dismissDialogFlag);
    }

    protected void postToast(String string) {
        RxBus.getInstance().post(string, Constants.showToastFlag);
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    @Override
    public void onComplete() {

    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setUnwrapData(Boolean unwrapData) {
        this.unwrapData = unwrapData;
    }
}
