/*
 * Stateless singleton that sets dividerHeight to 2 on the item list of the gender picker built by
 * SexPickerClickListener.
 */
package com.norrorio.guoding.ui

import com.mylhyl.circledialog.callback.ConfigItems
import com.mylhyl.circledialog.params.ItemsParams

internal object SexDialogConfigurator : ConfigItems {

    override fun onConfig(params: ItemsParams) {
        params.dividerHeight = 2
    }

}
