package openscreen

import android.content.Context
import app.util3.hasContent
import com.brimetor.api.base.bean.BannerBean
import com.syrovio.commonmodule.router.navigation.Navigation
import router.albumUrl
import router.mboxUrl

/**
 * Opens what a home banner points at: its link when it has one, else the album (albumType 1) or
 * blind box (albumType 2) named by contentId.
 */
class OpenScreenManager private constructor() {

    companion object {
        private val holder: OpenScreenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OpenScreenManager() }

        @JvmStatic
        fun getInstance(): OpenScreenManager = holder
    }

    fun openBanner(context: Context?, bean: BannerBean?) {
        if (context == null || bean == null) return
        if (bean.url.hasContent()) {
            Navigation.navigate(context, bean.url)
            return
        }
        val contentId = bean.contentId
        if (!contentId.hasContent() || contentId == "0") return
        when (bean.albumType) {
            2 -> Navigation.navigate(context, mboxUrl(contentId, ""))
            else -> Navigation.navigate(context, albumUrl(contentId))
        }
    }
}
