/*
 * Persists a user card as JSON in a multi-process MMKV store and renders it into an inflated card
 * layout. loadUserData falls back to a default UserCard whenever the stored string is missing or
 * unparsable, and saveUserData writes the JSON before posting the card to liveData so observers
 * can rebuild. render picks between two arrangements by counting text fields that are both enabled
 * and non-empty: bindLayoutOne gives each field its own view, while bindLayoutTwo packs up to two
 * values into fixed slots. Both binders handle the head area the same way, showing initials when
 * no head image is set.
 */
package com.melvenix.camera.page.edit.user

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.databinding.ActivityEditUserCardViewLayoutBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.tencent.mmkv.MMKV

object UserCardManager {
    /**
     * Multi-process mode lets several processes read and write the same store, and the whole card
     * lives under the single HOME key.
     */
    private val mmkv = MMKV.mmkvWithID("user_card_profile", MMKV.MULTI_PROCESS_MODE)
    private const val HOME: String = "user_data"
    /**
     * Starts without a value, so observers only fire after the first saveUserData call.
     */
    val liveData by lazy { MutableLiveData<UserCard>() }
    /**
     * Shows group1 and hides group2, then toggles each text view on its own: a view is visible
     * only when its enable flag is true and its text is non-empty.
     */
    fun bindLayoutOne(
        binding: ActivityEditUserCardViewLayoutBinding,
        userCard: UserCard = loadUserData()
    ) {
        visible(binding.group1)
        gone(binding.group2)
        var showName = userCard.showName
        var showPhone = userCard.showPhone
        var showMobile = userCard.phoneMobileString
        var team = userCard.team
        if (userCard.headEnable) {
            visible(binding.headGroup)
            val head = userCard.head
            if (head.isNullOrEmpty()) {
                gone(binding.userHead)
                gone(binding.userHeadGroup)
                visible(binding.noHeadImageGroup)
                if (showName.isNullOrEmpty()) {
                    binding.noHeadImageUser.text = "昵称"
                } else {
                    // Without a head image, the last two characters of the name act as initials;
                    // for example "Zhang" gives "ng", and a one-character name is shown whole
                    // because the max with 0 keeps the start index from going negative.
                    binding.noHeadImageUser.text = showName.let {
                        val max = it.length
                        val min = kotlin.math.max(0, max - 2)
                        it.substring(min, max)
                    }
                }
            } else {
                visible(binding.userHead)
                visible(binding.userHeadGroup)
                gone(binding.noHeadImageGroup)
                Glide.with(binding.root)
                    .load(userCard.head).into(binding.userHead)
            }
        } else {
            gone(binding.headGroup)
        }
        if (userCard.nameEnable && !showName.isNullOrEmpty()) {
            visible(binding.userName)
            binding.userName.text = showName
        } else {
            gone(binding.userName)
        }
        if (userCard.teamEnable && !team.isNullOrEmpty()) {
            visible(binding.userTeam)
            binding.userTeam.text = team
        } else {
            gone(binding.userTeam)
        }
        if (userCard.phoneEnable && !showPhone.isNullOrEmpty()) {
            visible(binding.userPhone)
            binding.userPhone.text = showPhone
        } else {
            gone(binding.userPhone)
        }
        if (userCard.phoneMobileEnable && !showMobile.isNullOrEmpty()) {
            visible(binding.userPhoneModel)
            binding.userPhoneModel.text = showMobile
        } else {
            gone(binding.userPhoneModel)
        }

    }

