package app.ui.list2

/**
 * @Description: 适配器数据类型
 *
 * @attr bgColor       footer背景色
 * @attr bgRadius      footer背景圆角
 * @attr hintTextColor hint文本颜色
 * @attr hintTextSize  hint文本字体大小
 */
class FooterData(
    val hint: String? = null,
    val itemClickEnable: Boolean = false,

    val bgColor: Int? = null,
    val bgRadius: Float? = null,
    val hintTextColor: Int? = null,
    val hintTextSize: Float? = null
)
