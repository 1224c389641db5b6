/*
 * Reads the "jumpUrl" extra from the launching intent, logs it under the "Scheme" tag and passes
 * it to Navigation.navigate, then finishes at once. A missing intent or extra passes null on
 * unchanged.
 */
package com.brimetor.art.app.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.syrovio.commonmodule.router.navigation.Navigation
import app.util2.LogUtils

// 此页面只有跳转功能,不参与其他业务
class PushSchemeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jumpUrl = intent?.getStringExtra("jumpUrl")
        LogUtils.debugWithTag("Scheme", "jumpUrl = $jumpUrl")
        Navigation.navigate(this, jumpUrl)
        finish()
    }
}
