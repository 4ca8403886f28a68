/*
 * Maps each brand list view type number to the layout it inflates and the holder class that binds
 * it. BRAND_IMAGE and BRAND_SEARCH_IMAGE share BrandMarketImageHolder but use different layouts.
 */
package com.melvenix.wms.core

import com.melvenix.camera.R
import com.melvenix.wms.fields.brand.views.BrandMarketImageHolder
import com.melvenix.wms.fields.brand.views.BrandSearchImageHolder
import com.melvenix.wms.fields.brand.views.BrandSelfImageHolder

enum class BrandViewType(val viewType: Int, val layoutRes: Int, val clz: Class<*>) {
    BRAND_IMAGE(0, R.layout.wms_brand_image_item, BrandMarketImageHolder::class.java),
    BRAND_SELF_IMAGE(1, R.layout.wms_brand_image_self_item, BrandSelfImageHolder::class.java),
    BRAND_SEARCH_ITEM(2, R.layout.wms_brand_image_search_item, BrandSearchImageHolder::class.java),
    BRAND_SEARCH_IMAGE(3, R.layout.wms_brand_image_item2, BrandMarketImageHolder::class.java);
}
