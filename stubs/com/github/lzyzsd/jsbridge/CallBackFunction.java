// Stand-in for JsBridge (not served): the answer to a message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
