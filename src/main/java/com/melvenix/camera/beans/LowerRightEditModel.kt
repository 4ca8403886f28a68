/*
 * Holds the user's lower-right watermark edits (bottom and right padding, text, scale and alpha),
 * rebuilt from JSON kept in app settings.
 */
package com.melvenix.camera.beans

import com.melvenix.camera.config.AppSettings
import com.google.gson.Gson

class LowerRightEditModel() {

    var markPaddingBottom=0
    var markPaddingRight=0
    var markText:String=""
    var markScale:Float=1f
    var markAlpha:Float=1f

    companion object{
        /**
         * Returns a fresh default model when the saved string is blank; otherwise Gson fills an
         * instance, and fields missing from the JSON keep these defaults.
         */
        fun getModel():LowerRightEditModel{
            var lowerRightUserData=AppSettings.getLowerRightUserData()
            if(lowerRightUserData.isNotBlank()){
                return  Gson().fromJson(lowerRightUserData,LowerRightEditModel::class.java)
            }
            return LowerRightEditModel()
        }
    }
}
