/*
 * Mutable integer codes 1 to 6 naming the lower-right watermark kinds.
 */
package com.melvenix.camera.beans

object LowerRightConstants {
    var LR_water_1 = 1 //用户编辑水印
    var LR_water_2 = 2 //门店照相馆
    var LR_water_3 = 3
    var LR_water_4 = 4
    var LR_water_5 = 5
    var LR_water_6 = 6 //已选水印

}
