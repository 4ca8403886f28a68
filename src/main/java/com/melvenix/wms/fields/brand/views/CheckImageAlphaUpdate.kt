package com.melvenix.wms.fields.brand.views

internal fun checkImageAlphaUpdate(style: EditBrandStyle) {
    // Clears the cut-out path and marks the image transparent; stays null when there is no data.
    style.brandData.value = style.brandData.value?.copy(
        dsPath = null, isAlpha = true
    )
}
