/*
 * Serializable holder for a nullable sign string and trial-mode flag.
 */
package com.brimetor.api.base.bean

import java.io.Serializable

data class PlayVideoSignResp(
    val sign: String? = "",
    val trialMode: Boolean? = false
) : Serializable
