/*
 * Sends the background-cleaning request for an image URL through the shared API service on the IO
 * dispatcher and returns its response.
 */
package com.melvenix.wms.fields.brand.views

import app.model.StringResponse
import app.net.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditBrandStyle.cleanDsRequestTask(imageUrl: String): StringResponse {
    return withContext(Dispatchers.IO) {
        AppServices.hcnApi.cleanDs(imageUrl)
    }
}
