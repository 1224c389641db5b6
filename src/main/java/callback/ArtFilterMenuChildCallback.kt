package callback

import com.brimetor.art.uc.myart.data.ArtFilterMenuChildData

/**
 * One filter row's children: which of them are selected, and a tap on one.
 */
interface ArtFilterMenuChildCallback {
    fun getSelectedChildren(): List<ArtFilterMenuChildData>?

    fun onChildClick(childItem: ArtFilterMenuChildData)
}
