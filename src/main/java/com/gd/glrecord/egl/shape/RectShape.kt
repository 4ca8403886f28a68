package com.gd.glrecord.egl.shape

/**
 * A quad over the whole viewport, drawn as a triangle strip, with texture coordinates over the
 * whole texture. Both arrays use two values a vertex, as OesTextureProgram reads them with one
 * layout.
 */
class RectShape : GLShape() {
    override val coordsPerVertex: Int = 2

    override val vertices: FloatArray = floatArrayOf(
        -1f, -1f,
        1f, -1f,
        -1f, 1f,
        1f, 1f
    )

    override val texCords: FloatArray = floatArrayOf(
        0f, 0f,
        1f, 0f,
        0f, 1f,
        1f, 1f
    )
}
