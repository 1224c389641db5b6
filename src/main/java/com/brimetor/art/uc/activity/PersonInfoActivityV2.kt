/*
 * Displays and edits the signed-in user's profile: avatar, nickname, masked mobile and wallet
 * address, plus the default shipping address, with actions for copying the wallet, opening web
 * pages, managing addresses and logging out. Cached data from UserManager is bound first.
 * Presenter callbacks then chain avatar upload, profile update and profile refresh back into
 * bindUserInfo. Address results come separately through the view model's LiveData, which is
 * observed once in onCreate.
 */
package com.brimetor.art.uc.activity

import art.i8.slhn.R
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.base.common.AlbumUtils
import com.brimetor.art.base.manager.WebViewManager
import com.brimetor.art.uc.address.data.ShipAddressDictData
import com.brimetor.art.uc.address.viewmodel.RequestAddressViewModel
import com.brimetor.art.uc.databinding.ActivityPersonInfoV2Binding
import chat.UserChatHelper
import app.util3.bindClick
import app.util2.ClipboardUtils
import app.dialog3.Dialogs
import event.EventMessage
import app.util2.FileUtils
import app.image2.ImageLoader
import app.util2.LogUtils
import app.common.StringMasker
import mvp.BaseMvpActivity
import app.user.ProfilePresenter
import org.greenrobot.eventbus.EventBus
import router.ArouterNavigator
import span.RoundTagSpan
import result.ApiResult
import app.util2.ToastUtils
import app.util3.TextViewUtil
import app.util3.hasContent
import app.util3.setStatusBarDarkFont
import app.web.ImageUrlUtils
import app.web.WebUrls
import user.UserManager

