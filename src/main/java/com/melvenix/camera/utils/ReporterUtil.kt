/*
 * Reports analytics events and remote log lines. Each click or impression method passes a fixed
 * event name to reportEvent, which turns its paired string arguments into a map and hands both to
 * EventTracker.track. lowerRightExchange first derives a numeric success value from a response.
 * Separately, reportE wraps a message as an ERROR JSON record, and reportLog posts any string with
 * the current user's unique id to the /api/appLog endpoint, ignoring the reply.
 */
package com.melvenix.camera.utils

import androidx.annotation.Keep
import com.melvenix.camera.beans.LowerRightResponse
import com.melvenix.camera.config.UserManager
import analytics.EventTracker
import api.ApiUrls
import app.http.HttpUtils
import callback.WebApiCallback
import com.gd.baselib.base.BaseWebApiBean
import org.json.JSONObject
import java.util.HashMap

@Keep
object ReporterUtil {

    private val TAG = "ReportEvent"

    fun showTakePhotoPreview() {
        reportEvent("paizhao.page.IM")
    }

    /**
     * 点拍照按钮
     * click
     */
    fun takePhoto() {
        reportEvent("paizhao.CK")
    }

    fun takePhoto43() {
        reportEvent("43bili.IM")
    }

    fun takePhoto916() {
        reportEvent("916bili.IM")
    }

    /**
     * 开启定时拍照
     */
    fun clickDelayTakePhoto() {
        reportEvent("yanchipai.CK")
    }

    /**
     * 点击屏幕水印
     */
    fun clickScreenWaterMark() {
        reportEvent("pingmushuiyin.CK")
    }

    /**
     * 重新拍照
     */
    fun clickRetakePhoto() {
        reportEvent("paizhao.restart.CK")
    }

    /**
     * 分享
     */
    fun clickShare() {
        reportEvent("paizhao.share.CK")
    }

    /**
     * 下载
     */
    fun clickDownload() {
        reportEvent("paizhao.download.CK")
    }

    /**
     * 打开相册
     * click
     */
    fun openPhotoAlbum() {
        reportEvent("xiangce.CK")
    }

    /**
     * 点击水印
     * click
     */
    fun clickWaterMark() {
        reportEvent("shuiyin.CK")
    }

    /**
     * 点击增加自定义水印
     * click
     */
    fun clickEditPhotoCustom() {
        reportEvent("xiangce.zidingyi.CK")
    }

    /**
     * 点击自定义
     * click
     */
    fun customClick() {
        reportEvent("zidingyi.CK")
    }

    /**
     * 点击右下角水印
     * click
     */
    fun clickLowerRightMark() {
        reportEvent("youxiajiao.CK")
    }

    /**
     * 点击不添加右下角水印
     * click
     */
    fun clickNoLowerRightMark() {
        reportEvent("youxiajiao.no.CK")
    }

    /**
     * 点击保存右下角水印
     * click
     */
    fun clickSaveLowerRightMark() {
        reportEvent("youxiajiao.save.CK")
    }

    /**
     * 选择右下角水印类型（1-5）
     */
    fun chooseLowerRightMark(markType: Int) {
        // Types 1 to 5 each select one fixed event name; any other value selects the empty-string
        // branch, which is still passed to reportEvent.
        reportEvent(
            when (markType) {
                1 -> "youxiaojiao.ndmz.CK"
                2 -> "youxiaojiao.zhenshi.CK"
                3 -> "youxiaojiao.jinrixiangji.CK"
                4 -> "youxiaojiao.tx.CK"
                5 -> "youxiaojiao.yuandao.CK"
                else -> ""
            }
        )
    }

    /**
     * 水印列表
     * open
     */
    fun showLowerRightMarkPop() {
        reportEvent("youxiajiao.IM")
    }

    fun clickUpLowerRightMark() {
        reportEvent("youxiajiao.up.CK")
    }

    /**
     * success 取值：1 自定义标题与原标题相同；3 替换关键词后与原标题相同；2 其他
     */
    fun lowerRightExchange(response: LowerRightResponse?) {
        // A null id counts as 0, so a null response or one without a positive id reports nothing.
        if (response != null && (response.id ?: 0) > 0) {
            // Exact equality is checked first, so identical titles give 1 even when a replacement
            // would also match.
            val type = when {
                response.customMarkTitle == response.markTitle -> {
                    1
                }
                // For example, a customMarkTitle of 今日打卡 becomes 修改打卡 after the first replace; if
                // markTitle is 修改打卡, the type is 3. The false argument makes the match
                // case-sensitive.
                response.customMarkTitle.replace("今日", "修改", false) == response.markTitle ||
                        response.customMarkTitle.replace("元道", "修改", false) == response.markTitle -> {
                    3
                }
                else -> {
                    2
                }
            }
            // The type is sent as a string under the key success, for example success=3.
            reportEvent("youxiajiao.tihuan", "success", type.toString())
        }
    }

