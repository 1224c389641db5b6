/*
 * Supplies the inflate step for the quick-order dialog. As a three-argument function, it takes the
 * inflater, an optional parent and the attach flag, and returns the
 * DialogSecMarketQuickOrderBinding type that QuickOrderBinder fills.
 */
package com.brimetor.art.product.trade.manager.exts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimetor.art.product.databinding.DialogSecMarketQuickOrderBinding
import kotlin.Function3 as TriCallback

object QuickOrderInflater : TriCallback<LayoutInflater, ViewGroup?, Boolean, DialogSecMarketQuickOrderBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogSecMarketQuickOrderBinding {
        return DialogSecMarketQuickOrderBinding.inflate(inflater, container, attachToParent)
    }

}
