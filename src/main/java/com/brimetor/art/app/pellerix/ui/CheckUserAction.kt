/*
 * Runs before a purchase: it optionally marks the fragment for refresh, stops if the item is not
 * buyable, and otherwise checks the user's pay password, after which BuyActionHandler picks the
 * path.
 */
package com.brimetor.art.app.pellerix.ui

import com.brimetor.art.base.kotlin.common.user.CheckUserInfoManager

internal class CheckUserAction(
    private val fragment: PelleRixFragment
) : (Boolean) -> Unit {
    override fun invoke(needsRefresh: Boolean) {
        if (needsRefresh) {
            fragment.setNeedsRefresh(true)
        }
        if (!fragment.isBuyable()) return
        CheckUserInfoManager.checkUserPayPwd(
            fragment.getFragmentContext(),
            callback = BuyActionHandler(fragment)
        )
    }
}
