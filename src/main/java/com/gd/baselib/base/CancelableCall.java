package com.gd.baselib.base;

import okhttp3.Call;

/**
 * Handle of a running request that its owner may cancel.
 */
public class CancelableCall {
    private final Call call;

    public CancelableCall(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
