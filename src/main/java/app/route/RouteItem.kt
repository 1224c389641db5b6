package app.route

/**
 * One named route, set up inside RouteConfig.routerItem {}: the page path it opens, the
 * parameters it takes ("、"-separated) and a description. Hidden entries have no page: they are
 * function tasks such as "share".
 */
class RouteItem {

    var path: String? = null
        private set
    var name: String? = null
        private set
    var params: String? = null
        private set
    var description: String? = null
        private set
    var hidden: Boolean = false
        private set

    val isFunctionTask: Boolean
        get() = hidden

    fun path(path: String) {
        this.path = path
    }

    fun name(name: String) {
        this.name = name
    }

    fun params(params: String) {
        this.params = params
    }

    fun description(description: String) {
        this.description = description
    }

    fun hidden(hidden: Boolean) {
        this.hidden = hidden
    }
}
