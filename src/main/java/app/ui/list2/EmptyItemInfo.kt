package app.ui.list2

/**
 * @Description: 适配器数据类型
 *
 * @attr type 空条目类型标记：0 表示数据为空，1 表示加载失败
 */
class EmptyItemInfo(val type: Int? = null, val marginTop: Int? = null)
