// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core, not served; no camera preview is available here).
// The view shows no camera: startCamera() reports onScanQRCodeOpenCameraError to the delegate. Pictures are decoded
// for real with ZXing: decodeQRCode(path or bitmap) answers onScanQRCodeSuccess with the text, or null when the
// picture holds no code of the chosen type.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private BarcodeType barcodeType = BarcodeType.ALL;
    private Map<DecodeHintType, Object> hints;
    private final Handler main = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** The kind of code to look for; with CUSTOM, hints says which (e.g. DecodeHintType.POSSIBLE_FORMATS). */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        barcodeType = type != null ? type : BarcodeType.ALL;
        hints = hintMap;
    }

    /** There is no camera here: the delegate hears that it could not be opened. */
    public void startCamera() {
        Delegate delegate = mDelegate;
        if (delegate != null) main.post(delegate::onScanQRCodeOpenCameraError);
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    /** No camera, so no flashlight. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture at path and answers the delegate on the main thread. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = BGAQRCodeUtil.getDecodeAbleBitmap(picturePath);
        answer(bitmap != null ? decode(bitmap) : null);
    }

    /** Decodes the bitmap and answers the delegate on the main thread. */
    public void decodeQRCode(Bitmap bitmap) {
        answer(bitmap != null ? decode(bitmap) : null);
    }

    private void answer(String result) {
        Delegate delegate = mDelegate;
        if (delegate != null) main.post(() -> delegate.onScanQRCodeSuccess(result));
    }

    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
        if (barcodeType == BarcodeType.ONLY_QR_CODE) {
            decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        } else if (barcodeType == BarcodeType.CUSTOM && hints != null) {
            decodeHints.putAll(hints);
        }
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(decodeHints);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))))
                    .getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