    /**
     * 点击我的
     * click
     */
    fun clickMy() {
        reportEvent("wode.CK")
    }

    /**
     * 点击设置
     * click
     */
    fun clickSetting() {
        reportEvent("set.CK")
    }

    /**
     * 点击摄像机旋转
     * click
     */
    fun clickCameraSwitch() {
        reportEvent("jingtoufanzhuan.CK")
    }

    /**
     * 点击编辑页面保存
     * click
     */
    fun clickEditPhotoSave() {
        reportEvent("xiangce.save.CK")
    }

    /**
     * 点击选图页面下一步
     * click
     */
    fun clickPhotoChooseNext() {
        reportEvent("xiangce.next.CK")
    }

    /**
     * 点击拍照页面返回
     * click
     */
    fun clickTakePhotoBack() {
        reportEvent("paizhao.back.CK")
    }

    /**
     * 点击我的页面客服
     * click
     */
    fun clickCustomerService() {
        reportEvent("kefu.CK")
    }

    /**
     * 点击闪光灯常亮
     */
    fun clickFlashLightAlways() {
        reportEvent("shanguangdeng.changliang.CK")
    }

    /**
     * 点击闪光灯
     */
    fun clickFlashLight() {
        reportEvent("shanguangdeng.CK")
    }

    /**
     * App主入口进入打点
     */
    fun homeIm() {
        reportEvent("home.IM")
    }

    /**
     * 图片编辑
     * 编辑页面选择编辑水印或者编辑右下角水印
     * 编辑页面水印-屏幕水印
     */
    fun clickEditPhotoLowerRight() {
        reportEvent("xiangce.youxiajiao.CK")

    }

    fun clickEditPhotoScreenWaterMark() {
        reportEvent("xiangce.pingmushuiyin.CK")
    }

    fun clickEditPhotoWaterMark() {
        reportEvent("xiangce.shuiyin.CK")
    }

    /**
     * keyValue 为成对的键、值，键或值为空的一对会被跳过
     */
    fun reportEvent(eventName: String, vararg keyValue: String) {
        // A HashMap is used, so a key repeated later in keyValue overwrites the earlier value.
        val values = HashMap<String, String>()
        // This walks even indexes as keys: ("a","1","c","") gives {a=1}, because the pair with an
        // empty value is skipped.
        for (ix in 0 until keyValue.size step 2) {
            // An odd trailing key has no value and is dropped, so ("a","1","b") gives {a=1}.
            if (ix + 1 >= keyValue.size) break
            if (!keyValue[ix].isNullOrEmpty() && !keyValue[ix + 1].isNullOrEmpty()) {
                values[keyValue[ix]] = keyValue[ix + 1]
            }
        }
        EventTracker.track(
            eventName, values
        )
    }

    fun reportE(log: String) {
        val error = HashMap<String, String>()
        error["level"] = "ERROR"
        error["info"] = log
        // The cast selects the Map constructor, producing a record such as
        // {"level":"ERROR","info":"..."}; the key order is not fixed.
        val record = JSONObject(error as Map<*, *>).toString()
        reportLog(record)
    }

    fun reportLog(log: String) {
        try {
            val logParams = HashMap<String, String?>()
            // uid is null when no user is held by UserManager.
            logParams["uid"] = UserManager.user?.uniqueUuid
            logParams["logContent"] = log
            // Both callbacks are empty, so the outcome of the post is not observed by callers.
            HttpUtils.postJsonObjectWithHandler(
                ApiUrls.buildUrl("/api/appLog"),
                JSONObject(logParams),
                null,
                object : WebApiCallback<BaseWebApiBean> {
                    override fun onError(errorMsg: String?) {
                    }

                    override fun onSucceed(webApiBean: BaseWebApiBean?) {
                    }
                })
        } catch (e: Exception) {
            // The catch covers only exceptions thrown while building or starting the request;
            // later failures reach onError instead.
            e.printStackTrace()
        }
    }
}
