package listener

import com.brimetor.art.uc.myart.data.ArtFilterMenuChildData

/**
 * The filter drawer's working selection: the chosen children per filter key, and a tap on one
 * child (isSingle is true for a filter whose paramChoiceType is 1).
 */
interface FilterCallback {
    fun getFilterMap(): MutableMap<String, MutableList<ArtFilterMenuChildData?>?>?

    fun onFilterSelected(childKey: String?, isSingle: Boolean, filterItem: ArtFilterMenuChildData?)
}
