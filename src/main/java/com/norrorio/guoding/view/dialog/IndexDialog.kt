/*
 * Modal dialog that shows one entry at a time from a list of string maps. It renders the current
 * entry's "images" value as a rounded image and its "name" value as the title. Its size comes from
 * the screen width. Three click handlers read the data and index back through the accessors: open
 * the related link, go to the next entry, and close. setData must be called before the views are
 * initialised, because initView uses data!! and index!!. NextClickListener calls initView again
 * after it changes the index.
 */
package com.norrorio.guoding.view.dialog

import android.app.Activity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norrorio.guoding.R
import com.meltanor.commonutils.helper.ScreenUtils
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.quickframe.view.dialog.BaseDialog

class IndexDialog : BaseDialog {
    /**
     * Position into data. It starts at 0, and NextClickListener wraps it back to 0 after the last
     * entry.
     */
    private var index: Int? = 0
    private var data: List<Map<String, String>>? = null
    private val windowManager: WindowManager

    constructor(mContext: Activity) : super(mContext) {
        windowManager = mContext.windowManager
    }

    fun setData(data: List<Map<String, String>>?) {
        this.data = data
    }

    fun getData() = data

    fun getIndex() = index
    fun setIndex(index: Int?) {
        this.index = index
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_index_dialog
    }

    public override fun initView() {

        // Back presses and outside taps do not close the dialog, so closing goes through the close
        // view's handler.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // This runs again on each Next click and reloads the image and title for the current
        // index.
        ImageLoader.getInstance()
            .loadRounded(data!![index!!]["images"], findViewById<ImageView>(R.id.index_img), 5)

        val tv = findViewById<TextView>(R.id.index_title)
        tv.text = data!![index!!]["name"]
    }

    override fun initData() {
        val window = window!!
        val params = window.attributes

        // Width is the screen width minus 80dp, and height is 1.2 times the width. For example,
        // 1080px at 3x density gives 1080 - 240 = 840px wide and 1008px high.
        val wh = ScreenUtils.getDisplayMetrics(windowManager).widthPixels - ScreenUtils.dp2px(context, 80F)
        //设置对话框布局区域
        params.width = wh
        params.height = (wh * 1.2).toInt()
        window.attributes = params
    }

    override fun initListeners() {
        val relatedBtn = findViewById<TextView>(R.id.go_btn)

        relatedBtn.setOnClickListener(RelatedLinkClickListener(this))

        val nextBtn = findViewById<TextView>(R.id.next_btn)
        nextBtn.setOnClickListener(NextClickListener(this))

        val indexCloseBtn = findViewById<TextView>(R.id.index_img_close)
        indexCloseBtn.setOnClickListener(CloseClickListener(this))
    }

}
