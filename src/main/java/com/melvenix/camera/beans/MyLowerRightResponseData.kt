package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

/**
 * 我的界面，右下功能九宫格返回实体
 */
data class MyLowerRightResponseData(val data:List<MyLowerRightResponse>) : BaseWebApiBean()
