// Stand-in for JsBridge (lzyzsd, not served): com.github.lzyzsd.jsbridge.BridgeHandler, handles one call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
