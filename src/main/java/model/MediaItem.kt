package model

import android.net.Uri

/**
 * One photo or video of the device's media store, as MediaManager reads it for the album pages.
 */
class MediaItem {
    /** MediaStore row id. */
    var id: Long = 0L
    /** File path (the DATA column). */
    var path: String? = null
    /** content:// address of the row; null when the id could not be read. */
    var uri: Uri? = null
    var isVideo: Boolean = false
    /** Name of the folder (bucket) the file is in. */
    var folder: String? = null
    /** When the file was added, in seconds (DATE_ADDED). */
    var dateAdded: Long = 0L
}
