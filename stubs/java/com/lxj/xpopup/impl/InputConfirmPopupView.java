// Stand-in for XPopup (not served): com.lxj.xpopup.impl.InputConfirmPopupView, a centred dialog with a title, a
// message, one text field and cancel/confirm buttons (XPopup.Builder.asInputConfirm); confirm hands the text over.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private CharSequence title, content, hint;
    private OnInputConfirmListener inputConfirmListener;
    private EditText et_input;

    public InputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    /**
     * Only a confirm listener is taken in this stub; the real setListener also takes an
     * OnCancelListener, which the cancel button calls before dismissing.
     */
    public void setListener(OnInputConfirmListener inputConfirmListener) {
        this.inputConfirmListener = inputConfirmListener;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void addInnerContent() {
        boolean dark = popupInfo != null && popupInfo.isDarkTheme;
        int textColor = dark ? Color.WHITE : Color.parseColor("#222222");
        int pad = dp(20);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? Color.parseColor("#333333") : Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        if (!TextUtils.isEmpty(title)) box.addView(text(title, 18, textColor));
        if (!TextUtils.isEmpty(content)) box.addView(text(content, 15, textColor));
        et_input = new EditText(getContext());
        et_input.setHint(hint);
        et_input.setTextColor(textColor);
        et_input.setSingleLine();
        box.addView(et_input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        // The button labels are fixed strings in this stub, while the real class takes them from
        // its string resources and lets the builder replace them.
        TextView cancel = text("取消", 15, Color.GRAY);
        TextView confirm = text("确定", 15, Color.parseColor("#1E88E5"));
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
            if (popupInfo != null && popupInfo.autoDismiss) dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        centerPopupContainer.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setPadding(dp(8), dp(8), dp(8), dp(8));
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
