/*
 * Response wrapper that subclasses BaseWebApiBean and holds a UserInfo in data.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class UserInfoResponse(var data: UserInfo) : BaseWebApiBean()
