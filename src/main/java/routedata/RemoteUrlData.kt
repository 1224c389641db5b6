package routedata

/**
 * A route URL taken apart: path such as "album/detail", its query parameters, and whether it
 * needs a logged-in user.
 */
data class RemoteUrlData(
	val path: String,
	val params: Map<String, String>,
	val needsLogin: Boolean = false,
)
