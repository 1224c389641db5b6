/*
 * Starts payment for the "orderId" extra and finishes once payGameOrder's callback fires, or at
 * once when there is no id. Both the open and close transitions are disabled with
 * overridePendingTransition(0, 0).
 */
package com.brimetor.art.app.game

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util3.hasContent

/**
 * 解决华为设备跳转启动过渡页面（通过scheme直接启动参数带有orderId时候使用）
 */
class GameTransferActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        val orderId = intent.extras?.getString("orderId") ?: ""
        if (orderId.hasContent()) {
            GameAppManager.payGameOrder(this, orderId) {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
