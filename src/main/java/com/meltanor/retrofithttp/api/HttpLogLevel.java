/*
 * Four log levels that code may compare by ordinal, from NONE at 0 to BODY at 3.
 */
package com.meltanor.retrofithttp.api;

/**
 * Reordering these constants changes their ordinals and compareTo results.
 */
public enum HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
