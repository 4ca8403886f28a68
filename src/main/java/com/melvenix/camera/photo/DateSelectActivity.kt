/*
 * Lets the user pick a timestamp for the first photo and a minimum and maximum gap, then fills in
 * a timestamp for each of the remaining item_count − 1 photos by adding a random gap to the
 * previous one. initView builds one TimeItemHolder row per extra photo, then clicks createTime,
 * which writes every generated time into timeMap and into its row. Changing the first time or
 * either interval runs createTime again, while a row's own picker overwrites only that row's
 * entry. Complete sends back the first time plus every timeMap entry, in order, as a JSON list.
 */
package com.melvenix.camera.photo

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityPhotoMainDateSelectBinding
import com.melvenix.camera.databinding.ActivityPhotoMainDateSelectItemBinding
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.wms.fields.date.DatePickerPop
import com.melvenix.wms.utils.format
import com.gd.baselib.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar

class DateSelectActivity : BaseActivity(),CoroutineScope by MainScope() {
    lateinit var binding: ActivityPhotoMainDateSelectBinding

    /**
     * Starts at the moment the activity is created and is the base that every generated time is
     * added to.
     */
    var firstTime = Calendar.getInstance()

    /**
     * Both values are milliseconds: 3661000 is 1 h 1 min 1 s and 14399000 is 3 h 59 min 59 s;
     * values saved in AppSettings replace them in initView.
     */
    var minInterval = 3661000L// 上一张时间到下一张最小间隔值
    var maxInterval = 14399000L// 上一张时间到下一张最大间隔值

    /**
     * Keyed by row index, starting at 0 for the second photo; values are epoch milliseconds.
     */
    var timeMap = hashMapOf<Int, Long>()

