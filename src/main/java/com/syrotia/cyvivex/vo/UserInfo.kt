/*
 * Mutable holder for a user's identity, profile and token fields, all nullable and left null until
 * set.
 */
package com.syrotia.cyvivex.vo

class UserInfo {
    var id: Long? = null
    var type: Int? = null
    var userId: String? = null
    var nickName: String? = null
    var certified: String? = null
    var inviteCode: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var avatar: String? = null
    var token: String? = null


}
