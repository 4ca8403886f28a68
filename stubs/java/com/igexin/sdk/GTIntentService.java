// Stand-in for GeTui push (com.getui:gtsdk, not served): the service the app subclasses to receive the client
// id, pass-through messages and command results. PushManager calls these methods (see PushManager.deliver).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
