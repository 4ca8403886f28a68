// Stand-in for JsBridge (lzyzsd, not served): com.github.lzyzsd.jsbridge.CallBackFunction, carries an answer back.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
