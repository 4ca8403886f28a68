// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): handles the answer of a version check. It asks the update's parser for an UpdateEntity; one with an update
// goes to IUpdateProxy.findNewVersion (the prompt), anything else to noNewVersion with an UpdateError.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        if (result == null || result.trim().isEmpty()) {
            updateProxy.noNewVersion(new UpdateError(UpdateError.CHECK_JSON_EMPTY, "empty answer"));
            return;
        }
        try {
            if (updateProxy.isAsyncParser()) {
                updateProxy.parseJson(result, entity -> onParsed(result, entity, updateProxy));
            } else {
                onParsed(result, updateProxy.parseJson(result), updateProxy);
            }
        } catch (Exception e) {
            updateProxy.noNewVersion(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage())));
        }
    }

    private static void onParsed(String result, UpdateEntity entity, IUpdateProxy updateProxy) {
        if (entity == null) {
            updateProxy.noNewVersion(new UpdateError(UpdateError.CHECK_PARSE, "cannot parse: " + result));
        } else if (entity.isHasUpdate()) {
            updateProxy.findNewVersion(entity, updateProxy);
        } else {
            updateProxy.noNewVersion(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version"));
        }
    }
}
