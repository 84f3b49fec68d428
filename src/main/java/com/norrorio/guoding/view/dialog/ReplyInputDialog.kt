/*
 * Full-width dialog at the bottom of the screen, for replying to the discussion whose id is given
 * at construction. The confirm button runs ReplySubmitClickListener, which checks the text and
 * calls postReply. The cancel button only dismisses the dialog. postReply sends discussion_id and
 * content through ApiProvider and subscribes ReplyCallback for the result.
 */
package com.norrorio.guoding.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.norrorio.guoding.R
import com.meltanor.quickframe.view.dialog.BaseDialog
import com.meltanor.retrofithttp.api.RxUtils
import com.norrorio.guoding.api.ApiProvider

class ReplyInputDialog : BaseDialog {

    /**
     * Sent as discussion_id with each reply posted from the confirm button.
     */
    private val discussionId: String

    constructor(
        mContext: Context,
        idStr: String
    ) : super(mContext, R.style.ActionSheetDialogStyle) {
        this.discussionId = idStr
    }

    override fun initView() {}
    override fun getLayoutId(): Int {
        return R.layout.dialog_input_dialog
    }

    override fun initData() {
        val window = window
        val params = window!!.attributes
        // Full window width, with the height fitted to the layout's content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    fun getDiscussionId() = discussionId

    override fun initListeners() {
        // Anchors the dialog to the bottom edge of the screen.
        window!!.setGravity(Gravity.BOTTOM)

        val conBtn = findViewById<TextView>(R.id.confirm_btn)
        conBtn.setOnClickListener(ReplySubmitClickListener(this))

        val cancelBtn = findViewById<TextView>(R.id.cancel_btn)
        cancelBtn.setOnClickListener(CancelClickListener(this))
    }

    fun postReply(id: String, content: String) {
        val params = mutableMapOf<String, String>()
        params["discussion_id"] = id
        params["content"] = content

        val observable = ApiProvider.getApiService()
            .uploadReplyLogo(params)

        // ReplyCallback does not reference this dialog, which ReplySubmitClickListener dismisses
        // right after this call.
        RxUtils.subscribe(observable, ReplyCallback(), null)

    }
}
