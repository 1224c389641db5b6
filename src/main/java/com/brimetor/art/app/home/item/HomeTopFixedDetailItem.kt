/*
 * Binds one tile of the home screen's fixed top row, holding a top slot that is always shown and a
 * bottom slot shown only when it has both a picture and a name. bindItem fills the views from each
 * item. bindBinding takes the holder rather than an item, and its click handlers read holder.data
 * when tapped, so a reused holder acts on whatever item it currently shows. A slot whose type is 1
 * must pass login, user info, certification and app authorization before navigating; any other
 * type navigates straight to its URL.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.view.View
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.app.databinding.FragItemTopFixedDetailBinding
import com.brimetor.art.app.home.data.HomeTopFixedNewData
import com.brimetor.art.base.kotlin.common.user.CheckUserInfoManager
import com.brimetor.art.x5.web.pay.GameManager
import app.image2.ImageLoader
import app.ui.list.BindingViewHolder
import app.router.requireLogin
import app.util3.ScreenUtils
import app.util3.hasContent
import app.util3.setSize
import app.web.toImageUrl

// 顶部固定区域的内容
class HomeTopFixedDetailItem :
    DefaultViewBindingItemDelegate<HomeTopFixedNewData, FragItemTopFixedDetailBinding>(
        FragItemTopFixedDetailBinding::inflate
    ) {

    override fun bindItem(
        binding: FragItemTopFixedDetailBinding,
        item: HomeTopFixedNewData,
        position: Int,
        context: Context
    ) {
        ImageLoader.loadRounded(binding.itemPic, item.picTop.toImageUrl())
        binding.itemTitle.text = item.nameTop

        // Both fields must have content. The else branch resets visibility so a reused view never
        // keeps a previous item's bottom slot.
        if (item.picBottom.hasContent() && item.nameBottom.hasContent()) {
            binding.itemNewLayout2.visibility = View.VISIBLE
            ImageLoader.loadRounded(binding.itemPic2, item.picBottom.toImageUrl())
            binding.itemTitle2.text = item.nameBottom
        } else {
            binding.itemNewLayout2.visibility = View.GONE
        }
    }

    /**
     * Each tile is a quarter of the screen width minus 15dp padding on both sides; e.g. 1080px
     * wide at density 3 gives (1080 - 90) / 4 = 247.5px.
     */
    val itemWidth = (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(15).toFloat() * 2) / 4
    override fun bindBinding(
        binding: FragItemTopFixedDetailBinding,
        holder: BindingViewHolder<FragItemTopFixedDetailBinding, HomeTopFixedNewData>,
        context: Context
    ) {

        binding.root.setSize(itemWidth)
        binding.itemNewLayout.bindClick {
            // If holder.data is null the comparison is false, so the tap falls through to plain
            // navigation.
            if (holder.data?.typeTop == 1) {
                userAuthAndLogin(it.context, holder.data?.urlTop)
            } else {
                Navigation.navigate(
                    it.context, holder.data?.urlTop
                )
            }
        }
        binding.itemNewLayout2.bindClick {
            if (holder.data?.typeBottom == 1) {
                userAuthAndLogin(it.context, holder.data?.urlBottom)
            } else {
                Navigation.navigate(
                    it.context, holder.data?.urlBottom
                )
            }
        }
    }

    private fun openUrl(context: Context?, url: String?, targetUrl: String?) {
        Navigation.navigate(
            context, targetUrl
        )
    }

    private fun userAuthAndLogin(context: Context?, url: String?) {
        // Stops silently when there is no context or the target URL is empty.
        if (context == null || !url.hasContent()) {
            return
        }

        val paramsAppId = mapOf("appId" to "YOUR_APP_ID")

        // Each nested step is started from the previous step's callback, so the order is login,
        // user info, certification, then the authorization check.
        requireLogin(context) {
            withAction {
                CheckUserInfoManager.requestUserInfo(context) {
                    CheckUserInfoManager.checkUserCertification(context) {
                        GameManager.gameIsAlreadyAuth(context, paramsAppId) {
                            // An already authorized app skips the dialog and goes straight to
                            // fetching and opening the URL.
                            if (it) {
                                GameManager.requestPlayletUrl(
                                    context, paramsAppId
                                ) {
                                    openUrl(context, url, it);
                                }
                            } else {
                                // Shows the permission prompt. Confirming requests authorization,
                                // then fetches the URL, closes the dialog and navigates.
                                GameManager.gameAuthConfirmDialog(
                                    context,
                                    "该应用需要向其提供以下权限即可继续操作",
                                    "获得你的公开信息（手机号）"
                                ) { dialog ->
                                    GameManager.requestGameAuth(context, paramsAppId) {
                                        GameManager.requestPlayletUrl(
                                            context, paramsAppId
                                        ) {
                                            dialog.dismiss();
                                            openUrl(context, url, it);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
