// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core, not served): image helpers for decoding a picture.
package cn.bingoogolapple.qrcode.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BGAQRCodeUtil {
    /** Longest side a picture is decoded at; larger pictures are sampled down by powers of two. */
    private static final int MAX_SIDE = 1024;

    /** The picture at path, sampled down to at most MAX_SIDE pixels a side; null when it cannot be read. */
    public static Bitmap getDecodeAbleBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
