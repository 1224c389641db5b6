package com.brimetor.art.uc.myart.data

import java.io.Serializable

// 我的NFR 权益
data class NfrBenefitData(
    // 权益列表
    val items : List<NfrBenefitListData>? = null,
    // 店铺名称
    val shopName: String? = null,
): Serializable
