package com.norrorio.guoding.api

import com.meltanor.retrofithttp.api.RetrofitClient

object ApiProvider {

    fun getApiService(): ApiService {
        // The cast throws ClassCastException if getApi() returns anything other than an ApiService.
        return RetrofitClient.getInstance().getApi() as ApiService
    }
}
