// Stand-in for the NetEase captcha SDK (not served).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady(boolean ready);

    void onValidate(String result, String validate, String message);

    void onCancel();

    void closeWindow();

    void onError(String message);
}
