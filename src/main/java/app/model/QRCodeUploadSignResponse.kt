/*
 * Response wrapper that carries a single QRCodeUploadSign as its payload.
 */
package app.model

class QRCodeUploadSignResponse : ApiResponse<QRCodeUploadSign>()
