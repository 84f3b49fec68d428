package com.norrorio.guoding.api

import com.meltanor.retrofithttp.api.HttpManager

object ApiProvider {

    fun getApiService(): ApiService {
        // The cast throws ClassCastException if api() returns anything other than an ApiService.
        return HttpManager.getInstance().api() as ApiService
    }
}
