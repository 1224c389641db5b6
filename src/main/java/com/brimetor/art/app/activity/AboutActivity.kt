/*
 * Shows an about screen with the installed version, clickable agreement and privacy-policy links,
 * an optional customer-service WeChat row and a manual update check. The binding is inflated in
 * createContentView, and initView and refreshUserInfo read it afterwards. A tap on the
 * check-update text calls presenter.checkVersion, whose result comes back through showVersion: a
 * null result clears saved update info, and a non-null one is saved and then shown as a toast or
 * an update dialog. refreshUserInfo sets the new-version dot and the WeChat text from the shared
 * UpdateManager and AppConfigManager.
 */
package com.brimetor.art.app.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import art.i8.slhn.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.utils.setClickableSpans
import com.brimetor.api.base.bean.VersionInfo
import com.brimetor.art.app.databinding.ActivityAboutBinding

import app.util2.AppInfo
import app.util2.ClipboardUtils
import app.config.AppConfigManager
import app.config.UpdateManager
import app.common.DialogHelper
import mvp.BaseMvpActivity
import app.home.VersionPresenter
import router.ArouterNavigator
import app.util2.ToastUtils
import app.util3.TextViewUtil
import app.util3.StatusBarUtils
import version.VersionUtils
import app.web.WebUrls

/**
 * 关于
 */
@Route(path = "/module_app/activity/aboutActivity")
class AboutActivity : BaseMvpActivity<VersionPresenter, VersionPresenter.VersionView>(), VersionPresenter.VersionView {

    /**
     * Assigned only in createContentView; any read before that throws because it is lateinit.
     */
    lateinit var mViewBinding: ActivityAboutBinding

    override fun createPresenter(): VersionPresenter {
        return VersionPresenter()
    }

    override fun getMvpView(): VersionPresenter.VersionView {
        return this
    }

    override fun initView() {
        StatusBarUtils.setStatusBarDarkFont(this, true)

        mViewBinding.aboutTopToolbarBack.setOnClickListener(::onBackClick)
        mViewBinding.tvCheckUpdate.setOnClickListener(::onCheckUpdateClick)
        // The label is the installed AppInfo version, the same one that showVersion compares
        // against.
        mViewBinding.tvVersionName.text = String.format("v%s", AppInfo.getVersionName(false))

        // Each phrase pairs with the handler at the same array position, so the first opens the
        // agreement URL and the second the privacy-policy URL, both on the same web route under
        // the "url" key.
        mViewBinding.tvUserServiceAgreement.setClickableSpans(
            "《用户服务协议》和《隐私政策》",
            arrayOf("《用户服务协议》", "《隐私政策》"),
            arrayOf<((View) -> Unit)?>({
                val map = Bundle()
                map.putString("url", WebUrls.getAgreementUrl())
                ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", map)
            }, {
                val map = Bundle()
                map.putString("url", WebUrls.getPrivacyPolicyUrl())
                ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", map)
            }),
            TextViewUtil.getColor(this, R.color.color_0058FF)
        )

        val wechat = AppConfigManager.getInstance().getServeWechat()
        // 为空的时候才隐藏
        if (TextUtils.isEmpty(wechat)) {
            mViewBinding.flCustomService.visibility = View.GONE
        } else {
            // The listener is attached only when the id is non-empty, and onCopyWechatClick reads
            // it again at tap time, so it copies the current value.
            mViewBinding.llCustomService.setOnClickListener(::onCopyWechatClick)
        }
    }

    override fun createContentView(): View {
        mViewBinding = ActivityAboutBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun refreshUserInfo() {
        val hasNewVersion = UpdateManager.getInstance().hasNewVersion()
        mViewBinding.ivNewVersionTips.visibility = if (hasNewVersion) View.VISIBLE else View.GONE
        // This text is set even when initView has hidden the row because the id was empty.
        mViewBinding.tvCustomerService.text = AppConfigManager.getInstance().getServeWechat()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun showVersion(info: VersionInfo?) {
        // A null result means nothing to offer, so any previously saved update info is cleared.
        if (info == null) {
            UpdateManager.clearUpdateInfo()
            return
        }
        // as valid info is not null at this point
        UpdateManager.getInstance().saveVersionInfo(info)

        // The server's version is passed first and the installed version name second.
        val verCode = info.verCode
        val versionName = AppInfo.getVersionName(false)
        val compare = VersionUtils.compareVersion(verCode, versionName)
        // Any result other than 1 shows the up-to-date toast and returns; otherwise the update
        // dialog below opens.
        if (compare != 1) {
            ToastUtils.showToast("当前已是最新版本")
            return
        }
        // 弹出更新提示框
        DialogHelper.checkForUpdate(this, info, false, true)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCheckUpdateClick(view: View?) {
        presenter.checkVersion()
    }

    private fun onCopyWechatClick(view: View?) {
        val wechat = AppConfigManager.getInstance().getServeWechat()
        // An empty id copies nothing and shows no toast.
        if (wechat.isNotEmpty()) {
            ToastUtils.showToast("客服微信已复制")
            ClipboardUtils.copyToClipboard(wechat)
        }
    }
}
