package plugin

/**
 * Base of the IM module plugins that ServiceRouter hands out.
 */
interface IMPlugin {
    fun getAuthorityList(): List<String>
}
