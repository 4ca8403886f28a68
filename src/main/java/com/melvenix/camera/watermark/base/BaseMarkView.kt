/*
 * Base class for watermark overlays built on a ViewBinding. bindView creates the subclass binding
 * once, stores the model, runs the subclass hooks in a fixed order (initView, bindData,
 * refreshDate through refreshTime, then refreshUI), and wraps the root in a normal or fullscreen
 * container that carries a VIP tag. While that container is attached to a window, a Handler loop
 * refreshes the time every 500 ms, TrendsHelper is enabled, and user data is observed.
 * TrendsHelper callbacks send item changes to rebindJwd or refreshTrends. Two top-level helpers
 * build rounded-rectangle drawables.
 */
package com.melvenix.camera.watermark.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.FullMarkBaseBinding
import com.melvenix.camera.databinding.MarkBaseBinding
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.edit.TrendsHelper
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.showVipPage
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.dayTakeCount.TakeStore

import java.util.Date

import com.bumptech.glide.load.engine.DiskCacheStrategy

//时间、方向角等随着时间变化而变化的元素
@Keep
abstract class BaseMarkView<T : ViewBinding> {
    companion object{
        const val TAG = "BaseMarkView"
    }

    //Ratio列表上或者缩放上，是否能够更改比例大小,
    open fun canRatio(): Boolean {
        // When this returns true, bindView stores this instance on the wrapper under
        // R.id.item_tag.
        return false
    }
    //方向：更换对应的方向图标
    open fun changeDirection(direction: Boolean) {
        // This only records the flag in isV through setDirectionValue; nothing in this class
        // redraws for it.
        setDirectionValue(direction)
    }

    //自定义视图数据的根视图
    var mBinding: T? = null
    /**
     * bindView reassigns this on every call, even when the binding already exists, so a later call
     * with null clears it.
     */
    var mWaterMarkModel: WaterMarkModel? = null
    // The model being bound, readable while getViewBinding runs (before mWaterMarkModel is set)
    var layoutModel: WaterMarkModel? = null
    //原始经纬度item
    var jwdItem: MarkItemModel? = null
    //baseView内使用基本模型保存的基础数据,如上次绘制时间，方向
    var isV: Boolean = true //是否是垂直方向,主要是导航章切换
    /**
     * This is an offset in milliseconds: each refreshTime adds 500, and date adds it to
     * GlobalData.myMarkTimeStamp.
     */
    private var userSetTime = 0L//用户设置的时间
    private var hasJudged = false

    val trendsHelper by lazy { TrendsHelper() }

    /**
     * The init block reads trendsHelper, so the lazy helper is created together with the view.
     */
    init {
        // 趋势数据变化时：经纬度项重新绑定，其余刷新数据
        trendsHelper.trendsCallback = onModelChange@{ model, jwdNeedUpdate ->
            if (model?.type == 6) {
                jwdItem = model
                if (model.rebindJwdData()) {
                    rebindJwd(model.jwdData)
                }
                return@onModelChange
            }
            // Every other item, including null, goes to refreshTrends, which by default reruns
            // bindData on the whole binding.
            this.refreshTrends(model)
        }
    }

