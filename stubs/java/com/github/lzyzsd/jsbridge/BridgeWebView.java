// Stand-in for JsBridge (lzyzsd, not served): com.github.lzyzsd.jsbridge.BridgeWebView. The page gets the usual
// window.WebViewJavascriptBridge (init, send, registerHandler, callHandler, and the WebViewJavascriptBridgeReady event);
// its messages reach Java through addJavascriptInterface and go to the handler registered under their name (or the
// default handler), and answers and Java-side calls go back through evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {
    private static final String NATIVE = "WebViewJavascriptBridgeNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=1,queue=[],defaultHandler=null;"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + NATIVE + ".postMessage(JSON.stringify(m));}"
            + "function dispatch(m){var respond=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h)h(m.data,respond);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=queue;queue=null;for(var i=0;q&&i<q.length;i++)dispatch(q[i]);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);}"
            + "else if(queue)queue.push(m);else dispatch(m);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * The default handler here ignores the message and never answers, so a page's send() with a
     * callback gets no reply until setDefaultHandler is called. The library's DefaultHandler
     * answers each such call with a fixed string.
     */
    private BridgeHandler defaultHandler = (data, function) -> {
    };
    /** Scripts for the page held until the first page has loaded. */
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageMessages(this), NATIVE);
        setWebViewClient(generateBridgeWebViewClient());
    }

    /** What the page's script posts its messages to (public, as the WebView reaches it by reflection). */
    public static final class PageMessages {
        private final BridgeWebView webView;

        PageMessages(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void postMessage(String json) {
            webView.mainHandler.post(() -> webView.handleMessageFromPage(json));
        }
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    /** Calls the page's handler registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to init). */
    public void send(String data, CallBackFunction responseCallback) {
        sendToPage(null, data, responseCallback);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject message = new JSONObject();
            if (handlerName != null) message.put("handlerName", handlerName);
            if (data != null) message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            dispatchToPage(message);
        } catch (JSONException ignored) {
        }
    }

    private void dispatchToPage(JSONObject message) {
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        // After the first page load, a script is posted to the main looper whichever thread sends
        // it. The library runs it only when called on the main thread and drops it otherwise.
        if (startupMessages != null) startupMessages.add(script);
        else mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private void handleMessageFromPage(String json) {
        try {
            JSONObject m = new JSONObject(json);
            String responseId = text(m, "responseId");
            if (responseId != null) {
                CallBackFunction callBack = responseCallbacks.remove(responseId);
                if (callBack != null) callBack.onCallBack(text(m, "responseData"));
                return;
            }
            String callbackId = text(m, "callbackId");
            CallBackFunction answer = callbackId == null ? data -> {
            } : data -> {
                try {
                    JSONObject response = new JSONObject().put("responseId", callbackId);
                    if (data != null) response.put("responseData", data);
                    dispatchToPage(response);
                } catch (JSONException ignored) {
                }
            };
            String handlerName = text(m, "handlerName");
            // A message whose handlerName is the empty string is looked up as a name here and
            // reaches no handler. The library sends a message with an empty name to the default
            // handler.
            BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
            if (handler != null) handler.handler(text(m, "data"), answer);
        } catch (JSONException ignored) {
        }
    }

    private static String text(JSONObject m, String key) {
        return m.has(key) && !m.isNull(key) ? String.valueOf(m.opt(key)) : null;
    }

    /** The page has loaded: give it the bridge, then what was held for it. */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> held = startupMessages;
        startupMessages = null;
        if (held != null) for (String script : held) evaluateJavascript(script, null);
    }
}
