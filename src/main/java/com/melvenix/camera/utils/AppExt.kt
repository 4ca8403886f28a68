/*
 * Extension helpers used across the app: building query strings, finding the activity behind a
 * context, joining lists into text with different separators, routing to the VIP purchase page
 * with a source tag, wiring click listeners and decoding Base64 images.
 */
package com.melvenix.camera.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.photo.EditPhotoListActivity
import com.gd.baselib.base.BaseViewModel

// 链接参数
// BASE URL + &参数key=参数+参数value
fun BaseViewModel.appendParams(url: String, map: HashMap<String, Any?>): String {
    // Always writes "?&" before the first pair and then strips it. For example, "a" with k=1 and
    // j=2 gives "a?k=1&j=2", while an empty map leaves "a?". Keys and values are appended
    // unencoded, and a null value becomes "null".
    val stringBuilder = StringBuilder()
    stringBuilder.append(url).append("?")
    for ((key, value) in map) {
        stringBuilder.append("&").append(key).append("=").append(value)
    }
    return stringBuilder.toString().replace("?&", "?")
}

/**
 * Walks ContextWrapper base contexts recursively. The AppCompatActivity case must come first
 * because an activity is itself a ContextWrapper. Returns null when the chain ends without one,
 * such as for an application context.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Concatenates the items with no separator, so [a, b] gives "ab".
 */
fun List<*>.listToString(): String {
    val builder = StringBuilder()
    if (size!=0) {
        for (item in this) {
            with(builder) {
                append(item)
            }
        }
    }
    return builder.toString()
}
/**
 * Joins with a full-width comma between items and none after the last. [a, b, c] gives "a，b，c",
 * and an empty list gives "".
 */
fun List<*>.listToStringByDouHao(): String {
    val builder = StringBuilder()
    if (size!=0) {
        forEachIndexed { index, s ->
            if (index!=size-1) {
                with(builder) {
                    append(s)
                    append("，")
                }
            }else{
                with(builder) {
                    append(s)
                }
            }
        }
    }

    return builder.toString()
}
/**
 * Uses the same joining rule with "-", so [a, b, c] gives "a-b-c".
 */
fun List<*>.listToStringByHenXian(): String {
    val builder = StringBuilder()
    if (size!=0) {
        forEachIndexed { index, s ->
            if (index!=size-1) {
                with(builder) {
                    append(s)
                    append("-")
                }
            }else{
                with(builder) {
                    append(s)
                }
            }
        }
    }
    return builder.toString()
}
/**
 * Unlike the joiners above, this puts a space after every item including the last, so [a, b] gives
 * "a b ".
 */
fun List<*>.listToStringWithSpace(): String {
    val builder = StringBuilder()
    if (size!=0) {
        for (item in this) {
            with(builder) {
                append(item)
                append(" ")
            }
        }
    }
    return builder.toString()
}
fun Context.showVipPage(){
    // The source tag depends on the calling screen. On the main screen, camera orientation 0 picks
    // the photo tag and any other value picks the video tag. A context that matches none of the
    // checks sends an empty tag.
    var from = ""
    if (this is MainActivity){
        from = if (CameraManager.getOrientation()==0){
            "paizhao.shuiyin"
        }else{
            "video.shuiyin"
        }
    }else if (this is EditPhotoActivity){
        from = "xiangce.shuiyin"
    }else if (this is EditVideoActivity){
        from = "videoedit.shuiyin"
    } else if (this is EditPhotoListActivity){
        from = "xiangce.shuiyin" //模板编辑
    }

    // A logged-out user goes to the personal center with the "thirdLoginBuyVIP" extra instead of
    // the payment page.
    if (UserManager.isLogIn){
        WebPayActivity.start(this, from)
    }else{
        val intent = Intent(this, PersonCenterActivity::class.java)
        intent.putExtra("extra", "thirdLoginBuyVIP")
        startActivity(intent)
    }
}

/**
 * Passes the delay, 1000 by default, and the block to SingleClickListener.
 */
fun View.singleClick(delayViewClick: Int = 1000, block: (v: View) -> Unit) {
    this.setOnClickListener(SingleClickListener(delayViewClick, block))
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input, and the flags must match how
 * the string was encoded.
 */
fun String.toBitmap(flags: Int=Base64.DEFAULT): Bitmap{
    Base64.decode(this, flags).let {
        return BitmapFactory.decodeByteArray(it, 0, it.size)
    }
}
