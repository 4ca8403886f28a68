// Stand-in for BGAQRCode's ZBar view (cn.bingoogolapple:bga-qrcode-zbar, not served; ZBar is a native library).
// It shows no camera; decoding of pictures is done by QRCodeView with ZXing.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
