package unnamed

import android.content.Context
import android.provider.MediaStore
import com.melvenix.camera.media.PhotoFolder
import com.melvenix.camera.media.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The device's photos grouped into folders for the photo chooser (MediaChooseView). The first
 * folder holds every photo ("所有照片"), the others one media-store bucket each; photos are newest
 * first, and each folder's cover is its newest photo.
 */
object MediaLoader {

    const val ALL_FOLDER_NAME = "所有照片"

    private val folders = ArrayList<PhotoFolder>()

    /**
     * Reads the photos on a background thread, leaving out the buckets named in [excludedFolders],
     * and calls [onLoaded] on the main thread once [getFolderList] has them. A failed query (e.g.
     * without storage permission) leaves no folders.
     */
    fun loadMedia(context: Context, excludedFolders: MutableList<String>, onLoaded: () -> Unit) {
        val appContext = context.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val loaded = runCatching { query(appContext, excludedFolders) }.getOrDefault(emptyList())
            withContext(Dispatchers.Main) {
                synchronized(folders) {
                    folders.clear()
                    folders.addAll(loaded)
                }
                onLoaded()
            }
        }
    }

    /** The folders of the last load, the all-photos folder first; empty before a load. */
    fun getFolderList(): List<PhotoFolder> = synchronized(folders) { ArrayList(folders) }

    private fun query(context: Context, excludedFolders: List<String>): List<PhotoFolder> {
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE
        )
        val all = ArrayList<PhotoItem>()
        // Buckets in order of their newest photo.
        val buckets = LinkedHashMap<Long, PhotoFolder>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(1)
                // Rows without a file or with an empty file are left out.
                if (path.isNullOrEmpty() || cursor.getLong(6) <= 0) continue
                val bucketName = cursor.getString(3) ?: ""
                if (bucketName in excludedFolders) continue
                val photo = PhotoItem().apply {
                    photoId = cursor.getLong(0).toInt()
                    photoPath = path
                    width = cursor.getInt(4)
                    height = cursor.getInt(5)
                }
                all.add(photo)
                val bucketId = cursor.getLong(2)
                buckets.getOrPut(bucketId) {
                    PhotoFolder().apply {
                        folderId = bucketId.toInt()
                        folderName = bucketName
                        coverPhoto = photo
                        photoList = ArrayList()
                    }
                }.photoList.add(photo)
            }
        }
        if (all.isEmpty()) return emptyList()
        val allFolder = PhotoFolder().apply {
            folderId = -1
            folderName = ALL_FOLDER_NAME
            coverPhoto = all[0]
            photoList = all
        }
        return listOf(allFolder) + buckets.values
    }
}
