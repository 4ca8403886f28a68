package com.melvenix.wms.qrmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix

/**
 * Encodes text into the module matrix of a barcode with ZXing (QR codes for the QR watermark).
 */
class QrMatrixWriter : Writer {

    private val writer = MultiFormatWriter()

    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        writer.encode(contents, format, width, height)

    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix = writer.encode(contents, format, width, height, hints)
}
