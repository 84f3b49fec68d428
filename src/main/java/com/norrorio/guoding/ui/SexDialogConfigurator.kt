package com.norrorio.guoding.ui

import com.mylhyl.circledialog.a.b_2
import com.mylhyl.circledialog.params.ItemsParams

/**
 * One shared instance is used to configure every gender dialog.
 */
internal object SexDialogConfigurator : b_2 {

    override fun a(params: ItemsParams) {
        params.c = 2
    }

}
