/*
 * Groups an album name and owner code with a nullable, reassignable list of NfrBenefitData
 * entries.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class NfrSingleBenefitData(
    val albumName: String? = null,
    val owner: Int? = null,
    var shops: List<NfrBenefitData>? = null,
) : Serializable
