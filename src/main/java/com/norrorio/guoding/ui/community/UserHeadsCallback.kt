/*
 * Response callback that parses a JSON string into a PlatformGeneralData.GeneralBean. It puts the
 * bean's search_text into the home search box and loads the first four user head pictures into
 * four round image views. The head images load under a default-head placeholder, and the shared
 * ImageLoader instance is then set back to the loading placeholder. onError does nothing and
 * returns true.
 */
package com.norrorio.guoding.ui.community

import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.PlatformGeneralData
import com.meltanor.commonutils.helper.JsonUtils
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.retrofithttp.api.RetrofitClient
import com.makeramen.roundedimageview.RoundedImageView

class UserHeadsCallback(private val owner: HomeFragment) : ResponseCallback<String> {

    override fun onError(errorCode: Int, errorMessage: String?): Boolean {
        return true
    }

    override fun onSuccess(data: String?) {
        if (data != null) {
            data.logInfo()
        }

        val content = JsonUtils.fromJson(data, PlatformGeneralData.GeneralBean::class.java)

        // If the fragment's view is gone, the text update is skipped; if the content is null, the
        // text is set to null.
        owner.view?.findViewById<TextView>(R.id.guoding_top_search)?.text = content?.search_text

        ImageLoader.getInstance().setPlaceholder(R.mipmap.icon_head_pic_def)

        // A missing body, list or entry passes a null head_pic to buildUrl, as a null entry does.
        val heads = content?.user_imgs.orEmpty()
        ImageLoader.getInstance().loadCircle(RetrofitClient.getInstance().buildUrl(heads.getOrNull(0)?.head_pic), owner.view?.findViewById<RoundedImageView>(R.id.home_tip_headview1))
        ImageLoader.getInstance().loadCircle(RetrofitClient.getInstance().buildUrl(heads.getOrNull(1)?.head_pic), owner.view?.findViewById<RoundedImageView>(R.id.home_tip_headview2))
        ImageLoader.getInstance().loadCircle(RetrofitClient.getInstance().buildUrl(heads.getOrNull(2)?.head_pic), owner.view?.findViewById<RoundedImageView>(R.id.home_tip_headview3))
        ImageLoader.getInstance().loadCircle(RetrofitClient.getInstance().buildUrl(heads.getOrNull(3)?.head_pic), owner.view?.findViewById<RoundedImageView>(R.id.home_tip_headview4))

        ImageLoader.getInstance().setPlaceholder(R.mipmap.loadding)
    }

}
