/*
 * Web API response carrying the list of lower-right watermark entries.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

data class LowerRightResponseData(val data: List<LowerRightResponse>) : BaseWebApiBean()