    var itemCount = 0
    override fun bindingRoot(): View {
        binding = ActivityPhotoMainDateSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {
        // A missing extra counts as 0, so the screen closes without setting a result.
        itemCount = intent?.getIntExtra("item_count", 0)?:0
        if(itemCount<1){
            finish()
            return
        }
        minInterval = AppSettings.getLong("date_select_min_value", minInterval)
        maxInterval = AppSettings.getLong("date_select_max_value", maxInterval)

        binding.ivBack.setOnClickListener { finish() }

        // Index 0 of the list is always firstTime, followed by timeMap entries 0 through
        // itemCount−2. If any entry is missing, a toast is shown and no result is set. Intervals
        // are saved only on success.
        binding.complete.setOnClickListener {
            val times = arrayListOf<Long>()
            times.add(0, firstTime.timeInMillis)
            repeat(itemCount-1){ index->
                val time = timeMap[index]
                if(time==null){
                    ToastUtils.showLong("请生成水印时间")
                    return@setOnClickListener
                }
                times.add(time)
            }
            AppSettings.putLong("date_select_min_value", minInterval)
            AppSettings.putLong("date_select_max_value", maxInterval)
            val intent = Intent()
            intent.putExtra("time_list", GsonUtils.toJson(times))
            setResult(RESULT_OK,intent)
            finish()
        }

        binding.firstTimeItem.text = firstTime.format("yyyy-MM-dd  HH:mm:ss")
        binding.firstTimeItemGroup.singleClick {
            lifecycleScope.launch {
                DatePickerPop(this@DateSelectActivity, firstTime).showWithResult()?.let {
                    firstTime = it
                    binding.firstTimeItem.text = firstTime.format("yyyy-MM-dd  HH:mm:ss")
                    // Clicking createTime regenerates every row from the new first time, so times
                    // picked by hand in rows are lost.
                    binding.createTime.performClick()
                }
            }
        }

        binding.minGroup.setOnClickListener {
            lifecycleScope.launch {
                IntervalPickerPop(this@DateSelectActivity, false, minInterval, maxInterval).showWithResult()?.let {
                    minInterval = it
                    updateMinIntervalView()
                    // New bounds take effect right away by regenerating all rows.
                    binding.createTime.performClick()
                }
            }
        }

        binding.maxGroup.setOnClickListener {
            lifecycleScope.launch {
                IntervalPickerPop(this@DateSelectActivity, true, minInterval, maxInterval).showWithResult()?.let {
                    maxInterval = it
                    updateMaxIntervalView()
                    binding.createTime.performClick()
                }
            }
        }

        binding.createTime.singleClick {
            // timeItems is empty only when itemCount is 1, because refreshTimeItems returns before
            // building rows.
            if (timeItems.isEmpty()) {// 只有一张照片
                return@singleClick
            }
            var nextTime = firstTime.timeInMillis// 上一张的时间
            timeMap.clear()
            timeItems.forEachIndexed { index, timeItemHolder ->
                val interval = (Math.random() * (maxInterval - minInterval)).toLong() + minInterval
                nextTime += interval
                timeMap[index] = nextTime
                timeItemHolder.bind(nextTime, interval, index)
            }
        }
        updateMaxIntervalView()
        updateMinIntervalView()

        refreshTimeItems()
        binding.createTime.performClick()
    }

    fun updateMaxIntervalView() {
        // Splits milliseconds into whole hours, minutes and seconds and drops leftover
        // milliseconds, e.g. 14399000 gives 3, 59, 59.
        val hour = maxInterval.div(1000 * 60 * 60)
        val minute = (maxInterval - 1000 * 60 * 60 * hour).div(1000 * 60)
        val second = (maxInterval - 1000 * 60 * 60 * hour - 1000 * 60 * minute).div(1000)
        binding.max01.text = "${hour}时"
        binding.max02.text = "${minute}分"
        binding.max03.text = "${second}秒"
    }

    fun updateMinIntervalView() {
        val hour = minInterval.div(1000 * 60 * 60)
        val minute = (minInterval - 1000 * 60 * 60 * hour).div(1000 * 60)
        val second = (minInterval - 1000 * 60 * 60 * hour - 1000 * 60 * minute).div(1000)
        binding.min01.text = "${hour}时"
        binding.min02.text = "${minute}分"
        binding.min03.text = "${second}秒"
    }

    val timeItems = arrayListOf<TimeItemHolder>()

    fun refreshTimeItems() {
        if (itemCount == 1) {
            return
        }
        timeItems.clear()
        timeMap.clear()

        repeat(itemCount.minus(1)) { index ->
            val holder = TimeItemHolder(binding.otherTime)
            // Passing -1 for both values shows the row as blank until createTime fills it.
            holder.bind(-1, -1, index)
            binding.otherTime.addView(holder.binding.root)
            timeItems.add(holder)
        }
    }

    /**
     * One row for a photo after the first. Its click handler reads and writes timeMap at the
     * position set by the last bind call. The picker opens on the row's current time, or on now if
     * none exists.
     */
    inner class TimeItemHolder( parent: ViewGroup) {
        var position = -1

        val binding = ActivityPhotoMainDateSelectItemBinding.inflate(LayoutInflater.from(parent.context))

        init {
            binding.firstTimeItemGroup.setOnClickListener {
                lifecycleScope.launch {
                    val chooseTime = Calendar.getInstance()
                    timeMap[position]?.let {
                        chooseTime.timeInMillis = it
                    }
                    DatePickerPop(this@DateSelectActivity, chooseTime).showWithResult()?.let {
                        timeMap[position] = it.timeInMillis
                        // Passing -1 as the interval hides the random-gap label, because this time
                        // was picked by hand.
                        bind(it.timeInMillis, -1, position)
                    }
                }
            }
        }

        /**
         * timeInSecond is used as epoch milliseconds. The label shows pos + 2 because the first
         * photo has its own row and index 0 is the second photo.
         */
        fun bind(timeInSecond: Long, interval: Long, pos: Int) {
            position = pos
            binding.itemName.text = "第${pos + 2}张水印时间"
            if (timeInSecond == -1L && interval == -1L) {
                // 未生成时间
                invisible(binding.itemTop)
                binding.itemValue.text = ""
                return
            }

            if (interval == -1L) {
                invisible(binding.itemTop)
            } else {
                visible(binding.itemTop)
                val hour = interval.div(1000 * 60 * 60)
                val minute = (interval - 1000 * 60 * 60 * hour).div(1000 * 60)
                val second = (interval - 1000 * 60 * 60 * hour - 1000 * 60 * minute).div(1000)
                binding.itemTop.text = "随机间隔:${hour}小时${minute}分${second}秒"
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInSecond
            binding.itemValue.text = calendar.format("yyyy-MM-dd  HH:mm:ss")
        }
    }
}
