/*
 * Holds a user's profile as read-only nullable fields; buyNum, sellNum and creatorlNum are
 * strings, not numbers, so callers must parse them before any arithmetic.
 */
package com.brimetor.art.uc.myart.data

import java.io.Serializable

data class UserInfoData(
    val uid: String? = null,
    val userName: String? = null,
    val headImage: String? = null,
    val introduction: String? = null,
    val socialPlatform: String? = null,
    val walletAddress: String? = null,
    val walletType: Int? = null,
    val buyNum: String? = null,
    val sellNum: String? = null,
    val creatorlNum: String? = null,
    ) : Serializable
