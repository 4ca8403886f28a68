/*
 * Shows a horizontal list of lower-right watermark templates and writes the chosen one into a
 * view-model state that the host activity shares. buildDataList makes the rows: a custom-image
 * entry (template -1), a template-0 entry, then fixed templates filtered by an id list from online
 * config. The row matching the current state takes that state's title, user name and image.
 * Tapping a row copies its fields into the state; if the custom-image row has no image yet,
 * storage permission and a cropped gallery image are requested first. Row actions go through
 * handleItemAction, which either opens a text-edit popup or clears the image, then updates the
 * state or refreshes just that row.
 */
package com.melvenix.camera.page.lowerright

import com.hjq.permissions.XXPermissions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvenix.camera.adapter.LowerRightAdapter
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.databinding.FragmentEditLowerRightMarkBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.lowerright.LRSecure
import com.melvenix.camera.lowerright.Offset
import com.melvenix.camera.page.model.EditLowerRightModel
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.utils.dp
import com.gd.baselib.base.BaseFragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EditLowerRightMarkFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightMarkBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so every fragment of the same activity reads and writes the same
     * lowerRightState.
     */
    private val viewModel: EditLowerRightModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initData(context: Context?) {
    }

    private val adapter by lazy {
        // The callback receives a row and an action code; a null action is ignored, and the
        // suspend edit runs in lifecycleScope.
        LowerRightAdapter({ data, act ->
            lifecycleScope.launch {
                act?.let { editItem(data, it) }
            }
        }, buildDataList().apply {
            // 更新当前正在编辑的模板
            forEach {
                // Read once, when the adapter is first built in initView, so later state changes
                // do not reach these fields; for example, a state on template 13 puts its edited
                // title on the template-13 row.
                val state = viewModel.lowerRightState.value
                if (state != null && state.template == it.template) {
                    it.title = state.title
                    it.userName = state.userName
                    it.image = state.image
                }
            }
        }).apply {
            setOnItemClickListener { baseAdapter, _, position ->
                lifecycleScope.launch {
                    val item = baseAdapter.getItem(position) as LRData
                    // Only the custom-image row with no image opens the picker. A denied
                    // permission or a cancelled pick returns here, before the state is touched, so
                    // the selection stays unchanged.
                    if (item.template == -1 && item.image == null) {
                        val image = choosePhoto() ?: return@launch
                        item.image = image
                        // Persisting the path lets the next buildDataList restore it through
                        // getSavedJson.
                        LRRepository.setSavedJson(image)
                    }
                    // The item's template fields replace those of the state being edited.
                    viewModel.lowerRightState.value = viewModel.lowerRightState.value.copy(
                        title = item.title,
                        userName = item.userName,
                        template = item.template,
                        secure = item.secure,
                        image = item.image,
                        childId = item.childId
                    )
                }
            }
        }
    }

    override fun initView(view: View?) {
        binding.recyclerView.apply {
            adapter = this@EditLowerRightMarkFragment.adapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Applied to every row, including the last one.
                    outRect.right = 8.dp
                }
            })
        }
        // Runs once before the next draw, after the list has its rows. Template 17 appears twice,
        // so indexOfFirst scrolls to the first of the two; if no row matches, the result is -1 and
        // nothing scrolls.
        binding.recyclerView.doOnPreDraw {
            // 滚动到当前选中的模板
            val template = viewModel.lowerRightState.value?.template
            val position = adapter.data.indexOfFirst { it.template == template }
            if (position >= 0) {
                binding.recyclerView.scrollToPosition(position)
            }
        }
        lifecycleScope.launch {
            // collectLatest drops an unfinished refresh when a newer state arrives. Setting the
            // selection redraws the rows of the old and the new template.
            viewModel.lowerRightState.collectLatest {
                // Each state emitted, including ones set by this fragment, becomes the adapter's
                // selection.
                adapter.selectedData = it
            }
        }

        // 默认选中模板
        lifecycleScope.launch {
            // A single snapshot of the repository value, not a collection, so later changes do not
            // trigger this again.
            val data = LRRepository.getDataFlow().value
            if (data?.template == -2 && AppConstants.limitedState.value != true) {
                // Index 1 is always the template-0 row, because buildDataList adds it second
                // without filtering.
                val item = adapter.getItemOrNull(1)
                if (item != null) {
                    viewModel.lowerRightState.value = viewModel.lowerRightState.value.copy(
                        title = item.title,
                        userName = item.userName,
                        template = item.template,
                        secure = item.secure,
                        image = item.image,
                        childId = item.childId
                    )
                    // Opens the text popup on the newly selected row with focus index 2 and no
                    // keyboard.
                    handleItemAction(item, 0, 2, false)
                }
            }
        }
    }

    /**
     * Builds a fresh list on each call. The -1 and 0 rows are always present; every other row
     * passes through the config filter.
     */
    fun buildDataList(): MutableList<LRData> {
        val dataList = ArrayList<LRData>()
        // Example: "13##17" gives ["13", "17"], which drops template 13 and both template-17 rows.
        // A null config gives a null list, and nothing is filtered.
        val markFilterIds = AppOnlineConfig.markFilterIds?.split("#")?.filterTo(ArrayList()) { it.isNotEmpty() }

        // 默认 -1
        dataList.add(LRData("", "", template = -1, image = LRRepository.getSavedJson()))
        // 已选中的模板 0
        dataList.add(LRData("", "", template = 0, secure = LRSecure(textOuter = false)))

        // 模板 1-17
        addUnlessExcluded(
            LRData(
                "好改水印",
                "",
                template = 13,
                secure = LRSecure(textOuter = true),
                style = 1
            ), dataList, markFilterIds
        )
        addUnlessExcluded(
            LRData(
                "好改水印",
                "",
                template = 17,
                secure = LRSecure(textOuter = true),
                style = 1
            ),
            dataList, markFilterIds
        )
        // Differs from the previous row only by childId. The filter matches template numbers only,
        // so both rows are kept or dropped together.
        addUnlessExcluded(
            LRData(
                "好改水印",
                "",
                template = 17,
                secure = LRSecure(textOuter = true),
                style = 1,
                childId = 1
            ),
            dataList, markFilterIds
        )
        addUnlessExcluded(
            LRData(
                "好改水印",
                "",
                template = 14,
                secure = LRSecure(textOuter = true),
                style = 1
            ),
            dataList, markFilterIds
        )
        addUnlessExcluded(LRData("好改水印", "", template = 1), dataList, markFilterIds)
        addUnlessExcluded(LRData("好改水印", "", template = 12), dataList, markFilterIds)

        addUnlessExcluded(LRData("好改相机", "", template = 2), dataList, markFilterIds)
        addUnlessExcluded(LRData("好改水印相机", "", template = 10), dataList, markFilterIds)
        addUnlessExcluded(LRData("好改水印相机", "", template = 11), dataList, markFilterIds)

        addUnlessExcluded(
            LRData(
                "好改相机",
                "",
                offset = Offset(0, 0),
                template = 3,
                secure = LRSecure(textOuter = false)
            ),
            dataList, markFilterIds
        )
        addUnlessExcluded(
            LRData("好改水印相机", "", template = 4, secure = LRSecure(textOuter = false)),
            dataList, markFilterIds
        )
        addUnlessExcluded(LRData("好改水印相机", "", template = 5), dataList, markFilterIds)
        // Offsets here are converted with dp, while the template-3 and template-16 offsets are
        // passed as plain numbers.
        addUnlessExcluded(
            LRData(
                "好改水印相机",
                "",
                offset = Offset(-7.dp, -3.dp),
                template = 15,
                secure = LRSecure(offset = Offset(5.dp, 1.dp)),
                style = 2
            ),
            dataList, markFilterIds
        )
        addUnlessExcluded(LRData("好改", "", template = 6), dataList, markFilterIds)
        addUnlessExcluded(LRData("好改", "", template = 7), dataList, markFilterIds)
        addUnlessExcluded(LRData("好改", "", template = 8, style = 1), dataList, markFilterIds)

        addUnlessExcluded(
            LRData(
                "好改相机",
                "",
                offset = Offset(-21, -26),
                template = 16,
                secure = LRSecure(textOuter = false)
            ),
            dataList, markFilterIds
        )

        return dataList
    }

    /**
     * Compares the template's decimal string for equality. Excluding "1" drops template 1 but
     * keeps template 12.
     */
    fun addUnlessExcluded(data: LRData, list: ArrayList<LRData>, exclude: ArrayList<String>?) {
        if (exclude == null || exclude.isEmpty()) {
            list.add(data)
        } else if (!exclude.contains(data.template.toString())) {
            list.add(data)
        }
    }

    /**
     * Suspends until XXPermissions calls back. The result is true only when everything was granted
     * and READ_EXTERNAL_STORAGE is in the granted list.
     */
    private suspend fun requestStoragePermission(): Boolean = suspendCoroutine { continuation ->
        val permission = "android.permission.READ_EXTERNAL_STORAGE"
        XXPermissions.with(context)
            .permission(permission)
            .request { permissions, allGranted ->
                continuation.resume(allGranted && permissions.contains(permission))
            }
    }

    /**
     * Returns null when permission is denied; otherwise returns whatever result the crop gallery
     * delivers, and the second callback value is ignored.
     */
    private suspend fun choosePhoto(): String? {
        if (!requestStoragePermission()) {
            return null
        }
        val pictureSelectorHelper = PictureSelectorHelper.instance()
        return suspendCoroutine {
            // Requires the fragment's context to be an Activity.
            pictureSelectorHelper.openGalleryCropResult(context as Activity) { result, original ->
                it.resume(result)
            }
        }
    }

    /**
     * act 0: 编辑文字; act -1: 清除图片
     */
    private suspend fun handleItemAction(
        data: LRData,
        act: Int,
        focusIndex: Int = -1,
        keyboard: Boolean = true
    ) {
        // Act 0 edits the text. A null popup result leaves both the row and the state unchanged,
        // and a null name becomes an empty string.
        if (act == 0) {
            val text = EditLowerRightTextPop(requireContext(), data, focusIndex, keyboard).showWithResult()
            if (text != null) {
                data.userName = text.name ?: ""
                data.title = text.text
                val state = viewModel.lowerRightState
                // The match is by template only, so a template-17 row counts as selected whichever
                // childId the state holds. A selected row is redrawn through the state collector;
                // any other row is refreshed on its own.
                if (state.value?.template == data.template) {
                    state.value = state.value.copy(title = data.title, userName = data.userName)
                } else {
                    adapter.refreshTemplate(data.template)
                }
            }
        } else if (act == -1) {
            // Act -1 clears the image both on the row and in the repository.
            data.image = null
            LRRepository.setSavedJson(null)
            val state = viewModel.lowerRightState
            if (state.value?.template == data.template) {
                // Clearing the selected row's image sends the selection back to template 0.
                state.value = state.value.copy(template = 0, image = null)
            } else {
                // Otherwise the selection is kept, but its image is still cleared.
                state.value = state.value.copy(image = null)
                adapter.refreshTemplate(data.template)
            }
        }
    }

    private suspend fun editItem(data: LRData, act: Int) {
        // Rows whose title starts with the prefix shared by all fixed templates open with focus
        // index 2; the -1 and 0 rows, whose titles start empty, use -1. The keyboard is shown by
        // default.
        handleItemAction(data, act, if (data.title.startsWith("好改")) 2 else -1)
    }
}