    //自定义视图数据的根视图
    fun bindView(
        context: Context,
        waterMarkModel: WaterMarkModel?,
        container: ViewGroup?,
    ): View? {
        // The binding is created only once; later calls reuse it and only re-run the binding steps
        // below.
        if (mBinding == null) {
            if (waterMarkModel == null) {
                return null
            }
            // This is set before getViewBinding so a subclass can read the model while it
            // inflates.
            layoutModel = waterMarkModel

            //binding
            mBinding = if (container == null) {
                getViewBinding(context)
            } else if (waterMarkModel.fullScreen) {
                getViewBindingWithContainer(context, container)
            } else {
                getViewBinding(context)
            }
        }
        mWaterMarkModel = waterMarkModel
        //修正模板倍数
        waterMarkModel?.fixScale()
        //基础绑定
        initView()
        //对时间 方向角等
        mWaterMarkModel?.let { model ->
            jwdItem = model.items?.firstOrNull { item -> item.type == 6 }
            //调整
            trendsHelper.applyModel(mWaterMarkModel, true)
            //绑定数据
            bindData(context)
            // The first refresh already advances userSetTime by 500.
            refreshTime()
        } ?: kotlin.run {
            LogUtils.vTag(TAG, "model：${this.javaClass.simpleName}, mWaterMarkModel == null")
        }
        //初始化宽度和缩放
        initScaleAndWidth()
        //VIP
        setupVipMark()
        //品牌水印
        setupPingPai(context)
        //更新总体视图
        refreshUI()
        // The root is detached from any previous wrapper first, because Android throws
        // IllegalStateException when a view that still has a parent is added to another.
        if (mBinding != null) {
            (mBinding!!.root.parent as? ViewGroup)?.removeView(mBinding!!.root)
            // 1. 准备容器并填充内容
            val fullContainer: ViewGroup

            if (!(waterMarkModel?.fullScreen?:false)) {
                fullContainer = MarkBaseBinding.inflate(LayoutInflater.from(context), container, false).apply {
                    // VIP 标签点击事件
                    this.vipFlag.singleClick {
                        ToastUtils.showLong("开通会员可去除VIP标签")
                        context.showVipPage()
                    }
                    content.addView(mBinding!!.root)

                    // The wrapper root copies the content's width and height, so both share the
                    // same size.
                    val contentParams = mBinding!!.root.layoutParams
                    root.layoutParams.apply {
                        if (this != null) {
                            this.width = contentParams.width
                            this.height = contentParams.height
                        }
                    }
                    root.tag = "normal"
                }.root
            } else {
                fullContainer = FullMarkBaseBinding.inflate(LayoutInflater.from(context), container, false).apply {
                    // VIP 标签点击事件
                    vipFlag.singleClick {
                        ToastUtils.showLong("开通会员可去除VIP标签")
                        context.showVipPage()
                    }
                    content.addView(mBinding!!.root)
                    root.tag = "fullscreen"
                }.root
            }

            // 2. 设置由于模板缩放带来的倍率
            waterMarkModel?.scaleX?.also { scale ->
                fullContainer.apply {
                    scaleX = scale
                    scaleY = scale
                }
            }

            // 3. 设置一些tag和逻辑
            if (waterMarkModel?.isOCCModel() == true) {
                fullContainer.setTag(R.id.tv_key, "occ")
            }
            if(canRatio()){
                fullContainer.setTag(R.id.item_tag, this@BaseMarkView)
            }
            // The module id is stored as a string, and a null id becomes "null".
            fullContainer.setTag(R.id.DATA_MODULE_ID, getModuleId().toString())
            //添加监听器
            fullContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    // Attaching starts the clock loop, enables trends and observes user data.
                    // Detaching undoes all three, which matters for observeForever, because that
                    // observer is not lifecycle-bound.
                    this@BaseMarkView.startLoop()
                    trendsHelper.enable()
                    UserManager.userLiveData.observeForever(vipUpdate)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    this@BaseMarkView.stopLoop()
                    trendsHelper.disable()
                    UserManager.userLiveData.removeObserver(vipUpdate)
                }

                private val vipUpdate = Observer<UserInfo> {
                    // The VIP flag is hidden for VIP users or when remainCount is above 1. For
                    // example, remainCount 1 for a non-VIP user keeps the flag visible.
                    val isShowVip = UserManager.isVip || UserManager.remainCount > 1
                    fullContainer.findViewById<View>(R.id.vipFlag)?.isVisible = !isShowVip
                }
            })
            return fullContainer
        }
        return null
    }

    //更新时间
    @SuppressLint("SimpleDateFormat")
    private fun refreshTime() {
        // For example, with myMarkTimeStamp 10000 (not equal to now) and four ticks, userSetTime
        // is 2000 and date returns 12000.
        userSetTime += 500
        val myDate = date
        refreshDate(myDate, myDate.time)
        // The date is posted to TakeStore only when the model has no fixed ownerTime.
        if (mWaterMarkModel?.ownerTime == null){
            TakeStore.postDate(myDate)
        }
    }

    //更新日期值
    abstract fun refreshDate(date: Date, time: Long)

    //设置vip
    @SuppressLint("RestrictedApi")
    private fun setupVipMark() {
        try {
            mBinding?.root?.findViewById<ImageView>(R.id.iv_vip)?.gone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun startLoop() {
        // Removing pending callbacks first keeps repeated attaches from stacking several loops.
        stopLoop()
        mHandler.postDelayed(mRunnable, 500)
    }

    fun stopLoop() {
        //停止
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * instances must be created on a thread that has a Looper.
     */
    private val mHandler = Handler()
    private val mRunnable = Runnable {
        //循环处理的内容
        refreshTime()
        //时间在刷新：界面和记录
        if (ActivityUtils.getTopActivity() !is EditPhotoActivity){
            // The loop reschedules itself unless EditPhotoActivity is on top. Once the runnable
            // finds it on top, the clock stops until startLoop is called again, for example on
            // re-attach.
            startLoop()
        }
    }

    //设置绑定视图的宽度
    fun setWidth(width: Int, view: ViewGroup) {
        // This replaces the existing layout params entirely and uses WRAP_CONTENT for the height,
        // so margins or other params set earlier are lost.
        val param = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.width = width
        }
        view.layoutParams = param
    }

    //系统页面初始化:无法判断什么时候初始化完毕,所以一般用于初始化样式
    abstract fun initView()

    //初始化宽度和缩放
    private fun initScaleAndWidth() {
        // Only the view tagged "resize-view" is resized. It gets MATCH_PARENT (-1) for OCC models
        // and otherwise scaleW, falling back to defaultWidthPx.
        mWaterMarkModel?.apply {
            if (defaultWidth > 0 && scaleW != null && mBinding != null) {
                mBinding?.root?.let { rootView ->
                    rootView.findViewWithTag<View>("resize-view")?.also { resizeView ->
                        resizeView.layoutParams = resizeView.layoutParams.also {
                            it.width = if (isOCCModel()) -1 else scaleW ?: defaultWidthPx
                        }
                    }
                }
            } else if (isOCCModel() && mBinding != null) {
                mBinding?.root?.let { rootView ->
                    rootView.findViewWithTag<View>("resize-view")?.also { resizeView ->
                        resizeView.layoutParams = resizeView.layoutParams.also {
                            it.width = -1
                        }
                    }
                }
            }
        }
    }

    //日期
    val date : Date get() {
      // A model's ownerTime takes priority. Otherwise the global stamp is used, with userSetTime
      // added only when the stamp differs from GlobalData.getTimenNowMilli().
      return  mWaterMarkModel?.ownerTime?.let { Date(it) }
            ?: if (GlobalData.myMarkTimeStamp == GlobalData.getTimenNowMilli()) {
                Date(GlobalData.myMarkTimeStamp)
            } else {
                Date(GlobalData.myMarkTimeStamp + userSetTime)
            }
    }

    //通用模型id
    fun getModuleId() : Int? {
        return mWaterMarkModel?.moduleId
    }

    //是 OCC模式
    fun isOCCModel() : Boolean {
        return mWaterMarkModel?.isOCCModel()?: false
    }

    //设置方向的值
    fun setDirectionValue(isV: Boolean) {
        this.isV = isV
    }

    //返回根视图的Binding
    abstract fun getViewBinding(context: Context): T
    //丰富上下文文本留下容器
    open fun getViewBindingWithContainer(context: Context, container: ViewGroup?) : T?{
        return  null
    }
    //绑定对应的数据
    abstract fun bindData(context: Context)

    //更新试图的整体状态:比如选中等
    open fun refreshUI(){}

    //品牌logo
    open fun setupPingPai(context: Context){
        setupCirclePingPai(context)
    }

    /**
     * The brand image is configured only when an ImageView with id iv_pingpai exists and the model
     * has a type-4 item. Without that item, visibility is left unchanged.
     */
    open fun setupCirclePingPai(context: Context, borderWidth: Int = 6.dp2px) {
        // Without a bound mBinding there is no image to set up.
        val mImageView = mBinding?.root?.findViewById<ImageView>(R.id.iv_pingpai)
        if (mImageView != null) {
            mWaterMarkModel?.items?.find { it.type == 4 }?.let { item ->
                if (item.isSwitch) {
                    val it = item.brandValue
                    if (it != null && it.position == BrandPosition.INSIDE) {
                        // Measuring with UNSPECIFIED lets the image report its natural size before
                        // translation and loading.
                        mImageView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        mImageView.alpha = it.alpha
                        mImageView.visibility = View.VISIBLE
                        //位移
                        mImageView.translationY = it.offset.yOffset.toFloat()
                        mImageView.translationX = it.offset.xOffset.toFloat()
                        // Glide loads the brand image as a Bitmap, applies a border or round
                        // stroke, and caches the transformed resource on disk.
                        Glide.with(context)
                            .asBitmap()
                            .load(it.brandImage)
                            .transform(StrokeTransformation(it.drawBorder, it.isRound))
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The height keeps the bitmap's aspect ratio at
                                    // brandImageWidth. For example, width 120 with a 200x100
                                    // bitmap gives 120 / 200 * 100 = 60.
                                    val height: Float = item.brandImageWidth * 1f / resource.width * resource.height
                                    setWidthAndHeight(item.brandImageWidth, height.toInt(), mImageView)
                                    mImageView.setImageBitmap(resource)
                                }

                                // Clearing the request does nothing here, so the last bitmap stays
                                // on the ImageView.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    } else {
                        // The image is hidden when the brand is switched on but has no value or is
                        // not placed INSIDE.
                        mImageView.visibility = View.GONE
                    }
                } else {
                    mImageView.visibility = View.GONE
                }
            }
        }
    }

    //设置宽度和高度
    fun setWidthAndHeight(width: Int, height: Int, view: ImageView) {
        view.layoutParams = view.layoutParams.also {
            it.width = width
            it.height = height
        }
    }

    //实际设置的是高度
    fun setWidth(height: Int, view: ImageView) {
        // Calls that pass an ImageView resolve to this overload rather than the ViewGroup one.
        view.layoutParams = view.layoutParams.also {
            it.height = height
        }
    }

    //设置高度
    fun setHeight(height: Int, view: ImageView) {
        view.layoutParams = view.layoutParams.also {
            it.height = height
        }
    }

    //修改绑定的经纬度
    open fun rebindJwd(list: List<*>?){}
    //当趋势管理器中model变化之后，对需要更新的进行UI更新
    open fun refreshTrends(model: MarkItemModel?) {
        // The default redraws by calling bindData with the root's context and ignores which item
        // changed.
        mBinding?.root?.apply {
            bindData(context = this.context)
        }
    }
}

