// Stand-in for the NetEase captcha SDK (not served): no puzzle is shown; validating hands back a
// new validate token at once.
package com.netease.nis.captcha;

import android.content.Context;

public class Captcha {

    private String captchaId;
    private String deviceId;
    private CaptchaListener listener;
    private int validations;

    public Captcha(Context context) {
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setDebug(boolean debug) {
    }

    public void setTimeout(int timeoutMillis) {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onReady(true);
        }
    }

    public void Validate() {
        if (listener != null) {
            listener.onValidate("true", "validate-" + captchaId + "-" + deviceId + "-" + (++validations), "");
            listener.closeWindow();
        }
    }
}
