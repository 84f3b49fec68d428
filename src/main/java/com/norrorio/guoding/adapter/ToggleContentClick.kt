/*
 * Flips an item's text between six lines and the full text, keeping lineContentBtn and
 * isExpandContent in step with the gz_content_look label.
 */
package com.norrorio.guoding.adapter

import android.view.View
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import xyz.zpayh.adapter.BaseViewHolder

internal class ToggleContentClick constructor(
    private val bean: QZActionBean?,
    private val holder: BaseViewHolder?,
    private val content: TextView?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 6 means folded; any other value, such as 1000 after expanding or -1 from
        // ExpandContentCheck, folds the text back to six lines.
        if (bean != null && bean.lineContentBtn== 6) {
            holder?.setText(R.id.gz_content_look, "收起全文")
            content?.maxLines = 1000
            bean.lineContentBtn = 1000
            bean.isExpandContent = true
        } else {

            holder?.setText(R.id.gz_content_look, "展开全文")
            content?.maxLines = 6
            bean?.lineContentBtn = 6
            bean?.isExpandContent = false

        }
    }
}
