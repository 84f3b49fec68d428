/*
 * Unchecked exception, so it can pass through methods that declare no throws. getCode() returns
 * the code given at construction.
 */
package com.meltanor.retrofithttp.api;

/**
 * A failed response: the status code and the server's message.
 */
public class ErrorResponseException extends RuntimeException {
    private final int code;

    public ErrorResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
