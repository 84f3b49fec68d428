package com.meltanor.retrofithttp.api;

/**
 * Reordering these constants changes their ordinals and compareTo results.
 */
public enum HttpLoggingInterceptor$Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
