/*
 * Asks the shared API for an upload token with the given JSON parameters, running on the IO
 * dispatcher and returning the response.
 */
package com.melvenix.wms.fields.brand.views

import app.model.StringResponse
import app.net.AppServices
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditBrandStyle.uploadTokenFetch(par: JsonObject): StringResponse? {
    return withContext(Dispatchers.IO) {
        AppServices.hcnApi.getUploadToken(par)
    }
}
