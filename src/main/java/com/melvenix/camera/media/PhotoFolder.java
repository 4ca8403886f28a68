/*
 * Serializable album holder with a name, an id, a cover photo, its list of PhotoItems and a
 * selection flag. Plain getters and setters expose these values without any checks.
 */
package com.melvenix.camera.media;

import java.io.Serializable;
import java.util.List;

/**
 * 相册类
 */
public class PhotoFolder implements Serializable {
    private String folderName;
    private int folderId;
    private PhotoItem coverPhoto;
    private List<PhotoItem> photoList;
    private boolean isSelect;

    public PhotoItem getCoverPhoto() {
        return coverPhoto;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this folder. It is
     * null until setPhotoList is called.
     */
    public List<PhotoItem> getPhotoList() {
        return photoList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCoverPhoto(PhotoItem coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setPhotoList(List<PhotoItem> photoList) {
        this.photoList = photoList;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
