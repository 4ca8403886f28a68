/*
 * Holds the image URL and the info URL returned together.
 */
package app.model

import app.json.JsonName

data class QRCodeUploadSign(
    @field:JsonName("imageUrl") val imageUrl: String,
    @field:JsonName("infoUrl") val infoUrl: String,
)
