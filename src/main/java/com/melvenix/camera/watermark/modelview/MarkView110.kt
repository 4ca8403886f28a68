/*
 * Renders watermark layout 110: a header in the theme color showing the title, a body list of
 * "white" items, a half-transparent footer list of "blue" then "user" items, and an optional brand
 * image loaded with Glide. bindData is the main path: it reads the shared mWaterMarkModel, wires
 * both RecyclerViews once, passes color and alpha settings into the two adapters before giving
 * them their lists, then places the brand image. refreshDate, refreshTrends and rebindJwd later
 * update body rows in place, relying on each row's root tag holding its item type. The inner
 * adapter lays out each title one character per cell, five cells per row.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark110Binding
import com.melvenix.camera.databinding.MarkView110Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.MarkConstants
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

open class MarkView110 : BaseMarkView<MarkView110Binding>() {

    /**
     * Body rows use the "65" font value; the footer adapter keeps the constructor default of "85".
     */
    private val bodyAdapter by lazy {
        MarkView110ItemAdapter(font="65")
    }

    /**
     * Guard flag for bindListView; once true, later bindData calls leave layout managers and
     * adapters untouched.
     */
    var isBindListView = false
    private val footerAdapter by lazy {
        MarkView110ItemAdapter()
    }

    /**
     * Runs its setup at most once per instance because of isBindListView, so repeated bindData
     * calls do not replace layout managers or adapters. Item animators are removed so list updates
     * apply without animation.
     */
    private fun bindListView(isOccType:Boolean) {
        if (isBindListView) return
        isBindListView = true
        mBinding?.run {
            bodyRecyclerView.itemAnimator = null
            footerRecyclerView.itemAnimator = null
            markRootView.radius = 4.dp2px.toFloat()
            bodyRecyclerView.layoutManager = LinearLayoutManager(bodyRecyclerView.context)
            footerRecyclerView.layoutManager = LinearLayoutManager(bodyRecyclerView.context)
            bodyRecyclerView.adapter = bodyAdapter
            footerRecyclerView.adapter = footerAdapter
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindData(context:Context) {
        mWaterMarkModel?.run {
           mBinding?.run {
               // After layout, the line count is known: a title that wraps is centered only
               // vertically, while a one-line title is centered both ways.
               getVisibleItemWithClass("title")?.run {
                   buildingName.text = value?.toString()?:""
                   buildingName.post {
                       if(buildingName.lineCount>1){
                           buildingName.gravity = Gravity.CENTER_VERTICAL
                       }else{
                           buildingName.gravity = Gravity.CENTER
                       }
                   }
               }

               // Falls back to MarkConstants.MODE_NONE when there is no SelectAlpha item or its
               // value is null.
               val alphaType = getItemWithType(MarkItemType.SelectAlpha,false)?.value?.toString()?:MarkConstants.MODE_NONE

               bindListView(isOCCModel())
               // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
               // the "#166EFB" default is used only when the ThemeColor item or its value is
               // missing.
               val parseColor = getItemWithType(MarkItemType.ThemeColor,false)?.value?.toString()?.run{
                   Color.parseColor(this)
               }?:Color.parseColor("#166EFB")  // 如果没有就是110默认

               // The adapters only store these settings without notifying, so they are set before
               // setList below, whose rebind then picks up the new alpha and text color.
               bodyAdapter.updateAlpha(alphaType)
               footerAdapter.updateAlpha(alphaType)


               rootBackground.setBackgroundColor(0)
               footerRecyclerView.setPadding(0, 0, 0, 0)
               header.setBackgroundColor(parseColor)
               footerRecyclerView.setBackgroundColor(parseColor.toAlphaColor(0.5f))

               bodyAdapter.updateTextColor(Color.WHITE)
               footerAdapter.updateTextColor(Color.WHITE)

               bodyAdapter.setList(findVisibleItemWithClass("white"))
               // Footer order is fixed: every visible "blue" item comes before every visible
               // "user" item.
               footerAdapter.setList(arrayListOf<MarkItemModel>().apply {
                   addAll(findVisibleItemWithClass("blue"))
                   addAll(findVisibleItemWithClass("user"))
               })

               bodyRecyclerView.visibleWithItemCount()
               footerRecyclerView.visibleWithItemCount()
           }
        }

        //绑定品牌
        mWaterMarkModel?.run {
            // The brand comes from the first item with type 4 whose switch is on; without one the
            // brand image is hidden.
            val brand = this.items?.firstOrNull {
                it.type == 4 && it.isSwitch
            }?.brandValue
            if (brand != null) {
                mBinding?.run {
                    brandImage.visible()
                }
                mBinding?.run {
                    brandImage.alpha = brand.alpha
                    brandImage.translationY = brand.offset.yOffset.toFloat()
                    brandImage.translationX = brand.offset.xOffset.toFloat()
                }
                // Only INSIDE and FOLLOW positions draw the image in this view; any other position
                // hides it.
                if (brand.position == BrandPosition.INSIDE || brand.position == BrandPosition.FOLLOW) {
                    //绘制品牌
                    mBinding?.run {
                        val rImageView = brandImage
                        Glide.with(rImageView).asBitmap().load(brand.brandImage)
                            .transform(
                                StrokeTransformation(
                                    brand.drawBorder,
                                    brand.isRound
                                )
                            )
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Width is sized to 200.dp2px pixels times the brand scale,
                                    // and height keeps the bitmap's aspect ratio. Example: with
                                    // 200.dp2px at 400 px, scale 0.5 and a 400x200 bitmap, scaleX
                                    // = 400 * 0.5 / 400 = 0.5, so the view becomes 200x100.
                                    val cScale = brand.scale
                                    val galleryBase = 200.dp2px.toFloat()
                                    val scaleX = galleryBase * 1f * cScale / resource.getWidth()
                                    val w = resource.getWidth() * scaleX
                                    val h = resource.getHeight() * scaleX
                                    val lp = rImageView.layoutParams
                                    lp.width = w.toInt()
                                    lp.height = h.toInt()
                                    rImageView.layoutParams = lp
                                    rImageView.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                      }
                } else {
                    mBinding?.run {
                        brandImage.gone()
                    }
                }
            } else {
                mBinding?.run {
                    brandImage.gone()
                }
            }
        }
    }

    override fun initView() {

    }

    /**
     * A full rebind re-runs convert for every body row, which reads jwdItem again for type 6 rows.
     */
    override fun rebindJwd(jwdList: List<*>?) {
      bodyAdapter.notifyDataSetChanged()
    }

    /**
     * Only rows currently attached to bodyRecyclerView are visited; convert tags each row root
     * with its item type, so tag 2 marks the date rows. The pattern falls back from the item's
     * dateFormat to the model's, then to "yyyy.MM.dd HH:mm". Nothing happens when the model has no
     * visible Date item.
     */
    override fun refreshDate(date: Date, timeStamp: Long) {
      mBinding?.run {
          mWaterMarkModel?.findVisibleItemWithType(MarkItemType.Date)?.run {
              val children = bodyRecyclerView.children
              children.forEach { child ->
                  if (child.tag == 2) {
                      val tv = ItemMark110Binding.bind(child).value
                      tv.text = DateFormat.format(this.dateFormat ?: mWaterMarkModel?.dateFormat ?: "yyyy.MM.dd HH:mm", date)
                  }
              }
          }
      }
    }

    /**
     * Matches by both type and key, so an item with the same type but a different key is never
     * refreshed.
     */
    override fun refreshTrends(trendsItem: MarkItemModel?) {
        if (trendsItem == null) return

        // 1. 判空，避免无数据时出现异常
        if (bodyAdapter.data.isEmpty()) return

        // 2. 【严谨的过滤】找出和当前类型、当前key都一致的数据
        val item = bodyAdapter.data.firstOrNull { insideItem ->
            insideItem.type == trendsItem.type && insideItem.key == trendsItem.key
        } ?: return // <--- 找不到就直接结束，绝对不会更新错误的布局

        // 3. 找到精准位置
        val index = bodyAdapter.data.indexOf(item)
        if (index < 0) return // 防御性编程

        // 4. 强制更新单条，避免全部更新
        item.refreshTrends()
        // Rebinds just that position, so convert rewrites only the row holding the refreshed item.
        bodyAdapter.notifyItemChanged(index)
    }

    /**
     * Returns early when either the model or the binding is missing, then looks up the brand of
     * the Image-type item.
     */
    override fun setupPingPai(context:Context) {
        mWaterMarkModel ?: return
        mBinding ?: return

        val modelItem = mWaterMarkModel?.getItemWithType(MarkItemType.Image)
        val brand = modelItem?.brandValue

        if(modelItem !=null && brand!=null){
            when (brand.position) {
                BrandPosition.INSIDE -> {}
                else -> {}
            }
        }
    }

    /**
     * The parameter named inflater is a Context; a LayoutInflater is created from it.
     */
    override fun getViewBinding(inflater:Context): MarkView110Binding {
        return MarkView110Binding.inflate(LayoutInflater.from(inflater))
    }

    /**
     * Binds MarkItemModel rows to item_mark_110 through MarkView110ItemHolder.itemBinding.
     * textColor and alphaType are changed through update methods, which take effect on the next
     * bind.
     */
    inner class MarkView110ItemAdapter(private var textColor:Int = Color.WHITE,private val font:String = "85"):BaseQuickAdapter<MarkItemModel, MarkView110ItemHolder>(R.layout.item_mark_110) {

        private var attachedRecyclerView: RecyclerView? = null
        private var alphaType = MarkConstants.MODE_NONE

        /**
         * Places each character of text in its own TextView, five per horizontal row, with a
         * weighted Space between cells so characters spread evenly across the row width. Example:
         * "ABCDEFG" gives a row of A to E with four spaces, then a row of F and G. Null or empty
         * text returns without touching viewGroup.
         */
        fun addItemTitle(viewGroup:LinearLayout,text:String?, titleColor:Int){
            if(text.isNullOrEmpty())return
            //去除所有的child 添加多个行
            viewGroup.removeAllViews()

            var itemCount = 0
            var currentLayout:LinearLayout = LinearLayout(viewGroup.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            viewGroup.addView(currentLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            for (i in text.indices) {
                val char = text[i]
                // A full row of five starts a new horizontal LinearLayout before the next
                // character is added.
                if (itemCount >= 5) {
                    itemCount = 0
                    currentLayout = LinearLayout(viewGroup.context).apply {
                        orientation = LinearLayout.HORIZONTAL
                    }
                    viewGroup.addView(
                        currentLayout,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }

                // Spaces go only between cells, so a row of n characters holds n - 1 equal-weight
                // spaces.
                if(itemCount > 0){
                    val spaceView = Space(viewGroup.context).apply {
                        layoutParams = LinearLayout.LayoutParams(0, 2).apply {
                            weight = 1f
                        }
                    }
                    currentLayout.addView(spaceView)
                }


                val textView = FontTextView(viewGroup.context).apply {
                    setFontPath("fonts/Akshar-Medium.ttf")
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(titleColor)
                }
                currentLayout.addView(textView)
                textView.text = "$char"
                itemCount++
            }
            // 补齐空格逻辑
            if(viewGroup.childCount > 1) {
                if(itemCount >= 2  && itemCount < 5) {
                    val fillCount = 5 - itemCount
                    for (i in 0 until fillCount) {
                        val spaceView = Space(viewGroup.context).apply {
                            layoutParams = LinearLayout.LayoutParams(0, 2).apply { weight = 1f }
                        }
                        currentLayout.addView(spaceView)
                        val tv = FontTextView(viewGroup.context).apply {
                            setFontPath("fonts/Akshar-Medium.ttf")
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            setTextColor(titleColor)
                        }
                        currentLayout.addView(tv)
                        // A fixed placeholder character; invisible() hides it but keeps its
                        // measured width in the layout.
                        tv.text = "哈"
                        tv.invisible()
                    }
                }

            }


        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Keeps the RecyclerView this adapter is attached to; detaching clears it only when
            // the same RecyclerView detaches.
            attachedRecyclerView = recyclerView

        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            if (attachedRecyclerView == recyclerView) {
                attachedRecyclerView = null
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateAlpha(alphaType: String) {
            this.alphaType = alphaType
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateTextColor(textColor:Int) {
            this.textColor = textColor
        }


        /**
         * Every visibility, background and color is reset on each bind because holders are reused.
         * The root tag is set to the item type, which refreshDate uses to find date rows.
         */
        override fun convert(holder: MarkView110ItemHolder, item: MarkItemModel) {
            val binding = holder.itemBinding
            binding.run {
                titleGroup.visible()
                centerText.visible()
                val highlight = item.getFeatureValue("highlight") == true
                // Type 2 rows, the ones refreshDate updates, show no title or centerText, only the
                // value.
                if (item.type == 2) {
                    titleGroup.gone()
                    centerText.gone()
                } else {
                    addItemTitle(titleGroup, item.key, if (highlight) Color.BLACK else textColor)
                }
                root.tag = item.type
                value.text = item.value?.toString() ?: ""
                if (item.type == 6) {
                    // Latitude and longitude rows ask jwdItem for mode 2 of the raw value, then
                    // replace each ASCII comma with a lookalike low comma character.
                    if (jwdItem != null) {
                        //经纬度模式2
                        value.text = (jwdItem?.getJwdValue(2, "${item.value}")?:"").replace(",","‚")
                    } else {
                        value.text = item.value?.toString() ?: ""
                    }
                }else if (item.type ==7) { //温度
                    // Temperature text has every "℃" replaced with "°C".
                    value.text = "${item.value?.toString()?:""}".replace("℃","°C")
                } else {
                    value.text = item.value?.toString() ?: ""
                }

                // Clearing the background keeps a recycled row from keeping the yellow highlight
                // of an earlier item.
                root.background = null
                value.visible()
                remarkGroup.gone()
                // text1 repeats the final value text, and is colored separately because
                // root.children covers only direct children of root.
                text1.text = value.text

                // Highlighted rows get a yellow background and black text, matching the black
                // title color chosen above.
                if (highlight) {
                    root.setBackgroundColor(Color.parseColor("#F3D200"))
                    root.children.forEach {
                        if (it is TextView) {
                            it.setTextColor(Color.BLACK)
                        }
                    }
                    text1.setTextColor(Color.BLACK)
                    remarkLine.setBackgroundResource(R.drawable.mark_110_remark_text_line)
                } else{
                    value.setPadding(0,0,0,0)
                    root.children.forEach {
                        if (it is TextView) {
                            it.setTextColor(textColor)
                        }
                    }
                    text1.setTextColor(textColor)
                    remarkLine.setBackgroundResource(R.drawable.mark_51_remark_text_line)
                }

               //判断当前是不是备注 单独显示处理
                if (item.type == 11 && item.key == "备注"){
                    value.gone()
                    remarkGroup.visible()
                }
            }
        }



    }


}
