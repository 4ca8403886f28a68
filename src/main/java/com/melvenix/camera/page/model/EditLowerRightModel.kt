/*
 * Holds the lower-right watermark state, seeded once from the repository flow's current value, so
 * later repository updates do not reach this new flow.
 */
package com.melvenix.camera.page.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.LRRepository
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow

class EditLowerRightModel(application: Application) : AndroidViewModel(application) {

    /**
     * 默认水印状态
     */
    val lowerRightState: MutableStateFlow<LRData> =
        MutableStateFlow(
            LRRepository.getDataFlow().value
        )

    companion object {
        /**
         *
         * 生成随机的编码（数字+大写字母的随机）
         */
        fun generateSecureCode(codeCount: Int): String {
            val pattern = Pattern.compile(",")
            // Splitting on commas gives 36 one-character strings; the limit of 40 is above that
            // count, so no pieces merge.
            val arr = "0,1,2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z".split(pattern, 40)
            // Each position is picked at random from the 36 characters, so 4 gives something like
            // "7QK2", and 0 or a negative count gives an empty string.
            return (0 until codeCount).map { arr[arr.indices.random()] }.joinToString("")
        }
    }
}
