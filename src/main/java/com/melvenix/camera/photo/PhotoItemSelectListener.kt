/*
 * Callback that reports a chosen folder's name and its media items.
 */
package com.melvenix.camera.photo

import model.MediaItem

interface PhotoItemSelectListener {

    fun onItemSelected(folderName: String?, folderList: List<MediaItem>?)
}
