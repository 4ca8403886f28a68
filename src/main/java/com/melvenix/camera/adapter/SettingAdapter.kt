/*
 * Lists setting options as icon-and-label rows built from two parallel arrays, texts and icons,
 * read at the same position. getItemCount uses texts.size, so icons must be at least that long.
 * With isLight set, the row whose icon matches the current flash state in CameraManager is
 * highlighted. Otherwise only the row with the ys_5s_icon_choose icon gets the highlight text
 * colour. Taps go to an optional OnSettingClickListener, and in light mode the whole list is then
 * redrawn so the highlight is recomputed after the listener runs.
 */
package com.melvenix.camera.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.page.CameraManager

class SettingAdapter(
    textList: Array<String>,
    imgList: Array<Int>,
    val isLight: Boolean = false,
) : RecyclerView.Adapter<SettingAdapter.VH>() {

    var texts = textList
    var icons = imgList

    override fun onBindViewHolder(holder: VH, position: Int) {
        val text = texts[position]
        val iconRes = icons[position]
        holder.icon.setImageResource(iconRes)
        if (isLight) {
            // Maps camera state to the icon to light up. An enabled torch wins over flash mode, a
            // missing ImageCapture gives null so nothing is lit, and any mode other than ON or
            // AUTO maps to flash_off.
            val current: Int? = if (CameraManager.torchEnabled)
                R.drawable.flash_torch
            else
                when (CameraManager.imageCapture?.flashMode) {
                    null -> null
                    ImageCapture.FLASH_MODE_ON -> R.drawable.flash_on
                    ImageCapture.FLASH_MODE_AUTO -> R.drawable.flash_auto
                    else -> R.drawable.flash_off
                }
            // Compares drawable resource ids, so a row is lit only when its icon is that exact
            // drawable. Both the icon tint and the text colour switch together.
            if (current != null && current == iconRes) {
                holder.icon.setColorFilter(Color.parseColor("#FFFBCA00"))
                holder.text.setTextColor(Color.parseColor("#FFFBCA00"))
            } else {
                holder.icon.setColorFilter(Color.parseColor("#99FFFFFF"))
                holder.text.setTextColor(Color.parseColor("#99FFFFFF"))
            }
        } else {
            // In this mode the icon's colour filter is not set here; only the text colour changes.
            if (iconRes == R.drawable.ys_5s_icon_choose) {
                holder.text.setTextColor(Color.parseColor("#FFFBCA00"))
            } else {
                holder.text.setTextColor(Color.parseColor("#99FFFFFF"))
            }
        }
        holder.text.text = text
        // The handler captures the position passed to this bind and forwards it to the listener
        // before any redraw.
        holder.itemView.setOnClickListener {
            listener?.onClick(position)
            // 如果是闪光灯设置页，不直接调用notifyItemChanged，而是在listener回调后刷新整个列表
            if (isLight) {
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = texts.size

    /**
     * Swaps both arrays by reference and redraws everything, so the new arrays must line up index
     * for index.
     */
    fun updateItems(textListP: Array<String>, imgListP: Array<Int>) {
        texts = textListP
        icons = imgListP
        notifyDataSetChanged()
    }

    private var listener: OnSettingClickListener? = null

    interface OnSettingClickListener {
        fun onClick(position: Int)
    }

    fun setListener(listener: OnSettingClickListener) {
        this.listener = listener
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_setting)
        val text: TextView = view.findViewById(R.id.tv_setting)
    }
}
