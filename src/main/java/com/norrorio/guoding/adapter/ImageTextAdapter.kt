/*
 * Shows each map entry as one row: the "logo" value is loaded into the thumbnail, "varchar"
 * becomes the name text and "name" the detail text. The item map must not be null, since convert
 * dereferences it with !!.
 */
package com.norrorio.guoding.adapter

import com.norrorio.guoding.R
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.util.ImageLoader
import xyz.zpayh.adapter.BaseViewHolder

class ImageTextAdapter : BaseListAdapter<Map<String, String>>() {

    override fun bind(holder: BaseViewHolder?, position: Int) {
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_image_text_quan
    }

    override fun convert(holder: BaseViewHolder?, bean: Map<String, String>?, position: Int) {
        val loader = ImageLoader.getInstance()
        loader.load(bean!!["logo"], holder?.findImage(R.id.thumb_iv))
        holder?.setText(R.id.thumb_iv_name, bean["varchar"])
        holder?.setText(R.id.thumb_iv_detail, bean["name"])
    }

}
