// Stand-in for com.just.agentweb.DefaultWebClient (AgentWeb 4.x, not served by a registry): only the
// OpenOtherPageWays setting that the builder takes.
package com.just.agentweb;

/**
 * The library's DefaultWebClient is a WebViewClient; this one is not and cannot be set on a
 * WebView.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
