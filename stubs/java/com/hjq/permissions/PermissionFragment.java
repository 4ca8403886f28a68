// Stand-in for XXPermissions (not served): com.hjq.permissions.PermissionFragment, the invisible fragment that asks
// the system for permissions on behalf of XXPermissions.request and reports the result.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(0x3A00);
    private List<String> permissions;
    private OnPermissionCallback callback;
    private int requestCode;
    private boolean requested;

    static void request(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragment.requestCode = NEXT_CODE.getAndIncrement() & 0xFFFF;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions" + fragment.requestCode).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback == null) {
            // Recreated by the system without a request of its own.
            detach();
        } else if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] names, int[] results) {
        if (code != requestCode || callback == null) return;
        OnPermissionCallback cb = callback;
        callback = null;
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            int i = indexOf(names, p);
            boolean ok = i >= 0 && i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        boolean never = false;
        for (String p : denied) {
            if (activity != null && !activity.shouldShowRequestPermissionRationale(p)) never = true;
        }
        detach();
        if (denied.isEmpty()) {
            cb.onGranted(granted, true);
        } else {
            if (!granted.isEmpty()) cb.onGranted(granted, false);
            cb.onDenied(denied, never);
        }
    }

    private static int indexOf(String[] names, String p) {
        if (names != null) for (int i = 0; i < names.length; i++) if (p.equals(names[i])) return i;
        return -1;
    }

    private void detach() {
        if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
