/*
 * Shows a bottom popup where the user picks a picture from the gallery, with cropping, and stores
 * the first chosen media in the watermark model. Tapping ivSelect goes through
 * checkStoragePermission, which either stops at a toast, asks for READ_EXTERNAL_STORAGE, or opens
 * the gallery right away. The gallery result is checked for emptiness and blank paths before the
 * first item of type 4 in waterMarkModel is changed in place. The popup then closes. Tapping
 * ivDown closes it without changes.
 */
package com.melvenix.camera.page.edit.common

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.PopEditPingpaituBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.util.XPopupUtils

class EditPingPaiTuPop(
    var waterMarkModel : WaterMarkModel,
    context: Context
) : BaseBottomPopup(context) {

    /**
     * Inflated lazily without attaching to bottomPopupContainer. The view reaches the popup only
     * through getBindingRoot.
     */
    val mBinding: PopEditPingpaituBinding by lazy {
        PopEditPingpaituBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivSelect.setOnClickListener { checkStoragePermission() }
        mBinding.ivDown.setOnClickListener { dismiss() }
    }
    fun checkStoragePermission() {
        // While this flag is set and the permission is still missing, taps stop at this toast and
        // the permission request below is not shown.
        if (AppSettings.isDenyWriteStorage() && !XXPermissions.isGranted(context, listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))) {
            ToastUtils.showShort("请授予文件读写权限！")
            return
        }
        if (!XXPermissions.isGranted(context, listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))) {
            // The request is asynchronous. The return below makes sure that, on this path,
            // openGallery runs only from onGranted.
            XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // The flag is set on any denial of this permission, whether or not
                            // doNotAskAgain is true.
                            super.onDenied(permissions, doNotAskAgain)
                            if (permissions.contains(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                AppSettings.setDenyWriteStorage(true)
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // Only one permission is requested, so allGranted is false only on a
                            // partial result. In that case nothing opens.
                            if (allGranted) {
                                openGallery()
                            }
                        }
                    })
            return
        }
        openGallery()
    }


    /**
     * 打开相册
     */
    fun openGallery() {
        // 打开裁剪页面
        PictureSelectorHelper.instance().openGalleryWithCropResult(context as Activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (null == result || result.isEmpty()) {
                    ToastUtils.showShort("资源加载失败！")
                    return
                }
                // A null path list ends here with no toast, and the popup stays open.
                val paths = PictureSelectorHelper.instance().medias2Paths(result)?: return
                // Drops blank paths. For example, ["", " ", "/a.jpg"] keeps only "/a.jpg".
                val availablePaths = paths.filter { it.isNotEmpty() && !it.isBlank() }

                if (availablePaths.isEmpty()) {
                    ToastUtils.showShort("未找到合适资源！")
                    return
                }

                // Only the first matching item is changed, and it receives the LocalMedia object
                // result[0] itself. availablePaths only decides whether to get this far. If items
                // is null or has no type 4, nothing changes, but the popup still closes.
                waterMarkModel.items?.find { it.type == 4 }?.apply {
                    this.value = result[0]
                }

                dismiss()

            }

            // Cancelling leaves the popup open and the model untouched.
            override fun onCancel() {}
        })
    }


    override fun getMaxHeight(): Int {
        // Uses 40% of XPopupUtils.getAppHeight, truncated toward zero. For example, 2000 gives 800.
        return (XPopupUtils.getAppHeight(context) * 0.4f).toInt()
    }

    override fun getBindingRoot(): View {
        return mBinding.root
    }


}
