// Stand-in for XPopup (not served): the container of center, bottom and attach popups (the real library inflates
// one from its own layouts); it keeps its popup within getMaxWidth/getMaxHeight and getPopupWidth/getPopupHeight, and
// gives content as wide as its parent the whole width allowed.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
class PopupContainer extends FrameLayout {
    private final BasePopupView owner;

    PopupContainer(BasePopupView owner) {
        super(owner.getContext());
        this.owner = owner;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (owner.popupInfo != null) {
            widthMeasureSpec = limit(widthMeasureSpec, owner.getMaxWidth(), owner.getPopupWidth());
            heightMeasureSpec = limit(heightMeasureSpec, owner.getMaxHeight(), owner.getPopupHeight());
            // Content as wide as its parent takes the popup's whole width up to the maximum, not its widest child's.
            if (owner.getMaxWidth() > 0 && getChildCount() > 0 && getChildAt(0).getLayoutParams().width == LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int limit(int spec, int max, int fixed) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (fixed > 0) {
            int s = max > 0 ? Math.min(fixed, max) : fixed;
            return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? s : Math.min(s, size), MeasureSpec.EXACTLY);
        }
        if (max <= 0) return spec;
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

}
