// Stand-in for GeTui push (com.getui:gtsdk, not served): the SDK's long-running service. Nothing connects to
// GeTui here, so it binds to nothing and stops when started.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
