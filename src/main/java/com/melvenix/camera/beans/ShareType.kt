/*
 * Enumerates five share targets: WX, WX_CIRCLE, QQ, QZONE and SAVE.
 */
package com.melvenix.camera.beans

enum class ShareType{
    WX,WX_CIRCLE,QQ,QZONE,SAVE
}
