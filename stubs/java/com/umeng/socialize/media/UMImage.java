// Stand-in for UMeng Share (com.umeng.umsdk:share-core, not served): an image to share (url, resource, file or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.File;

public class UMImage {
    private final String url;
    private final int resId;
    private final File file;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this(url, 0, null, null);
    }

    public UMImage(Context context, int resId) {
        this(null, resId, null, null);
    }

    public UMImage(Context context, File file) {
        this(null, 0, file, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, 0, null, bitmap);
    }

    private UMImage(String url, int resId, File file, Bitmap bitmap) {
        this.url = url;
        this.resId = resId;
        this.file = file;
        this.bitmap = bitmap;
    }

    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public File asFileImage() {
        return file;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        if (url != null) return url;
        if (file != null) return file.getPath();
        if (resId != 0) return "res:" + resId;
        return bitmap != null ? "bitmap" : "";
    }
}
