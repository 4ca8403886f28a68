/*
 * Base for drawable shapes: subclasses supply vertex and texture-coordinate arrays and the floats
 * per vertex, and the class derives vertex count, byte stride and lazily built direct float
 * buffers in native byte order. Model and texture matrices both start as identity.
 */
package com.gd.glrecord.egl.shape

import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class GLShape {
    val matrix = FloatArray(16).apply { Matrix.setIdentityM(this, 0) }//model 矩阵
    val texMatrix = FloatArray(16).apply { Matrix.setIdentityM(this, 0) }

    abstract val coordsPerVertex: Int // 每个顶点的坐标个数

    /**
     * Example: 12 floats at 3 per vertex gives 4 vertices.
     */
    val vertexCount: Int// 顶点个数
        get() = vertices.size / coordsPerVertex

    val stride: Int// 将要被传入的顶点数据数组的步长
        get() = coordsPerVertex * 4

    abstract val vertices: FloatArray

    abstract val texCords: FloatArray

    /**
     * Built on first access from a copy of vertices, and rewound to position 0 so reading starts
     * at the first coordinate.
     */
    val vertexBuffer by lazy {
        ByteBuffer.allocateDirect(vertices.size * 4).run {
            order(ByteOrder.nativeOrder())  // 与硬件的本地字节顺序相同
            asFloatBuffer().apply {    // 从字节缓冲区创建浮点缓冲区
                put(vertices)          // 添加坐标
                position(0)            // 设置缓冲区以读取第一个坐标
            }
        }
    }

    val texCordBuffer by lazy { //纹理缓存
        ByteBuffer.allocateDirect(texCords.size * 4).run {
            order(ByteOrder.nativeOrder())  // 与硬件的本地字节顺序相同
            asFloatBuffer().apply {    // 从字节缓冲区创建浮点缓冲区
                put(texCords)          // 添加坐标
                position(0)
            }
        }
    }
}
