/*
 * Supplies the inflate step for the batch-order dialog. As a three-argument function, it takes the
 * inflater, an optional parent and the attach flag, and returns the
 * DialogSecMarketBatchOrderBinding type that BatchOrderBinder fills.
 */
package com.brimetor.art.product.trade.manager.exts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimetor.art.product.databinding.DialogSecMarketBatchOrderBinding
import kotlin.Function3 as TriCallback

object BatchOrderInflater : TriCallback<LayoutInflater, ViewGroup?, Boolean, DialogSecMarketBatchOrderBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogSecMarketBatchOrderBinding {
        return DialogSecMarketBatchOrderBinding.inflate(inflater, container, attachToParent)
    }

}
