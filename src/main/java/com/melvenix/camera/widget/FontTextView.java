package com.melvenix.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvenix.camera.R;
import com.melvenix.camera.utils.FontUtils;

/**
 * A TextView that draws with a font from the app's assets, e.g. "fonts/HYQiHeiX2-65W.otf". The path
 * comes from the layout (index 0 of R.styleable.FontTextView, as AlignmentTextView reads it) or from
 * setFontPath. Without a path, or when the asset cannot be loaded, the view keeps its typeface.
 */
public class FontTextView extends AppCompatTextView {

    @Nullable
    private String fontPath;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
            String path = array.getString(0);
            array.recycle();
            if (!TextUtils.isEmpty(path)) {
                setFontPath(path);
            }
        }
    }

    @Nullable
    public String getFontPath() {
        return fontPath;
    }

    /**
     * Loads the asset font (cached by FontUtils, so rows that share a font share one Typeface) and
     * applies it. The path is kept even when loading fails.
     */
    public void setFontPath(@Nullable String fontPath) {
        this.fontPath = fontPath;
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        Typeface typeface = FontUtils.getInstance().createTypefaceFromAsset(getContext(), fontPath);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
