// Stand-in for XPopup (not served): com.lxj.xpopup.impl.AttachListPopupView, a menu of strings shown next to a view
// (XPopup.Builder.asAttachList). Rows come from bindItemLayoutId when given (its first TextView gets the text, its first
// ImageView the icon), else plain text rows; a tap tells the OnSelectListener and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        // bindLayoutId is stored but never read in this stub; the real class inflates it, when
        // nonzero, in place of its default list layout.
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Rows go into a plain LinearLayout here; the real class shows them in a RecyclerView and
     * binds text and icon through fixed view ids in the item layout, not the first TextView and
     * ImageView found.
     */
    @Override
    protected void addInnerContent() {
        boolean dark = popupInfo != null && popupInfo.isDarkTheme;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? Color.parseColor("#333333") : Color.WHITE);
        bg.setCornerRadius(dp(8));
        list.setBackground(bg);
        for (int i = 0; i < data.length; i++) {
            View row = bindItemLayoutId > 0
                    ? LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false)
                    : plainRow(dark);
            TextView text = find(row, TextView.class);
            if (text != null) text.setText(data[i]);
            ImageView icon = find(row, ImageView.class);
            if (icon != null) {
                if (iconIds != null && i < iconIds.length) icon.setImageResource(iconIds[i]);
                else icon.setVisibility(GONE);
            }
            final int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo != null && popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
        attachPopupContainer.addView(list);
    }

    private TextView plainRow(boolean dark) {
        TextView row = new TextView(getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(dark ? Color.WHITE : Color.parseColor("#222222"));
        int h = (int) dp(16), v = (int) dp(12);
        row.setPadding(h, v, h, v);
        return row;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
