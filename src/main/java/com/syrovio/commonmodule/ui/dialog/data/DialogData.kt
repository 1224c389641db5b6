package com.syrovio.commonmodule.ui.dialog.data

import java.io.Serializable

/**
 * 弹框数据
 */
data class DialogData(

    /**
     * 信息Icon是否可见
     */
    var contentIconVisible: Boolean? = false,

    /**
     * 标题
     */
    var title: CharSequence? = null,

    /**
     * 标题资源id
     */
    var titleResourceId: Int? = null,

    /**
     * 标题的字体大小
     */
    var titleSize: Float? = null,

    /**
     * 内容
     */
    var content: CharSequence? = null,

    /**
     * 内容布局显示
     */
    var contentGravity: Int? = null,

    /**
     * 内容的字体大小
     */
    var contentSize: Float? = null,

    /**
     * 取消文字
     */
    var cancelName: CharSequence? = null,

    /**
     * 不显示取消
     */
    var cancelInvisible: Boolean? = false,

    /**
     * 确定文字
     */
    var confirmName: CharSequence? = null,

    /**
     * 显示位置
     */
    var gravity: Int? = null,

    /**
     * 是否可取消
     */
    var cancelable: Boolean? = true,

    /**
     * 窗体外部是否可取消
     */
    var canceledOnTouchOutside: Boolean? = true,

    /**
     * 动画资源id
     */
    var animationResId: Int? = null,

    /**
     * 背景透明度
     */
    var dimAmount: Float? = null,

    /**
     * 弹框宽度
     */
    var width: Int? = null,

    /**
     * 弹框高度
     */
    var height: Int? = null,

    /**
     * 布局文件
     */
    val layoutId: Int? = null,

    /**
     * 是否保持意外销毁
     */
    val isRestoreInstance: Boolean = true,

    /**
     * 弹窗圆角
     */
    var radius: Int? = null,

    /**
     * 弹窗左上角圆角
     */
    var topLeftRadius: Int? = null,

    /**
     * 是否隐藏导航栏
     */
    var isHideNav: Boolean? = false,

    /**
     * 是否是深色字体
     */
    var isNavDarkFont: Boolean? = false
) : Serializable
