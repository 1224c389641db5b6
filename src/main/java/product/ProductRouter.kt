package product

import android.content.Context
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.syrovio.commonmodule.router.navigation.Navigation
import router.albumUrl

/**
 * Opens the page of a first-release album card: the album detail behind the page router's
 * "album" entry.
 */
object ProductRouter {

    fun openProduct(context: Context?, data: ArtGoodsDetailData?) {
        val albumId = data?.albumId ?: return
        Navigation.navigate(context, albumUrl(albumId.toString()))
    }
}
