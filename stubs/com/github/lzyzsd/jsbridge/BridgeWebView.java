// Stand-in for JsBridge (not served): a WebView whose page and Java code send each other named
// messages. The page calls WebViewJavascriptBridge.callHandler(name, data, callback); Java answers
// through the handler registered under that name, or the default handler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},handlers={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(n,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "_fromNative:function(m){if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c)c(m.data);}"
            + "else if(handlers[m.handlerName]){handlers[m.handlerName](m.data,function(r){" + NATIVE_NAME + ".respond(m.callbackId||'',r);});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int nextCallbackId;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "java_cb_" + (++nextCallbackId);
            responseCallbacks.put(callbackId, callBack);
        }
        sendToPage(message("handlerName", handlerName, "data", data, "callbackId", callbackId));
    }

    void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    private void sendToPage(JSONObject message) {
        loadUrl("javascript:WebViewJavascriptBridge._fromNative(" + message + ");");
    }

    private static JSONObject message(String... keyValues) {
        JSONObject message = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                message.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return message;
    }

    /** The page's entry into Java; calls arrive on a binder thread and are handled on the main thread. */
    private class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                handler.handler(data, response -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        sendToPage(message("responseId", callbackId, "data", response));
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            post(() -> {
                CallBackFunction callBack = responseCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
