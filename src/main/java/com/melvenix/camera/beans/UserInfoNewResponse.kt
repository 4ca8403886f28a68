/*
 * Response wrapper that subclasses BaseWebApiBean and holds a UserResult in data.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class UserInfoNewResponse(var data: UserResult) : BaseWebApiBean()
