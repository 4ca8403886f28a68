/*
 * Exposes the generated binding's inflate call for the brand image style layout as a lambda that
 * takes an inflater, an optional parent and an attach flag.
 */
package com.melvenix.wms.fields.brand.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvenix.camera.databinding.WmsBrandImageStyleBinding

internal val BrandStyleInflater =
    { inflater: LayoutInflater, root: ViewGroup?, attach: Boolean ->
        WmsBrandImageStyleBinding.inflate(inflater, root, attach)
    }
