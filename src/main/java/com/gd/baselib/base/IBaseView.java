package com.gd.baselib.base;

import android.content.Context;

/**
 * A screen a BaseViewModel can report to: its toasts and its loading state.
 */
public interface IBaseView {
    Context getContext();

    void showToast(String msg);

    void showLoading(boolean show);
}
