/*
 * After the server answers a like request, updates a news row's like count and flags, then redraws
 * every row of the adapter.
 */
package com.norrorio.guoding.adapter

import com.norrorio.guoding.bean.NewsBean
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

/**
 * Like result for IndexNewsAdapter rows. Success adds one to dz_ll and sets dz_is and is_dz to
 * "1"; error 202 reverses both. Other codes return false.
 */
class NewsLikeCallback(private val adapter: IndexNewsAdapter, private val news: NewsBean?) : ResponseCallback<String> {

    override fun onSuccess(resp: String) {
        resp?.logInfo()
        // A null news or a null dz_ll throws here, because !! is applied to the null-safe read.
        news?.dz_ll = news?.dz_ll!! + 1;
        news?.dz_is = "1";
        news?.is_dz = "1";
        adapter.notifyDataSetChanged()
    }

    override fun onError(code: Int, message: String?): Boolean {
        if (code == 202) {
            // A count of 3 becomes 2 here.
            news?.dz_ll = news?.dz_ll!! - 1;
            news?.dz_is = "0";
            news?.is_dz = "0";
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }

}
