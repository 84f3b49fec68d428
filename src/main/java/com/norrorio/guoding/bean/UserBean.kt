/*
 * Holds a user's profile and login fields in a data class whose every property is nullable and
 * mutable.
 */
package com.norrorio.guoding.bean

data class UserBean(var head_pic: String?, var int: Int?, var int_: Int?, var level: Int?, var medal: Map<String,Int>?, var nickname: String?, var pic: String?, var profile: String?, var is_login:String?, var token:String?, var concern_num:String?, var fans_num:String?, var user_id:Int?)
