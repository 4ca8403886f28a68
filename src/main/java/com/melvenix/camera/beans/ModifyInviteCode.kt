/*
 * Web API response whose data field is a non-null string.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class ModifyInviteCode(var data: String) : BaseWebApiBean()