    /**
     * Mirrors bindLayoutOne's head handling with the views suffixed 1, but hides group1 and shows
     * group2.
     */
    fun bindLayoutTwo(binding: ActivityEditUserCardViewLayoutBinding, item: UserCard = loadUserData()) {
        gone(binding.group1)
        visible(binding.group2)
        var showName: CharSequence? = item.showName
        var showPhone: CharSequence? = item.showPhone
        var showModel: CharSequence? = item.phoneMobileString
        var show1: CharSequence? = item.team
        if (item.headEnable) {
            visible(binding.headGroup1)
            val head = item.head
            if (head.isNullOrEmpty()) {
                gone(binding.userHead1)
                gone(binding.userHeadGroup1)
                visible(binding.noHeadImageGroup1)
                if (showName.isNullOrEmpty()) {
                    binding.noHeadImageUser1.text = "昵称"
                } else {
                    binding.noHeadImageUser1.text = showName.let {
                        val max = it.length
                        val min = kotlin.math.max(0, max - 2)
                        it.substring(min, max)
                    }
                }
            } else {
                visible(binding.userHead1)
                visible(binding.userHeadGroup1)
                gone(binding.noHeadImageGroup1)
                Glide.with(binding.root)
                    .load(item.head).into(binding.userHead1)
            }
        } else {
            gone(binding.headGroup1)
        }
        // The first shown value goes to item1 (name) or item2, the last further one to item3
        val nameShown = !showName.isNullOrEmpty() && item.nameEnable
        // Clearing a hidden name lets the chain below treat it exactly like an empty one.
        if (!nameShown) showName = null
        var trailing: CharSequence? = null
        // Each step carries forward the first shown value in the order name, team, phone, model
        // and moves any later shown value into trailing. For example, name "Li" plus phone "123"
        // ends with showModel "Li" and trailing "123", while a team "A" alone ends with showModel
        // "A" and no trailing.
        if (!show1.isNullOrEmpty() && item.teamEnable) {
            if (!showName.isNullOrEmpty()) {
                trailing = show1
                show1 = showName
            }
        } else show1 = showName

        if (!showPhone.isNullOrEmpty() && item.phoneEnable) {
            if (!show1.isNullOrEmpty()) {
                trailing = showPhone
                showPhone = show1
            }
        } else showPhone = show1

        if (!showModel.isNullOrEmpty() && item.phoneMobileEnable) {
            if (!showPhone.isNullOrEmpty()) {
                trailing = showModel
                showModel = showPhone
            }
        } else showModel = showPhone


        // All three slots are hidden first so a rebind leaves no stale text; if nothing is shown
        // the method stops here, leaving only the head area visible.
        gone(binding.group2Item1);gone(binding.group2Item2);gone(binding.group2Item3)
        if (showModel.isNullOrEmpty()) return
        // A shown name is always the first value, so only it uses item1, and any other first value
        // goes to item2.
        if (nameShown) {
            visible(binding.group2Item1)
            binding.group2Item1.setText(showModel)
        } else{
            visible(binding.group2Item2)
            binding.group2Item2.setText(showModel)
        }
        if (!trailing.isNullOrEmpty()){
            visible(binding.group2Item3)
            binding.group2Item3.setText(trailing)
        }
    }

    fun render(binding: ActivityEditUserCardViewLayoutBinding, data: UserCard = loadUserData()){
        // The head flag counts here, so a card with only the head enabled still renders.
        if (!hasAnyEnabled(data)){
            gone(binding.getRoot())
            return
        }
        visible(binding.getRoot())
        val showName = data.showName
        val showPhone = data.showPhone
        val showModel = data.phoneMobileString
        val team = data.team
        // Counts enabled, non-empty text fields, leaving out the head. Name, phone and team gives
        // 3 and selects bindLayoutOne; two or fewer go to bindLayoutTwo, whose slots hold at most
        // two values.
        var group = 0
        if (data.nameEnable&&!showName.isNullOrEmpty()){
            group = 1
        }
        if (data.phoneEnable&&!showPhone.isNullOrEmpty()){
            group++
        }
        if (data.phoneMobileEnable&&!showModel.isNullOrEmpty()){
            group++
        }
        if (data.teamEnable&&!team.isNullOrEmpty()){
            group++
        }

        if (group > 2){
            bindLayoutOne(binding, data)
        } else {
            bindLayoutTwo(binding, data)
        }
    }

    /**
     * Inflates without a parent and renders from storage, so each call reads the saved card and
     * returns a new binding.
     */
    fun createBinding(context: Context): ActivityEditUserCardViewLayoutBinding {
        val binding = ActivityEditUserCardViewLayoutBinding
            .inflate(LayoutInflater.from(context))
        render(binding)
        return binding
    }

    /**
     * Returns a default UserCard when the key is absent or empty, when Gson yields null, or when
     * parsing throws.
     */
    fun loadUserData(): UserCard {
        val decodeString: String? = mmkv.decodeString(HOME)
        if (!decodeString.isNullOrEmpty()) {
            try {
                return GsonUtils.fromJson(decodeString, UserCard::class.java) ?: UserCard()
            } catch (ignored: Throwable) {
                return UserCard()
            }
        }
        return UserCard()
    }

    fun hasAnyEnabled(data: UserCard = loadUserData()): Boolean {
        return data.teamEnable
                || data.phoneEnable
                || data.phoneMobileEnable
                || data.nameEnable
                || data.headEnable
    }

    fun saveUserData(user: UserCard) {
        // The store is written before posting, so an observer that reloads through loadUserData
        // reads the new card; postValue delivers on the main thread after this returns.
        mmkv.encode(HOME, GsonUtils.toJson(user))
        liveData.postValue(user)
    }
}
