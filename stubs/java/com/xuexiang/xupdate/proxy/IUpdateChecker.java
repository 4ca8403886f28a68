// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): handles the server's answer to a version check.
package com.xuexiang.xupdate.proxy;

public interface IUpdateChecker {
    void processCheckResult(String result, IUpdateProxy updateProxy);
}
