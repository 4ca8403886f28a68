/*
 * Renders each MarkItemModel of a watermark as an editable row. convert picks which views show
 * from the item's type: an image or tag for types 4, 21, 23 and 30, an icon with a value for 13
 * and 14, and key, value and switch for the rest. It then hands the row to ItemViewHolder.bind for
 * text and switch state. waterMarkModel feeds ownerTime into bind and decides between the delete
 * and more buttons. The two constructor callbacks are wired once per holder.
 */
package com.melvenix.camera.page.edit

import android.annotation.SuppressLint
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkIconMap
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.core.StrokeTransformation

/**
 * onSwitchCallback gets the new checked state and the row's adapter position. onDeleteCallback
 * gets the row's item.
 */
class ItemAdapter(val onSwitchCallback: (Boolean, Int) -> Unit, val onDeleteCallback: (MarkItemModel) -> Unit) : BaseQuickAdapter<MarkItemModel, ItemViewHolder>(R.layout.item_edit_mark){
    /**
     * Set this before items are shown. It supplies ownerTime to bind and allowDelete for every
     * row.
     */
    var waterMarkModel: WaterMarkModel? = null;
    @SuppressLint("WrongConstant")
    override fun convert(
        holder: ItemViewHolder,
        item: MarkItemModel
    ){
        // These types show the key in tvPinpai with an image or tag instead of tvValue.
        if (item.type == 4 || item.type == 21 || item.type == 23 || item.type == 30) {
            holder.itemBinding.ivIcon.visibility = View.GONE
            holder.itemBinding.tvPinpai.visibility = View.VISIBLE
            holder.itemBinding.tvPinpai.text = item.key
            holder.itemBinding.tvKey.visibility = View.GONE
            holder.itemBinding.switchLanguage.visibility = View.VISIBLE
            holder.itemBinding.tvValue.visibility = View.GONE
            if (item.type == 21) {
                holder.itemBinding.dk.visible()
                holder.itemBinding.pqtAdd.gone()
                // The trimmed value keys WaterMarkIconMap. On a miss, up to two leading characters
                // are shown as text, so "Shanghai" gives "Sh" and "A" stays "A".
                val path = item.value.toString().trim()
                val bd = WaterMarkIconMap.getIconMap()[path]
                if (bd == null) {
                    holder.itemBinding.tagImg.gone()
                    holder.itemBinding.tagTv.visible()
                    holder.itemBinding.tagTv.text =
                        path.substring(0, path.length.coerceAtMost(2))
                } else {
                    holder.itemBinding.tagImg.visible()
                    holder.itemBinding.tagTv.gone()
                    holder.itemBinding.tagImg.setImageResource(bd)
                }
            } else if (item.type == 30) {
                holder.itemBinding.dk.gone()
                holder.itemBinding.pqtAdd.visible()
                Glide.with(context).load(item.value).centerCrop().into(holder.itemBinding.pqtAdd)
            } else {
                holder.itemBinding.dk.gone()
                holder.itemBinding.pqtAdd.visible()
                // Type 23 clears the bitmap first. This stops a reused view from keeping an older
                // image when neither branch below loads one.
                if (item.type == 23) {
                    holder.itemBinding.pqtAdd.setImageBitmap(null)
                }
                // brandValue wins, loaded with its border and round settings. The run block is
                // reached only when brandValue is null, and then value is loaded only if its
                // string is non-empty.
                item.brandValue?.also {
                    Glide.with(context)
                        .load(it.brandImage)
                        .transform(StrokeTransformation(it.drawBorder, it.isRound))
                        .centerCrop()
                        .into(holder.itemBinding.pqtAdd)
                }?: run {
                    item.value?.let {
                        if (it.toString().isNotEmpty()) {
                            Glide.with(context).load(item.value).into(holder.itemBinding.pqtAdd)
                        }
                    }
                }
            }
        } else if (item.type == 13 || item.type == 14) {
            holder.itemBinding.dk.gone()
            holder.itemBinding.ivIcon.visibility = View.VISIBLE
            holder.itemBinding.tvPinpai.visibility = View.GONE
            holder.itemBinding.switchLanguage.visibility = View.GONE
            holder.itemBinding.pqtAdd.visibility = View.GONE
            holder.itemBinding.tvKey.visibility = View.VISIBLE
            holder.itemBinding.tvValue.visibility = View.VISIBLE
        } else if (item.type == 18) {
            holder.itemBinding.dk.gone()
            holder.itemBinding.ivIcon.visibility = View.GONE
            holder.itemBinding.switchLanguage.visibility = View.VISIBLE
            holder.itemBinding.tvPinpai.visibility = View.GONE
            holder.itemBinding.pqtAdd.visibility = View.GONE
            holder.itemBinding.tvKey.visibility = View.VISIBLE
            holder.itemBinding.tvValue.visibility = View.VISIBLE
        } else {
            holder.itemBinding.dk.gone()
            holder.itemBinding.ivIcon.visibility = View.GONE
            holder.itemBinding.switchLanguage.visibility = View.VISIBLE
            holder.itemBinding.tvPinpai.visibility = View.GONE
            holder.itemBinding.pqtAdd.visibility = View.GONE
            holder.itemBinding.tvKey.visibility = View.VISIBLE
            // Rows hide tvValue for type 12 with a blank value and for type 24.
            if(item.type == 12 && item.getValue().isBlank()){
                holder.itemBinding.tvValue.visibility = View.GONE
            } else if(item.type == 24){
                holder.itemBinding.tvValue.visibility = View.GONE
            }
            else {
                holder.itemBinding.tvValue.visibility = View.VISIBLE
            }
        }

        // Runs after visibility is set. bind fills the key, the value and the switch state.
        holder.bind(item, waterMarkModel)
        // Only the item at the last data position hides the v1Se view.
        if (getDefItemCount() - 1 == getItemPosition(item)) {
            holder.itemBinding.v1Se.visibility = View.GONE
        }

        // allowDelete swaps the more icon for the delete button on every row.
        if(waterMarkModel != null && waterMarkModel!!.allowDelete){
            holder.itemBinding.itemDelete.visible()
            holder.itemBinding.ivMore.gone()
        } else {
            holder.itemBinding.itemDelete.gone()
            holder.itemBinding.ivMore.visible()
        }


    }

    override fun onItemViewHolderCreated(viewHolder: ItemViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The listeners read the holder's boundItem when they fire, so they follow each rebind.
        viewHolder.setOnSwitchListener(onSwitchCallback)
        viewHolder.setOnDeleteListener(onDeleteCallback)
    }
}
