/*
 * Shows a bitmap in a full-screen crop view and lets the user choose one of five aspect ratios
 * before taking the cropped result. Each ratio button sets the crop view's rType from a
 * PhotoCropView factory and calls layoutCrop again, then updateSelection highlights only that
 * button. The done button passes the crop view's getCropBitmap output to finishWithResult, and the
 * back button closes the popup without a result.
 */
package com.melvenix.camera.photo

import android.graphics.Bitmap
import android.view.View
import com.melvenix.camera.databinding.ActivityPhotoMainCropBinding
import com.melvenix.wms.core.VBFullScreenPop
import com.gd.baselib.base.BaseActivity

class PhotoCrop(context: BaseActivity, private val bitmap: Bitmap) :
  VBFullScreenPop<ActivityPhotoMainCropBinding, Bitmap>(
    context,
    ActivityPhotoMainCropBinding::inflate
  ) {
  override fun onCreate() {
    super.onCreate()
    // The bitmap is assigned before layoutCrop runs, the same order the ratio handlers follow with
    // rType: set the property first, then lay out the crop again.
    viewBinding.cropImage.apply { this.bitmap = this@PhotoCrop.bitmap }.layoutCrop()
    viewBinding.complete.setOnClickListener { v ->
      // Handle confirm click
      val croppedBitmap = viewBinding.cropImage.getCropBitmap()
      finishWithResult(croppedBitmap)
    }
    viewBinding.ivBack.setOnClickListener { v ->
      // Handle close click
      dismiss()
    }

    viewBinding.rectType169.setOnClickListener { v ->
      onSelectRatio16x9(v)
    }

    viewBinding.rectType916.setOnClickListener { v ->
      onSelectRatio9x16(v)
    }

    viewBinding.rectType43.setOnClickListener { v ->
      onSelectRatio4x3(v)
    }
    viewBinding.rectType34.setOnClickListener { v ->
      onSelectRatio3x4(v)
    }
    viewBinding.rectType11.setOnClickListener { v ->
      onSelectRatio1x1(v)
    }
    // Highlights the 3:4 button when the popup opens. This call only changes selection state and
    // does not set rType.
    updateSelection(viewBinding.rectType34.id)
  }

  private fun onSelectRatio1x1(v: View) {
    viewBinding.cropImage.apply { rType = PhotoCropView.getRatio1x1() }.layoutCrop()
    updateSelection(viewBinding.rectType11.id)
  }

  private fun onSelectRatio3x4(v: View) {
    viewBinding.cropImage.apply { rType = PhotoCropView.getRatio3x4() }.layoutCrop()
    updateSelection(viewBinding.rectType34.id)
  }

  private fun onSelectRatio4x3(v: View) {
    viewBinding.cropImage.apply { rType = PhotoCropView.getRatio4x3() }.layoutCrop()
    updateSelection(viewBinding.rectType43.id)
  }

  private fun onSelectRatio9x16(v: View) {
    viewBinding.cropImage.apply { rType = PhotoCropView.getRatio9x16() }.layoutCrop()
    updateSelection(viewBinding.rectType916.id)
  }

  private fun onSelectRatio16x9(v: View) {
    viewBinding.cropImage.apply { rType = PhotoCropView.getRatio16x9() }.layoutCrop()
    updateSelection(viewBinding.rectType169.id)
  }

  /**
   * Compares the given id with each of the five ratio buttons, so exactly one is selected when the
   * id matches a button, and none are selected for any other id.
   */
  fun updateSelection(selectedId: Int) {
    viewBinding.rectType34.isSelected = selectedId == viewBinding.rectType34.id
    viewBinding.rectType11.isSelected = selectedId == viewBinding.rectType11.id
    viewBinding.rectType43.isSelected = selectedId == viewBinding.rectType43.id
    viewBinding.rectType916.isSelected = selectedId == viewBinding.rectType916.id
    viewBinding.rectType169.isSelected = selectedId == viewBinding.rectType169.id
  }
}
