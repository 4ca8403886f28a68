/*
 * Response bean carrying upload results as raw JSONObject entries.
 */
package com.melvenix.camera.utils

import com.gd.baselib.base.BaseWebApiBean

import org.json.JSONObject

data class FileUploadResponseData(val data: List<JSONObject>) : BaseWebApiBean()