fun Any.createRoundDrawable(radius: Int, bgColor:Int):Drawable {
    // The radius is given in dp and converted with App.context. The receiver is unused, so this
    // can be called from any object.
    val real = dp2px(App.context,radius).toFloat()
    // RoundRectShape takes eight values, an x and y radius for each of the four corners, so every
    // corner gets the same rounding.
    val radii = floatArrayOf(
        real,
        real,
        real,
        real,
        real,
        real,
        real,
        real
    )

    // With null inner rect and radii, the shape is a solid rounded rectangle with no cut-out.
    val rr = RoundRectShape(radii, null, null)
    val rd = ShapeDrawable(rr)

    rd.paint.color = bgColor
    rd.paint.style = Paint.Style.FILL
    return rd
}

fun Any.createRoundDrawable1(radius: Int, startColor:Int, endColor:Int):Drawable {
    // The corner set-up is the same as in createRoundDrawable, but the fill comes from a gradient
    // shader instead of a single color.
    val real = dp2px(App.context,radius).toFloat()
    val radii = floatArrayOf(
        real,
        real,
        real,
        real,
        real,
        real,
        real,
        real
    )

    val rr = RoundRectShape(radii, null, null)
    val rd = ShapeDrawable(rr)

    rd.paint.color = Color.TRANSPARENT
    rd.paint.style = Paint.Style.FILL
    // The gradient runs from pixel (0,0) to (300,200) whatever the drawable's bounds are. CLAMP
    // repeats the end colors past that line, so a large drawable shows mostly endColor.
    rd.paint.shader = LinearGradient(0f,0f, 300f,200f, startColor, endColor, Shader.TileMode.CLAMP)
    return rd
}
