/*
 * Opens BaseWebViewActivity for the current IndexDialog entry and passes that entry's
 * "related_links" value as the URL extra. The dialog stays open.
 */
package com.norrorio.guoding.view.dialog

import android.content.Intent
import android.view.View
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity

internal class RelatedLinkClickListener(
    private val dialog: IndexDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(dialog.context, BaseWebViewActivity::class.java)
        // If the entry has no "related_links" key, the map lookup gives null, and null is put as
        // the extra.
        intent.putExtra(AbWebViewActivity.URL_KEY, dialog.getData()!![dialog.getIndex()!!]["related_links"])
        dialog.context.startActivity(intent)
    }
}
