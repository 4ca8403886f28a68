/*
 * Serializable photo record holding an id, a path, a pixel size and a selection flag. Identity
 * rests on the path alone, so items can be matched or deduplicated in collections by path.
 */
package com.melvenix.camera.media;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 图片类
 */
public class PhotoItem implements Serializable {
    private int photoId;
    private String photoPath;
    private boolean isSelect;
    private int width;
    private int height;

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof PhotoItem)) {
            return false;
        }
        PhotoItem temp = (PhotoItem) obj;
        // TextUtils.equals treats two null paths as equal. Id, size and selection are ignored, so
        // two items with the same path match even if only one is selected.
        return TextUtils.equals(temp.getPhotoPath(), getPhotoPath());
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal items always get equal hash codes.
        return getPhotoPath() == null ? 0 : getPhotoPath().hashCode();
    }

    public int getHeight() {
        return height;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
