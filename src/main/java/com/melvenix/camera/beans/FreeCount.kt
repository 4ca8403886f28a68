/*
 * Web API response whose data field carries a single integer count.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

data class FreeCount(var data: Int) : BaseWebApiBean()
