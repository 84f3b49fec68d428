/*
 * Decides from the content TextView's line count whether an item's text starts folded, and stores
 * the result in lineContentBtn, which ToggleContentClick reads later.
 */
package com.norrorio.guoding.adapter

import android.view.View
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import xyz.zpayh.adapter.BaseViewHolder

internal class ExpandContentCheck constructor(
    private val bean: QZActionBean?,
    private val content: TextView?,
    private val holder: BaseViewHolder?,
) : Runnable {
    override fun run() {
        // 超过 6 行时折叠内容并显示“展开全文”，否则全部显示
        bean?.isExpandContent = false
        // A TextView reports 0 lines before it has a layout, which would take the short-text
        // branch.
        val lineCount = content!!.lineCount
        if (lineCount > 6) {
            holder?.setText(R.id.gz_content_look, "展开全文")
            holder?.find<View>(R.id.gz_content_look)!!.visibility = View.VISIBLE
            holder?.findText(R.id.gz_content)!!.maxLines = 6
            bean?.lineContentBtn = 6
        } else {

            holder?.findText(R.id.gz_content)!!.maxLines = 1000
            // -1 marks text that needs no toggle; for example, 4 lines gives -1, while 9 lines
            // gives 6 and shows the label.
            bean?.lineContentBtn = -1
            holder?.find<View>(R.id.gz_content_look)!!.visibility = View.GONE
        }
    }
}
