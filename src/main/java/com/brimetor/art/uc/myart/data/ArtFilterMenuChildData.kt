/*
 * One filter menu option: the shown text and its value, both nullable and Serializable.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class ArtFilterMenuChildData(
  // 显示
  var text : String? = null,
  // 内容
  var value :String? = null
): Serializable
