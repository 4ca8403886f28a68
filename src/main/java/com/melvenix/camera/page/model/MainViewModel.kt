package com.melvenix.camera.page.model

import com.melvenix.camera.App
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.AppUtil
import com.gd.baselib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(
) : BaseViewModel ( App.context) {


    /**
     * 拍照权限校验
     */
    fun checkTakePermission(): Boolean {
        if (!UserManager.isVip && UserManager.remainCount > 1) {
        }
        return true
    }




    /**
     * 上传设备
     */
    fun uploadEquipment() {

        UserManager.upLoadEquipment()
    }


    /**
     * 更新拍照权限
     */
    suspend fun updateTakePermission() = withContext(Dispatchers.IO) {
        // The free-count check runs on the Dispatchers.IO dispatcher, and its result is returned to the
        // caller's context.
        return@withContext AppUtil.haveFreeCount()
    }
}
