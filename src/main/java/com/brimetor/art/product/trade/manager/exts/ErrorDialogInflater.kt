/*
 * Supplies the inflate step for the single-button tips dialog. As a three-argument function, it
 * takes the inflater, an optional parent and the attach flag, and returns the
 * DialogTipsWithSingleBtnBinding type that OrderErrorBinder fills.
 */
package com.brimetor.art.product.trade.manager.exts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimetor.art.product.databinding.DialogTipsWithSingleBtnBinding
import kotlin.Function3 as TriCallback

object ErrorDialogInflater : TriCallback<LayoutInflater, ViewGroup?, Boolean, DialogTipsWithSingleBtnBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogTipsWithSingleBtnBinding {
        return DialogTipsWithSingleBtnBinding.inflate(inflater, container, attachToParent)
    }

}
