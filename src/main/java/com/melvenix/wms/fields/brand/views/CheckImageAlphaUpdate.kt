package com.melvenix.wms.fields.brand.views

internal fun checkImageAlphaUpdate(style: EditBrandStyle) {
    // Clears the uploaded URL and marks the data modified; stays null when there is no data.
    style.brandData.value = style.brandData.value?.copy(
        ossImageUrl = null, modifyTag = true
    )
}
