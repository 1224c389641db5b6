package com.brimetor.art.uc.myart.data

import java.io.Serializable

// 权益码
data class NfrBenefitCodeData(
    var goodsId: String? = null,
    var preferentialId: String? = null,
    var preferentialName: String? = null,// 名称
    var preferentialInfo: String? = null,// 描述
    // 二维码有效期
    val validTime:Int? = null,
    // 二维码
    val qrCode:String? = null,
):Serializable
