package com.norrorio.guoding.api

import com.norrorio.guoding.bean.UserHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the login token on every request as the header "token" while a user is logged in.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userHelper = UserHelper.getInstance()
        if (userHelper == null || !userHelper.isLogin) {
            return chain.proceed(chain.request())
        }
        // OkHttp's header replaces any token header already on the request, rather than adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("token", userHelper.token).build())
    }
}
