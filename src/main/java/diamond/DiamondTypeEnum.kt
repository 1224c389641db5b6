package diamond

import app.config.AppConfigManager

/**
 * One kind of diamond (points) the server knows, by its diamondType. Names and icons are not in
 * the app: they come with the remote config's pointIcons list, so a type the config does not
 * list has an empty label and icon.
 */
class DiamondTypeEnum private constructor(
    val type: Int,
    val label: String,
    val iconUrl: String
) {

    companion object {

        @JvmStatic
        fun fromType(type: Int?): DiamondTypeEnum {
            val value = type ?: 0
            val config = AppConfigManager.getInstance().pointIcons?.firstOrNull { it?.diamondType == value }
            return DiamondTypeEnum(value, config?.name ?: "", config?.url ?: "")
        }
    }
}
