// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served) (no update server of XUpdate's own). update() asks the
// IUpdateHttpService (the builder's, else the global one) for the url with the global parameters (GET or POST as
// set in XUpdate), then, on the main thread, hands the answer to the checker, which parses it with the parser.
// An UpdateEntity with an update is shown in a dialog (version, changes; "update" downloads the APK into the app's
// cache and hands it to the system installer through the app's FileProvider "${applicationId}.fileprovider";
// "cancel" is offered unless the update is forced). Failures go to XUpdate's OnUpdateFailureListener.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.core.content.FileProvider;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import android.os.Handler;
import android.os.Looper;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateParser;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one version check per update() call and then acts as the IUpdateProxy that the checker
 * calls back into. The XUpdate settings are read once, in the constructor, so changing XUpdate
 * afterwards does not affect a manager that is already built. The prompt is a plain AlertDialog.
 */
public class UpdateManager implements IUpdateProxy {
    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final boolean isGet;
    private final boolean wifiOnly;
    private final IUpdateHttpService httpService;
    private final IUpdateChecker checker;
    private final IUpdateParser parser;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder b) {
        XUpdate settings = XUpdate.get();
        context = b.context;
        url = b.url;
        // The parameters are copied at build time, so param() calls made later go only to managers
        // built after them.
        params = new LinkedHashMap<>(settings.params);
        isGet = settings.isGet;
        wifiOnly = settings.isWifiOnly;
        httpService = b.httpService != null ? b.httpService : settings.httpService;
        checker = b.checker != null ? b.checker : new DefaultUpdateChecker();
        parser = b.parser != null ? b.parser : new DefaultUpdateParser();
    }

    public void update() {
        if (httpService == null) {
            // This failure is reported at once on the calling thread, while network answers are
            // posted to the main thread.
            noNewVersion(new UpdateError(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService set"));
            return;
        }
        if (wifiOnly && !onWifi()) {
            noNewVersion(new UpdateError(UpdateError.CHECK_NO_WIFI, "not on Wi-Fi"));
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                main.post(() -> checker.processCheckResult(result, UpdateManager.this));
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> noNewVersion(new UpdateError(UpdateError.CHECK_NET_REQUEST,
                        String.valueOf(throwable != null ? throwable.getMessage() : null))));
            }
        };
        if (isGet) {
            httpService.asyncGet(url, params, callback);
        } else {
            httpService.asyncPost(url, params, callback);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return parser.parseJson(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        parser.parseJson(json, callback);
    }

    @Override
    public boolean isAsyncParser() {
        return parser.isAsyncParser();
    }

    @Override
    public void findNewVersion(UpdateEntity entity, IUpdateProxy updateProxy) {
        // The check ends silently here, with no dialog and no failure reported, when the context
        // is not an Activity or the Activity is finishing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("升级", (d, which) -> openDownload(entity));
        if (!entity.isForce()) dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @Override
    public void noNewVersion(Throwable error) {
        XUpdate.onUpdateError(error instanceof UpdateError ? (UpdateError) error
                : new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, String.valueOf(error)));
    }

    /** Downloads on a thread of its own; a file whose MD5 differs from the entity's is refused. */
    private void openDownload(UpdateEntity entity) {
        String link = entity.getDownloadUrl();
        if (link == null || link.isEmpty()) return;
        // The file name comes from the version name alone, so a second download of the same
        // version overwrites the file, and a null name gives "update_null.apk".
        File apk = new File(new File(context.getCacheDir(), "xupdate"), "update_" + entity.getVersionName() + ".apk");
        new Thread(() -> {
            try {
                download(link, apk);
                String md5 = entity.getMd5();
                // The MD5 check is skipped when the entity carries no MD5.
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(apk))) {
                    throw new IllegalStateException("MD5 mismatch");
                }
                main.post(() -> install(apk));
            } catch (Exception e) {
                main.post(() -> noNewVersion(new UpdateError(UpdateError.DOWNLOAD_FAILED, "cannot download " + link + ": " + e)));
            }
        }, "xupdate-download").start();
    }

    private static void download(String link, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // (creates the folder, closes the stream)
            if (!FileIOUtils.writeFileFromIS(target, connection.getInputStream())) {
                throw new IllegalStateException("cannot write " + target);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install(File apk) {
        try {
            // getUriForFile throws IllegalArgumentException unless the manifest declares this
            // authority with a path covering cache/xupdate; that exception is caught below and
            // reported as DOWNLOAD_FAILED.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            noNewVersion(new UpdateError(UpdateError.DOWNLOAD_FAILED, "cannot install " + apk + ": " + e));
        }
    }

    @SuppressWarnings("deprecation")
    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static class Builder {
        private final Context context;
        private final String url;
        private IUpdateHttpService httpService;
        private IUpdateChecker checker;
        private IUpdateParser parser;

        Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Builder updateHttpService(IUpdateHttpService service) {
            httpService = service;
            return this;
        }

        public Builder updateChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Downloading in the background: the stand-in always downloads on a thread of its own, so this changes nothing. */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
