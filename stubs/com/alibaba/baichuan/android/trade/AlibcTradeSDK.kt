// Stand-in for Alibaba's Baichuan trade SDK.
package com.alibaba.baichuan.android.trade

object AlibcTradeSDK {
    fun destory() {
    }
}
