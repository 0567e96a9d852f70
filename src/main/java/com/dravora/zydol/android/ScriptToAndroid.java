/*
 * Exposes six entry points to the page's JavaScript. Each one passes its call, and any JSON string
 * argument, unchanged to the TFMainActivity given at construction. That activity does the SDK work
 * and answers the page by evaluating script on its WebView.
 */
package com.dravora.zydol.android;

import android.webkit.JavascriptInterface;

public class ScriptToAndroid {

    private final TFMainActivity mActivity;

    public ScriptToAndroid(TFMainActivity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void sdkLogin() {
        mActivity.sdkLogin();
    }

    @JavascriptInterface
    public void sdkLogout() {
        mActivity.sdkLogout();
    }

    @JavascriptInterface
    public void sdkSwitchLogin() {
        mActivity.sdkSwitchLogin();
    }

    @JavascriptInterface
    public void sdkPay(String msgString) {
        mActivity.sdkPay(msgString);
    }

    @JavascriptInterface
    public void sendExtraData(String msgString) {
        mActivity.sendExtraData(msgString);
    }

    @JavascriptInterface
    public void playRewardVideo(String msgString) {
        mActivity.playRewardVideo(msgString);
    }
}
