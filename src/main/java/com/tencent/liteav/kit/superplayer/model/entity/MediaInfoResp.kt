/*
 * Response holder with nullable, defaulted fields, so it can be built with no arguments and
 * serialized.
 */
package com.tencent.liteav.kit.superplayer.model.entity

import java.io.Serializable

data class MediaInfoResp(
	var code: Int? = 0,
	var message: String? = null,
	var requestId: String? = null,
	var version: Int? = 0,
	var context: String? = null,
	var warning: String? = null,
	var media: MediaDTO? = null
): Serializable
