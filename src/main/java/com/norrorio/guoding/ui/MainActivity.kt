/*
 * Web-view main screen. The back key first steps back through the web history, and when there is
 * none left it sends the whole task to the background instead of finishing the activity.
 */
package com.norrorio.guoding.ui

import android.view.KeyEvent
import android.view.View

/*
* 描述：主页面
*/
class MainActivity : BaseWebViewActivity() {

    override fun onClick(v: View?) {
    }

    override fun initViews() {
        super.initViews()
    }


    override fun bindData() {
        super.bindData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!agentWeb.back()) {
                moveTaskToBack(true)
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes this activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun recreate() {
        super.recreate()
    }


}
