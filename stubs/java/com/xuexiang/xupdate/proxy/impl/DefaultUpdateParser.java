// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): parses XUpdate's default answer format
//   {"Code":0,"Msg":"","UpdateStatus":1,"VersionCode":3,"VersionName":"1.0.2","ModifyContent":"...",
//    "DownloadUrl":"...","ApkSize":2048,"ApkMd5":"..."}
// UpdateStatus 0 = no update, 1 = update, 2 = forced update; ApkSize is in KB. There is an update only when
// VersionCode is above the installed app's versionCode. A null or empty answer, or Code != 0, parses to null.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;
import org.json.JSONObject;

public class DefaultUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (json == null || json.trim().isEmpty()) return null;
        JSONObject jo = new JSONObject(json);
        if (jo.optInt("Code", 0) != 0) return null;
        int status = jo.optInt("UpdateStatus", 0);
        int versionCode = jo.optInt("VersionCode", 0);
        int installed = XUpdate.getContext() != null ? UpdateUtils.getVersionCode(XUpdate.getContext()) : -1;
        return new UpdateEntity()
                .setHasUpdate(status != 0 && versionCode > installed)
                .setForce(status == 2)
                .setIgnorable(status == 1)
                .setVersionCode(versionCode)
                .setVersionName(jo.optString("VersionName"))
                .setUpdateContent(jo.optString("ModifyContent"))
                .setDownloadUrl(jo.optString("DownloadUrl"))
                .setSize(jo.optLong("ApkSize"))
                .setMd5(jo.optString("ApkMd5"));
    }

    /** Parses on the calling thread and hands the result (maybe null) to callback. */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        UpdateEntity entity = parseJson(json);
        if (callback != null) callback.onParseResult(entity);
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
