/*
 * Turns a watermark module id into a view by loading the class MarkView plus that id from the
 * modelview package through reflection and binding a WaterMarkModel to it. isSupportMark uses the
 * same name lookup to test whether such a class exists, and needBlock combines it with the online
 * filter list and the user's VIP state to decide whether a mark must be hidden.
 */
package com.melvenix.camera.watermark

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.WaterMarkModel

@Keep
object WaterMarkFactory {

    fun createWaterMarkById(useMarkId: Int): BaseMarkView<*>? {
        LogUtils.v("WaterMarkManager，useMarkId = $useMarkId")

        var baseMarkView: BaseMarkView<*>? = null
        try {
            // Id 12 resolves to modelview.MarkView12; the class needs a no-argument constructor,
            // and the caught failures are printed and leave the result null.
            baseMarkView =
                Class.forName("com.melvenix.camera.watermark.modelview.MarkView$useMarkId").newInstance() as BaseMarkView<*>
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return baseMarkView
    }

    fun createWaterMarkView(context: Context, container: ViewGroup?, model: WaterMarkModel?): View? {
        var view: View? = null
        if (model == null) return view
        val baseMarkView = createWaterMarkById(model.moduleId)
        if (baseMarkView != null) {
            view = baseMarkView.bindView(context, model, container)
        }
        return view
    }

    @Keep
    fun isSupportMark(id : String?) : Boolean {
        if(id.isNullOrBlank()){
            return false
        }
        return kotlin.runCatching {
            Class.forName("com.melvenix.camera.watermark.modelview.MarkView$id")
        }.isSuccess
    }

    fun needBlock(id: String?) : Boolean{
        if(id.isNullOrBlank()){
            return true
        }
        AppOnlineConfig.run {
            // Filter mode two is checked first, so it blocks only non-VIP users even if mode one
            // is also set; a listed id that is not blocked here still goes through the support
            // check below.
            if(isMarkFilterIdListed(id)){
                //屏蔽
                if(isMarkFilterModeTwo){
                    if(!UserManager.isVip){
                        return true
                    }
                }
                else if(isMarkFilterModeOne){
                    return true
                }
            }
        }

        // 无法适配，屏蔽
        if(!isSupportMark(id)){
            return true
        }
        return false
    }
}
