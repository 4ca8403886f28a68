/*
 * Screen that edits a UserCard and shows a live preview of it. The card is loaded once from
 * UserCardManager, and every switch, text field and head-image action changes that single instance
 * and then calls UserCardManager.render into the preview binding. initView puts the preview inside
 * this screen, and initData fills the controls from the card before it attaches their listeners.
 * Changes are stored only by onSaveClick, and only after the phone number passes validation.
 */
package com.melvenix.camera.page.edit.user

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.databinding.ActivityEditUserCardLayoutBinding
import com.melvenix.camera.databinding.ActivityEditUserCardViewLayoutBinding
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch

class UserCardActivity : BaseActivity() {

    private val binding: ActivityEditUserCardLayoutBinding by lazy {
        ActivityEditUserCardLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The preview view, built by UserCardManager. Every render call redraws it from card.
     */
    val cardViewBinding: ActivityEditUserCardViewLayoutBinding by lazy {
        UserCardManager.createBinding(this)
    }

    /**
     * Loaded on first access and shared by all handlers. Leaving through onCloseClick drops the
     * edits, because only onSaveClick saves.
     */
    val card: UserCard by lazy {
        UserCardManager.loadUserData()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    /**
     * The phone is checked even when phoneEnable is off, so save is blocked until a valid number
     * is entered.
     */
    fun onSaveClick(view: View) {
        val phone = card.phone
        if (phone.isNullOrEmpty() || phone.length < 11) {
            ToastUtils.showLong("请输入正确的手机号")
            return
        }
        // The regex must match the whole string: 11 digits, starting with 1 and then 3 to 9. For
        // example, 13812345678 passes, but 12812345678 and any 12-digit value fail.
        if (!isValidPhone(phone)) {
            ToastUtils.showLong("请输入正确的手机号")
            return
        }

        UserCardManager.saveUserData(card)
        finish()
    }

    /**
     * Each switch handler flips one visibility flag and re-renders. Nothing is saved until
     * onSaveClick.
     */
    fun onHeadSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.headEnable = isChecked
        UserCardManager.render(cardViewBinding, card)
    }

    fun onNameSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.nameEnable = isChecked
        UserCardManager.render(cardViewBinding, card)
    }

    fun onTeamSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.teamEnable = isChecked
        UserCardManager.render(cardViewBinding, card)
    }

    fun onPhoneSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.phoneEnable = isChecked
        UserCardManager.render(cardViewBinding, card)
    }

    fun onPhoneModelSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.phoneMobileEnable = isChecked
        UserCardManager.render(cardViewBinding, card)
    }

    fun onDeleteHeadClick(view: View) {
        // Launched in lifecycleScope so the suspending dialog result can be awaited without
        // blocking, and the wait is cancelled when the screen is destroyed.
        lifecycleScope.launch {
            val pop = CenterConfirmPop(
                context,
                "",
                "确认删除当前图片",
                "取消",
                "删除"
            )
            // Only an explicit true from the dialog clears the head. Any other result keeps it.
            if (pop.showWithResult() == true) {
                card.head = null
                UserCardManager.render(
                    cardViewBinding,
                    card
                )
                // render only updates the preview, so the add, image and close views of the editor
                // are refreshed separately.
                updateHeadView()
            }
        }

    }

    fun onPickHeadClick(view: View) {
        PictureSelectorHelper
            .instance()
            .openGalleryWithCropImage(
                context as Activity,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {

                    }

                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null || result.isEmpty()) {
                            ToastUtils.showShort("资源加载失败！")
                        }

                        val path = PictureSelectorHelper.instance().medias2Paths(result)
                        if (path.isNullOrEmpty()) {
                            return
                        }

                        // Only the first selected path becomes the head.
                        card.head = path[0]
                        UserCardManager.render(cardViewBinding, card)
                        updateHeadView()
                    }

                }
            )
    }

    fun isValidPhone(mobiles: String): Boolean {
        val p = "1[3456789]\\d{9}".toRegex()
        return p.matches(mobiles)
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { onCloseClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }

        // Each switch gets its state before its listener is attached, so setting it here does not
        // call the handler or re-render.
        binding.switchHead.isChecked = card.headEnable
        binding.switchHead.setOnCheckedChangeListener { buttonView, isChecked ->
            onHeadSwitchChanged(buttonView, isChecked)
        }

        binding.switchName.isChecked = card.nameEnable
        binding.switchName.setOnCheckedChangeListener { buttonView, isChecked ->
            onNameSwitchChanged(buttonView, isChecked)
        }
        binding.switchTeam.isChecked = card.teamEnable
        binding.switchTeam.setOnCheckedChangeListener { buttonView, isChecked ->
            onTeamSwitchChanged(buttonView, isChecked)
        }

        binding.switchPhone.isChecked = card.phoneEnable
        binding.switchPhone.setOnCheckedChangeListener { buttonView, isChecked ->
            onPhoneSwitchChanged(buttonView, isChecked)
        }

        binding.switchPhoneModel.isChecked = card.phoneMobileEnable
        binding.switchPhoneModel.setOnCheckedChangeListener { buttonView, isChecked ->
            onPhoneModelSwitchChanged(buttonView, isChecked)
        }

        //昵称
        binding.name.setText(card.name)
        //手机号
        binding.phone.setText(card.phone)
        //手机型号
        binding.phoneModel.setText(card.phoneMobileString)
        //团队
        binding.team.setText(card.team)


        //头像
        updateHeadView()
        binding.headClose.setOnClickListener {
            onDeleteHeadClick(it)
        }
        binding.headGroup.setOnClickListener {
            onPickHeadClick(it)
        }

        //昵称
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit replaces the card field and redraws the preview. A null Editable sets the
            // field to null.
            override fun afterTextChanged(s: Editable?) {
                card.name = s?.toString()
                UserCardManager.render(cardViewBinding, card)
            }

        })
        //团队
        binding.team.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                card.team = s?.toString()
                UserCardManager.render(cardViewBinding, card)
            }

        })
        //手机号
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                card.phone = s?.toString()
                UserCardManager.render(cardViewBinding, card)
            }

        })
        //手机型号
        binding.phoneModel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                card.phoneMobile = s?.toString()
                UserCardManager.render(cardViewBinding, card)
            }

        })
    }

    override fun initView() {
        binding.cardView.addView(cardViewBinding.root)
    }

    /**
     * Shows the add button when no head path is set. Otherwise it shows the image with its delete
     * button and loads the path into it with Glide.
     */
    private fun updateHeadView() {
        if (card.head.isNullOrEmpty()) {
            //默认图片
            binding.headAdd.visible()
            binding.head.gone()
            binding.headClose.gone()
        } else {
            //选择的图片
            binding.headAdd.gone()
            binding.head.visible()
            binding.headClose.visible()
            Glide.with(binding.root)
                .load(card.head)
                .into(binding.head)
        }
    }

}
