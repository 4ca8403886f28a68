// Stand-in for uCrop's crop screen (com.yalantis:ucrop 2.2.0 cannot run here). It shows nothing and does not crop:
// it writes the source picture to the destination (decoded and re-encoded when a compression format was set,
// else copied byte for byte) and finishes with RESULT_OK and UCrop.EXTRA_OUTPUT_URI, or with UCrop.RESULT_ERROR
// and UCrop.EXTRA_ERROR when that fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || destination == null) throw new IOException("input or output uri is missing");
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            write(source, destination, format != null ? Bitmap.CompressFormat.valueOf(format) : null, quality);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void write(Uri source, Uri destination, Bitmap.CompressFormat format, int quality) throws IOException {
        ContentResolver resolver = getContentResolver();
        Bitmap bitmap = null;
        if (format != null) {
            try (InputStream in = resolver.openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        try (InputStream in = bitmap == null ? resolver.openInputStream(source) : null;
             OutputStream out = resolver.openOutputStream(destination)) {
            if (out == null) throw new IOException("cannot write " + destination);
            if (bitmap != null) {
                if (!bitmap.compress(format, quality, out)) throw new IOException("cannot encode " + format);
                return;
            }
            if (in == null) throw new IOException("cannot read " + source);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
