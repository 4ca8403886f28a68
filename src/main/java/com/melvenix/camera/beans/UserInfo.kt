/*
 * Holds a user's account, membership and invitation fields, with helpers that turn numeric status
 * codes into checks and display text. Membership checks combine vipStatus with vipEndDate: code 2
 * counts as lifelong, and code 1 counts only while the parsed end date is still ahead. Only
 * remainCount, vipAdLastTime and the invitation fields can change after construction.
 */
package com.melvenix.camera.beans

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
data class UserInfo(
    // 基础信息
    val id: String,
    val openId: String,
    val nickName: String,
    val headPic: String,
    // 邀请码
    val invitationCode: String,
    // 另一个邀请码
    val anotherInvitationCode: String?,
    // 剩余点数
    var remainCount: Int,
    // 用户的状态
    val userStatus: Int,
    // 会员的状态
    val vipStatus: Int,
    // 会员开始时间
    val vipStartDate: String?,
    // 会员结束时间
    val vipEndDate: String?,
    // 登录方式
    val loginType: Int,
    // 用户的唯一标识
    val uniqueUuid: String,
    // 会员剩余天数
    val countDay: Int,
    // 绑定状态；1:已经绑定
    val bindingStatus: Int,
    // 会员观看广告最后过期时间
    var vipAdLastTime: Long,

    // 邀请现金相关
    var inviteCount: Int?,
    var inviteIncomePending: Double?,
    var inviteIncomeReady: Double?,
    var inviteIncomeGet: Double?,
    var inviteIncomeTaken: Double?,
    var inviteCode: String?,
    var inviteUrl: String?,
    // 邀请的好友，有买点数或VIP的人数
    var invitedPayedCount: Int?,
    // 谁邀请的
    var invitedBy: String?,

    // 绑定平台类型
    var bindPlatformType: Int? = 0
){
    private fun getVipEnd(): Date? {
        // 解析失败时返回 null
        return runCatching {
            // vipEndDate is parsed as yyyy-MM-dd; a null date becomes an empty string, which parse
            // rejects with an exception, so runCatching returns null.
            SimpleDateFormat("yyyy-MM-dd").parse(vipEndDate ?: "")
        }.getOrNull()
    }

    /**
     * 剩余次数
     * @param remainCount Int
     */
    fun setRemainCounts(remainCount: Int) {
        this.remainCount = remainCount
    }

    /**
     * 是否已绑定
     * @return Boolean
     */
    fun isBind(): Boolean {
        return bindingStatus == 1
    }

    /**
     * 是否是终身会员
     * @return Boolean
     */
    fun isInfinityVip(): Boolean {
        return vipStatus == 2
    }

    /**
     * 是否是会员（包含终身会员）
     * @return Boolean
     */
    @SuppressLint("SimpleDateFormat")
    fun isVip(): Boolean {
        return when (vipStatus) {
            // The parsed date is midnight at the start of the end day in the default time zone, so
            // membership stops counting once that day begins.
            1 -> getVipEnd()?.after(Date()) ?: false
            2 -> true
            else -> false
        }
    }

    /**
     * 登录方式转字符串
     * @return String
     */
    fun loginTypeValue(): String {
        // Any code other than 1, 2 or 3 falls back to the guest label.
        return when (loginType) {
            1 -> "微信"
            2 -> "QQ"
            3 -> "苹果"
            else -> "游客登录"
        }
    }

    /**
     * 会员结束时间说明
     * @return String
     */
    fun vipDesc(): String {
        return when (vipStatus) {
            // Inserts the raw vipEndDate text and, unlike isVip, does not check whether that date
            // has passed.
            1 -> "${vipEndDate}到期"
            2 -> "终身会员"
            else -> "您还不是会员"
        }
    }

    /**
     * 会员剩余时间 Int
     */
    fun vipLeftDays(): Int {
        // Returns the stored countDay as is rather than computing it from vipEndDate.
        return countDay
    }

}
