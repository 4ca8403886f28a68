/*
 * Builds an in-memory gallery from the MediaStore image and video tables and deletes single items
 * from it. loadData runs queryImages and then queryVideos on an IO coroutine, filling one flat
 * list and one folder-name map. It sorts both newest first and passes them to the callback on the
 * main thread. deleteMedia tries the item's uri, then a path match in the image or video table,
 * then the file itself.
 */
package com.melvenix.camera.photo

import android.content.ContentUris
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.FileUtils
import com.melvenix.camera.App

import java.io.File
import java.util.Comparator
import java.util.HashMap

import model.MediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaManager {
    /**
     * True from a loadData call until its callback returns; while it is true, further loadData
     * calls return at once and their callbacks never run.
     */
    var loading: Boolean = false
    /**
     * Folder key used when a row's bucket name is null, both in the map and in MediaItem.folder.
     */
    val defaultFolder = "Other"

    // Newest first; a missing item counts as date 0
    val dateComparator = Comparator<MediaItem> { o1, o2 ->
        val d1 = o1?.dateAdded ?: 0L
        val d2 = o2?.dateAdded ?: 0L
        // Example: dates 200 and 100 give -1, so the item added at 200 sorts first.
        when {
            d1 > d2 -> -1
            d1 == d2 -> 0
            else -> 1
        }
    }

    /**
     * Returns true only when a MediaStore delete removed a row. The direct file delete in step
     * three never sets the flag, so the result stays false and no scan runs, even if the file is
     * gone.
     */
    fun deleteMedia(activity: AppCompatActivity, mode: MediaItem): Boolean {
        val path: String? = mode.path
        if (path.isNullOrEmpty()) {
            return false
        }

        val contentResolver = activity.contentResolver

        var flag = false
        val sbLog = StringBuffer()

        // 第一步
        if (mode.uri != null) {
            flag = contentResolver.delete(mode.uri!!, null, null) > 0
            sbLog.append("第一步")
        }

        // 第二步
        if (!flag) {
            // Runs when the uri is null or its delete removed nothing; it matches the stored path
            // in the table chosen by isVideo.
            flag = if (!mode.isVideo) {
                contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "_data=?",
                    arrayOf(mode.path)
                ) > 0
            } else {
                contentResolver.delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    "_data=?",
                    arrayOf(mode.path)
                ) > 0
            }
            sbLog.append("第二步")
        }

        // 第三步
        if (!flag) {
            val file = File(mode.path!!)
            try {
                if (file.isFile && file.exists()) {
                    file.delete()
                }
            } catch (e: Throwable) {
            }
            sbLog.append("第三步")
        }

        if (flag) {
            // 第四步-通知系统图库刷新
            FileUtils.notifySystemToScan(mode.path)
        }

        return flag
    }

    fun getOrCreateFolderList(
        folder: String?,
        folderMap: HashMap<String, ArrayList<MediaItem>>
    ): ArrayList<MediaItem> {
        // Null maps to the Other list, and a repeated name returns the same list, so items collect
        // per folder.
        val folderNonNull = folder ?: defaultFolder
        return folderMap.getOrPut(folderNonNull) { ArrayList() }
    }

    fun loadData(callback: ((ArrayList<MediaItem>, HashMap<String, ArrayList<MediaItem>>) -> Unit)? = null) {
        if (loading) {
            return
        }
        loading = true
        GlobalScope.launch(Dispatchers.IO) {
            val arrData = ArrayList<MediaItem>()
            val hashData = HashMap<String, ArrayList<MediaItem>>()
            // Each query has its own try, so a failure in images still lets videos load, and rows
            // added before the failure are kept.
            try {
                queryImages(arrData, hashData)
            } catch (e: Throwable) {
            }
            try {
                queryVideos(arrData, hashData)
            } catch (e: Throwable) {
            }
            // Each query returns rows newest first, but videos are appended after images, so the
            // merged list and any folder holding both kinds need sorting again.
            arrData.sortWith(dateComparator)
            hashData.values.forEach {
                it.sortWith(dateComparator)
            }
            withContext(Dispatchers.Main) {
                callback?.invoke(arrData, hashData)
            }
            loading = false
        }
    }

    private fun queryImages(
        arrData: ArrayList<MediaItem>,
        hashData: HashMap<String, ArrayList<MediaItem>>
    ) {
        val resolver = App.context.contentResolver
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
        )
        val selection = null
        val selectionArgs = null
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " desc"
        // A null cursor leaves the lists untouched. The indexes read below follow the columns
        // array: 0 id, 2 path, 3 bucket, 4 date, 5 size; the display name at 1 is unused.
        val cursor = resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection,
            selectionArgs, sortOrder
        ) ?: return
        while (cursor.moveToNext()) {
            val mode = MediaItem()
            mode.path = cursor.getString(2);
            if (mode.path.isNullOrEmpty()) continue
            // Starts at 1, so a row whose size cannot be read is kept; only a size of zero or less
            // is skipped.
            var size = 1L
            try {
                size = cursor.getLong(5)
            } catch (e: Throwable) {
            }
            if (size <= 0) {
                // 占用空间为0的略过
                continue
            }
            mode.isVideo = false
            try {
                mode.id = cursor.getLong(0)
                // If the id cannot be read, uri is not assigned here, and deleteMedia must rely on
                // its path match.
                mode.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mode.id)
            } catch (e: Throwable) {
            }
            val folder: String = cursor.getString(3) ?: defaultFolder;
            mode.folder = folder
            mode.dateAdded = cursor.getLong(4)
            getOrCreateFolderList(folder, hashData).add(mode)
            arrData.add(mode)
        }
        cursor.close()
    }

    private fun queryVideos(
        arrData: ArrayList<MediaItem>,
        hashData: HashMap<String, ArrayList<MediaItem>>
    ) {
        val resolver = App.context.contentResolver
        val columns = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
        )
        val selection = null
        val selectionArgs = null
        val sortOrder = MediaStore.Video.Media.DATE_ADDED + " desc"
        val cursor = resolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, selection,
            selectionArgs, sortOrder
        ) ?: return
        while (cursor.moveToNext()) {
            val mode = MediaItem()
            mode.path = cursor.getString(2);
            if (mode.path.isNullOrEmpty()) continue
            var size = 1L
            try {
                size = cursor.getLong(5)
            } catch (e: Throwable) {
            }
            if (size <= 0) {
                // 占用空间为0的略过
                continue
            }
            // Same steps as queryImages, but on the video table; isVideo makes deleteMedia use the
            // video table.
            mode.isVideo = true
            try {
                mode.id = cursor.getLong(0)
                mode.uri =
                    ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        mode.id
                    )
            } catch (e: Throwable) {
            }
            mode.dateAdded = cursor.getLong(4)
            val folder: String = cursor.getString(3) ?: defaultFolder;
            mode.folder = folder
            getOrCreateFolderList(folder, hashData).add(mode)
            arrData.add(mode)
        }
        cursor.close()
    }
}
