// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): what a checker may ask of the running update (UpdateManager).
package com.xuexiang.xupdate.proxy;

import android.content.Context;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateProxy {
    Context getContext();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();

    /** An update was found: prompt the user. */
    void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy);

    /** The check ended without an update (error says why). */
    void noNewVersion(Throwable error);
}
