/*
 * Returns the action the exception carries, which lets the user grant the denied access.
 */
package com.melvenix.camera.photo;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

public final class RemoteActionUtils {
    public static RemoteAction toRemoteAction(RecoverableSecurityException exception) {
        return exception.getUserAction();
    }
}
