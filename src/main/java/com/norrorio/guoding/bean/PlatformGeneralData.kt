/*
 * Groups two data classes whose fields, lists and list items are all nullable and mutable.
 */
package com.norrorio.guoding.bean

/**
 * The home header's data: the search box hint and the users whose heads are shown beside it.
 */
class PlatformGeneralData {
    data class GeneralBean(var search_text: String?, var user_imgs: List<UserImg?>?)

    data class UserImg(var head_pic: String?)
}
