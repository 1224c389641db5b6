package v9

/**
 * One entry of the Mine tab's free-trade menu grid: its click code, icon and title.
 */
data class MineMenuItem(
    val type: Int,
    val icon: Int,
    val title: String
)
