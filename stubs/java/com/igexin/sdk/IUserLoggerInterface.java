// Stand-in for GeTui push (com.getui:gtsdk, not served): receives the SDK's debug log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
