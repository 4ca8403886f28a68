package com.melvenix.camera.photo

import android.graphics.Bitmap
import android.view.View
import com.melvenix.camera.databinding.ActivityPhotoMainCropBinding
import com.melvenix.wms.core.VBFullScreenPop
import com.gd.baselib.base.BaseActivity

/**
 * Full-screen crop popup. The result is the cropped bitmap, delivered only when the user confirms.
 */
class PhotoCrop(context: BaseActivity, private val bitmap: Bitmap) :
  VBFullScreenPop<ActivityPhotoMainCropBinding, Bitmap>(
    context,
    ActivityPhotoMainCropBinding::inflate
  ) {
  override fun initView() {
    super.initView()
    // The bitmap is set and laid out before any ratio button can be pressed.
    viewBinding.cropView.withBitmap(bitmap).layoutCrop()
    viewBinding.btnConfirm.setOnClickListener { v ->
      // Handle confirm click
      val croppedBitmap = viewBinding.cropView.getCropBitmap()
      finishWithResult(croppedBitmap)
    }
    viewBinding.btnClose.setOnClickListener { v ->
      // Handle close click
      dismiss()
    }

    viewBinding.btnRatio16x9.setOnClickListener { v ->
      onSelectRatio16x9(v)
    }

    viewBinding.btnRatio9x16.setOnClickListener { v ->
      onSelectRatio9x16(v)
    }

    viewBinding.btnRatio4x3.setOnClickListener { v ->
      onSelectRatio4x3(v)
    }
    viewBinding.btnRatio3x4.setOnClickListener { v ->
      onSelectRatio3x4(v)
    }
    viewBinding.btnRatio1x1.setOnClickListener { v ->
      onSelectRatio1x1(v)
    }
    // Opens with the 3:4 button highlighted.
    updateSelection(viewBinding.btnRatio3x4.id)
  }

  private fun onSelectRatio1x1(v: View) {
    // Each ratio handler applies the ratio to the crop view, then moves the highlight.
    viewBinding.cropView.withRatioType(PhotoCropView.ratio1x1)
    updateSelection(viewBinding.btnRatio1x1.id)
  }

  private fun onSelectRatio3x4(v: View) {
    viewBinding.cropView.withRatioType(PhotoCropView.ratio3x4)
    updateSelection(viewBinding.btnRatio3x4.id)
  }

  private fun onSelectRatio4x3(v: View) {
    viewBinding.cropView.withRatioType(PhotoCropView.ratio4x3)
    updateSelection(viewBinding.btnRatio4x3.id)
  }

  private fun onSelectRatio9x16(v: View) {
    viewBinding.cropView.withRatioType(PhotoCropView.ratio9x16)
    updateSelection(viewBinding.btnRatio9x16.id)
  }

  private fun onSelectRatio16x9(v: View) {
    viewBinding.cropView.withRatioType(PhotoCropView.ratio16x9)
    updateSelection(viewBinding.btnRatio16x9.id)
  }

  /**
   * At most one ratio button ends up selected. An id that matches none of them clears all five.
   */
  fun updateSelection(selectedId: Int) {
    viewBinding.btnRatio3x4.isSelected = selectedId == viewBinding.btnRatio3x4.id
    viewBinding.btnRatio1x1.isSelected = selectedId == viewBinding.btnRatio1x1.id
    viewBinding.btnRatio4x3.isSelected = selectedId == viewBinding.btnRatio4x3.id
    viewBinding.btnRatio9x16.isSelected = selectedId == viewBinding.btnRatio9x16.id
    viewBinding.btnRatio16x9.isSelected = selectedId == viewBinding.btnRatio16x9.id
  }
}
