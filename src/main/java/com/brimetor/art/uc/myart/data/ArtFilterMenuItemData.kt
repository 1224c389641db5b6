/*
 * One filter menu group with its key, name, Int choice type and list of ArtFilterMenuChildData
 * options; every field is nullable and defaults to null.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class ArtFilterMenuItemData(
    // 类型标识
    var paramTypeKey: String? = null,
    // 名称
    var paramTypeName: String? = null,
    // 是否单选多选
    var paramChoiceType: Int? = null,
    // 单个MENU子菜单
    var paramValues: List<ArtFilterMenuChildData>? = null
) : Serializable