@Route(path = "/module_uc/activity/personInfoActivity")
class PersonInfoActivityV2 : BaseMvpActivity<ProfilePresenter, ProfilePresenter.ProfileView>(),
    ProfilePresenter.ProfileView {

    private lateinit var viewBinding: ActivityPersonInfoV2Binding
    /**
     * Created before super.onCreate, so any base-class setup that reaches refreshAddressList
     * already finds it set. The safe calls skip the request and the observer while it is null.
     */
    private var addressViewModel: RequestAddressViewModel? = null

    /**
     * Holds the last bound profile. A nickname edit resends headImage, introduction and
     * socialPlatform from these fields so they keep their values. A null bean leaves them
     * unchanged.
     */
    private var userInfo: UserInfoBean? = null
    private var headImage: String? = ""
    private var userName: String? = ""
    private var introduction: String? = ""
    private var socialPlatform: String? = ""

    override fun createContentView(): View {
        viewBinding = ActivityPersonInfoV2Binding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getMvpView(): ProfilePresenter.ProfileView {
        return this
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }

    /**
     * The layout comes from the binding in createContentView, so no resource id is given here.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        addressViewModel = ViewModelProvider(this)[RequestAddressViewModel::class.java]
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate. LiveData hands the latest value to a new active
        // observer, so a result posted earlier still reaches the screen.
        observeAddressData()
    }

    override fun initView() {}

    override fun initData() {
        // Shows the locally cached profile at once. A server refetch happens only after a
        // successful update, in onUpdateResult.
        bindUserInfo(UserManager.getInstance().userInfo)
        // No spinner on first entry. The observer still calls hideLoading on each Success or
        // Failure.
        refreshAddressList(loading = false)
    }

    override fun bindListeners() {
        setStatusBarDarkFont(this, true)
        viewBinding.clLittleImg.setOnClickListener { finish() }

        viewBinding.llPersoninfoImg.setOnClickListener {
            // The picker passes the cropped image path on. Upload starts only for a non-empty
            // path.
            AlbumUtils.pickImage(this) { uploadCropImage(it) }
        }

        viewBinding.linearLayout3.setOnClickListener {
            Dialogs.showInputDialog(
                this,
                viewBinding.clNickName.text.toString()
            ) { name, ok ->
                if (ok) getPresenter().updateUserInfo(headImage, name, introduction, socialPlatform)
            }
        }

        // These three views share one copy action.
        viewBinding.tvCollect.setOnClickListener { copyWalletAddress() }
        viewBinding.ivBankCard.setOnClickListener { copyWalletAddress() }
        viewBinding.llWallte.setOnClickListener { copyWalletAddress() }

        viewBinding.linearLayout4.setOnClickListener { WebViewManager.getInstance().openSecurityCenter(this) }

        viewBinding.clContentLayout.bindClick {
            Navigation.navigate(
                this,
                "/module_uc/fragment/MyAddressListFragment",
                emptyMap<String, String>()
            ) {
                // Runs when the address list returns. It reloads with a spinner because the
                // default address may have changed there.
                refreshAddressList(loading = true)
            }
        }

        viewBinding.llUserAction.setOnClickListener {
            val bundle = Bundle().apply { putString("url", WebUrls.getAboutUrl()) }
            ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", bundle)
        }

        viewBinding.textView4.setOnClickListener {
            Dialogs.showConfirmDialog(this) {
                // This runs before clear() so the user id is still available. Chat logs out only
                // when the id is non-empty.
                if (UserManager.getInstance().userId.isNotEmpty()) {
                    UserChatHelper.onUserLogout(this, UserManager.getInstance().userId)
                }

                // Clear local user data and notify other modules.
                UserManager.getInstance().clear()
                // Posted after clear() so receivers see the user as already logged out.
                EventBus.getDefault().post(EventMessage<Any>(10001002))

                finish()
            }
        }
    }

    override fun showUserInfo(userInfo: UserInfoBean?) {
        bindUserInfo(userInfo)
    }

    override fun onAvatarUploaded(urls: List<String>?) {
        // A null or empty list counts as failure, and no update request is sent.
        if (urls.isNullOrEmpty()) {
            ToastUtils.showToast("头像上传失败")
            return
        }

        // Here the unchanged fields are read from UserManager, unlike the nickname path, which
        // uses this screen's fields.
        val name = UserManager.getInstance().nickName
        val intro = UserManager.getInstance().introduction
        val platform = UserManager.getInstance().socialPlatform

        // Only the first returned URL becomes the new avatar.
        getPresenter().updateUserInfo(urls[0], name, intro, platform)
    }

    override fun onUpdateResult(success: Boolean) {
        // Failure is silent. Success refetches, and showUserInfo rebinds the views.
        if (success) getPresenter().refreshUserInfo()
    }

    private fun uploadCropImage(cropImgUrl: String?) {
        LogUtils.info("##### PersonInfoActivity_cropImgUrl: $cropImgUrl")
        // A null or empty path, such as a cancelled pick, stops before any upload.
        if (cropImgUrl.isNullOrEmpty()) return
        val file = FileUtils.getFileName(cropImgUrl)
        getPresenter().uploadAvatar(file, cropImgUrl)
    }

    private fun bindUserInfo(info: UserInfoBean?) {
        userInfo = info

        // A null bean leaves the avatar, nickname and cached fields as they were. The mobile and
        // wallet lines below are still refreshed.
        info?.let {
            headImage = it.headImage
            userName = it.userName
            introduction = it.introduction
            socialPlatform = it.socialPlatform

            ImageLoader.instance.loadImage(
                this,
                ImageUrlUtils.toImageUrl(headImage),
                R.drawable.default_avatar,
                R.drawable.default_avatar,
                R.drawable.default_avatar,
                viewBinding.ivUserImg
            )
            viewBinding.clNickName.text = userName
        }

        // Both values always come from UserManager, not from the bound bean.
        viewBinding.tvBtnRegister.text = StringMasker.maskMobile(UserManager.getInstance().mobile)
        viewBinding.tvCollect.text = StringMasker.maskIdNumber(UserManager.getInstance().walletAddress)
    }

    private fun copyWalletAddress() {
        val address = UserManager.getInstance().walletAddress
        if (address.isNotEmpty()) {
            ToastUtils.showToast("区块链地址已复制")
            ClipboardUtils.copyToClipboard(address)
        }
    }

    private fun refreshAddressList(loading: Boolean) {
        if (loading) showLoading()
        addressViewModel?.loadDefShipAddress()
    }

    private fun observeAddressData() {
        addressViewModel?.defShipAddressData?.observe(this) { state ->
            when (state) {
                is ApiResult.Success -> {
                    // A payload of another type becomes null. All four fields are then null, and
                    // the empty hint shows.
                    val data = state.data as? ShipAddressDictData
                    hideLoading()
                    showAddressInfo(
                        data?.receiveName,
                        data?.receiveMobile,
                        data?.receiveCity,
                        data?.receiveAddress
                    )
                }
                is ApiResult.Failure -> {
                    hideLoading()
                    // Failure shows the same hint as a missing address.
                    showAddressInfo("", "", "", "")
                }
                else -> {}
            }
        }
    }

    private fun showAddressInfo(
        receiveName: String?,
        receiveMobile: String?,
        receiveCity: String?,
        receiveAddress: String?
    ) {
        // All four parts must have content. If, for example, only the city is empty, the whole
        // address is replaced by the hint in hint color.
        if (receiveName.hasContent() &&
            receiveMobile.hasContent() &&
            receiveCity.hasContent() &&
            receiveAddress.hasContent()
        ) {
            val text = buildAddressText(receiveName, receiveMobile, receiveCity, receiveAddress)
            viewBinding.clDataFailTipTextview.text = text
            viewBinding.clDataFailTipTextview.setTextColor(
                TextViewUtil.getColor(this, R.color.textPrimary)
            )
        } else {
            viewBinding.clDataFailTipTextview.text = getString(R.string.addressEmptyHint)
            viewBinding.clDataFailTipTextview.setTextColor(
                TextViewUtil.getColor(this, R.color.textHint)
            )
        }
    }

    private fun buildAddressText(
        receiveName: String?,
        receiveMobile: String?,
        receiveCity: String?,
        receiveAddress: String?
    ): CharSequence {
        // Both spans cover indices 0 to 2, the two tag characters, drawn at 11 dp.
        // EXCLUSIVE_EXCLUSIVE keeps them from spreading onto text appended later.
        val defaultBuilder = SpannableStringBuilder("默认")
        defaultBuilder.setSpan(
            RoundTagSpan(Color.parseColor("#00CBD7"), Color.WHITE, 4),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        defaultBuilder.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Produces "name maskedMobile tag", a line break, then city and address joined with no
        // separator. For example, city "X" and address "Y" give the second line "XY".
        return SpannableStringBuilder()
            .append(receiveName)
            .append(" ")
            .append(StringMasker.maskMobile(receiveMobile))
            .append(" ")
            .append(defaultBuilder)
            .append("      \n")
            .append(receiveCity)
            .append(receiveAddress)
    }
}
