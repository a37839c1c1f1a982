/*
 * Serializable generic reply wrapper carrying a numeric code, an optional message and an optional
 * payload.
 */
package com.obbetia.godeyes.app.web.entity.vo

import java.io.Serializable

class ResponseVo<T> : Serializable {
    var code: Int = 0

    var msg: String? = null

    var data: T? = null

    constructor(data: T) {
        this.data = data
    }

    constructor() {
    }
}
