// Stand-in for the ipaynow payment plugin (vendor SDK, not served; no payment channel can be reached here).
// pay() never takes money: it always answers "cancelled" (respCode "02") on the main thread, and no setting
// changes that. Only a test may report a payment as paid, by calling the receiver itself.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();

    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    /** Skips the plugin's device checks (there are none here). */
    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /** Starts a payment for the signed order string; the answer is always "cancelled". */
    public void pay(String orderInfo) {
        ReceivePayResult target = receiver;
        if (target == null) return;
        ResponseParams result = new ResponseParams("02", "payment cancelled");
        new Handler(Looper.getMainLooper()).post(() -> target.onIpaynowTransResult(result));
    }
}
