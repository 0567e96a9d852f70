/*
 * Hosts an HTML5 game in a full-screen WebView and bridges it to a native account, payment and ad
 * SDK. onCreate registers the SDK callbacks, initializes the SDK, then builds the WebView and
 * exposes a script bridge to the page. Page requests for login, payment, ads and role data arrive
 * through the public methods here. SDK results return to the page as JavaScript calls such as
 * sdkLoginCallback, reloadCallback and watchRewardVideoResult, each posted to the WebView. The
 * login result fills suid and username, which later reports and ad requests reuse. Every lifecycle
 * method forwards to the SDK before calling super.
 */
package com.dravora.zydol.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;
import com.shunchen.rh.sdk.p.ShunChenVAD;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.shunchen.rh.sdk.u.LogUtils;
import com.shunchen.rh.sdk.u.TestLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TFMainActivity extends Activity {

    /**
     * Assigned only in initGameView, so every JavaScript callback below needs initGameView to have
     * run before it fires.
     */
    private WebView mGameView;

    /**
     * Set when the page asks for login before the SDK reports init; the init-success branch reads
     * it and replays the login.
     */
    private boolean isCallLogin;
    /**
     * Becomes true only on result code 1; until then sdkLogin defers instead of calling the SDK.
     */
    private boolean isSDKInit;

    /**
     * Both stay empty strings until a successful login result arrives; exit reports, role reports
     * and ad requests read them, so calls before login send empty values.
     */
    private String suid = "";
    private String username = "";

    private void bindEvents() {

        // The listener is registered before init runs below, so the init result code is delivered
        // to it.
        ShunChenVSDK.getInstance().setOverallCall(new IShunChenOverallCallInter() {
            @Override
            public void onSwitchoverAccount(String s) {

            }

            @Override
            public void onCallResult(final int code, final String msg) {
                // Each handler hops to the main thread before touching fields or the WebView,
                // since the SDK may call back on another thread.
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().d("->>>: " + msg);
                        switch (code) {
                            // Init success: the flag is set before sdkLogin runs, so the replayed
                            // call takes the direct login path instead of deferring again.
                            case 1:
                                isSDKInit = true;
                                if (isCallLogin) {
                                    sdkLogin();
                                }

                                LogUtils.getInstance().d("result info:" + "初始化成功" + " :" + msg);
                                break;
                            // The remaining codes are only logged; codes not listed fall to
                            // default and are ignored.
                            case 2:
                                LogUtils.getInstance().d("result info:" + "初始化失败" + ":" + msg);
                                break;
                            case 4:
                                LogUtils.getInstance().d("result info:" + "登录成功" + ":" + msg);
                                break;
                            case 5:
                                LogUtils.getInstance().d("result info:" + "登录失败" + ":" + msg);
                                break;
                            case 8:
                                LogUtils.getInstance().d("result info:" + "退出成功" + ":" + msg);
                                break;
                            case 23:
                                LogUtils.getInstance().d("result info:" + "分享成功" + ":" + msg);
                                break;
                            case 24:
                                LogUtils.getInstance().d("result info:" + "分享失败" + ":" + msg);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onLoginCallResult(final String msg) {

                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().d("The sdk login result is : " + "SDK 登录成功" + ":" + msg);
                    }
                });
            }

            @Override
            public void onTruthResult(final ShunChenLoginBean bean) {

                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The token is never stored; it reaches the page once, inside the
                        // pipe-joined string.
                        if (bean.isSuc()) {
                            String token = bean.getToken();
                            suid = bean.getSuid();
                            username = bean.getUsername();

                            LogUtils.getInstance().d("获取Token成功");
                            LogUtils.getInstance().d("获取suid成功:" + suid);
                            LogUtils.getInstance().d("获取username成功:" + username);

                            // 回调给HTML游戏页面处理
                            String resultData = suid + "|" + token + "|" + username;
                            sdkLoginCallback(resultData);

                        } else {
                            LogUtils.getInstance().d("获取Token失败");
                        }
                    }
                });
            }

            @Override
            public void onSwitchoverAccount() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("退出当前游戏界面，切换帐号成功");
                        // Both account switching and logout tell the page through the same
                        // reloadCallback, separated only by the "switch" or "logout" argument.
                        reloadCallback("switch");
                    }
                });
            }

            @Override
            public void onLogout() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("个人中心退出帐号成功");
                        reloadCallback("logout");
                    }
                });
            }

            @Override
            public void onPayResult(ShunChenChPayBean bean) {

            }

            @Override
            public void onAffirmQuit() {
                // Unlike the other handlers this runs on whatever thread the SDK uses, and reports
                // the stored suid and username as the player leaves.
                sendExitExtraData();
            }

            @Override
            public void onCancelQuit() {

            }

            @Override
            public void onKeyDowns(int code, KeyEvent e) {

            }

        });

        // init must come before onCreate here, and both run inside the activity's own onCreate, so
        // SDK lifecycle forwarding starts in step with the activity.
        ShunChenVSDK.getInstance().init(this);
        ShunChenVSDK.getInstance().onCreate();

        // Payment outcomes are only logged here; nothing about a payment is sent back to the page.
        ShunChenVSDK.getInstance().setGoPay(new IShunChenPayStateByGone() {
            @Override
            public void getPayResultBySuc(ShunChenPayParamsBean shunChenPayParamsBean) {
                LogUtils.getInstance().d("----支付状态----" + "支付成功");
            }

            @Override
            public void getPayResultByFailed(Object o) {
                LogUtils.getInstance().d("----支付状态----" + "支付失败");
            }

            @Override
            public void getPayResultByErrCatch(Exception e) {
                LogUtils.getInstance().d("----支付状态----" + "支付失败");
            }
        });
    }

    private void initGameView() {
        mGameView = findViewById(R.id.web_view);
        mGameView.getSettings().setJavaScriptEnabled(true);
        mGameView.getSettings().setSupportZoom(true);
        mGameView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and scale down to fit the screen.
        mGameView.getSettings().setUseWideViewPort(true);
        mGameView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mGameView.getSettings().setLoadWithOverviewMode(true);

        // DOM storage lets the game keep data in localStorage between launches; the app cache is
        // kept in this app's cache directory.
        mGameView.getSettings().setDomStorageEnabled(true);
        mGameView.getSettings().setAppCacheEnabled(true);
        mGameView.getSettings().setAppCachePath(mGameView.getContext().getCacheDir().getAbsolutePath());
        mGameView.getSettings().setAllowFileAccess(true);
        mGameView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Returning false from both overloads (the String one for older platforms, the request one
        // for newer) keeps every navigation inside this WebView instead of handing links to a
        // browser.
        mGameView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // The current time in milliseconds is appended as r, so each launch requests a different
        // URL and a cached copy of the page is not reused.
        String urlString = "https://cdn.game.example/tf04_lanmao_tap/?platform_id=lanmaotap&channel=zhenyaodeng_tap&host=wss://login.game.example&port=5000&appid=YOUR_APP_ID&r=" + System.currentTimeMillis();
        mGameView.loadUrl(urlString);

        // The bridge object receives this activity and is visible to page script under the global
        // name ScriptToAndroid.
        mGameView.addJavascriptInterface(new ScriptToAndroid(this), "ScriptToAndroid");
    }

    private void reloadCallback(final String msgString) {
        // Posting queues the script on the WebView's thread; evaluateJavascript must be called on
        // that thread even when the caller is already on the main thread.
        mGameView.post(new Runnable() {
            @Override
            public void run() {
                // The message goes inside single quotes without escaping, so it works for plain
                // words such as "switch" and "logout".
                mGameView.evaluateJavascript("javascript:reloadCallback('" + msgString + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.getInstance().d("WEBVIEW_JSvalue : " + value);
                    }
                });
            }
        });
    }

    /**
     * Sends the pipe-joined login string to the page's sdkLoginCallback function.
     */
    private void sdkLoginCallback(final String msgString) {

        mGameView.post(new Runnable() {
            @Override
            public void run() {
                // Pass the value as a quoted JS string literal
                mGameView.evaluateJavascript("javascript:sdkLoginCallback(" + JSONObject.quote(msgString) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.getInstance().d("WEBVIEW_JSvalue : " + value);
                    }
                });
            }
        });
    }

    /**
     * Builds a role report carrying only suid and username; no data type or role fields are set on
     * this bean.
     */
    private void sendExitExtraData() {
        ShunChenUserExtraBean bean = new ShunChenUserExtraBean();
        bean.setSuid(suid);
        bean.setUsername(username);
        ShunChenVUser.getInstance().submitExtraData(bean);
    }


    /**
     * Delivers an ad outcome word ("Reward", "PlayFailed" or "Closed") to the page's
     * watchRewardVideoResult.
     */
    public void adCallback(final String msgString) {

        mGameView.post(new Runnable() {
            @Override
            public void run() {
                mGameView.evaluateJavascript("javascript:watchRewardVideoResult('" + msgString + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.getInstance().d("WEBVIEW_JSvalue : " + value);
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities the SDK started (login or payment screens) are handed to it
        // before the default handling.
        ShunChenVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the SDK; super is not called, so the activity does not finish on
        // its own here.
        ShunChenVSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Both SDK log switches are turned off before bindEvents, so the setup calls that follow
        // run with logging off.
        TestLog.TESTLOGPRINT = false;
        LogUtils.DEBUG_MODES = false;
        // SDK setup runs before the WebView exists; initGameView must follow before any callback
        // tries to reach the page.
        bindEvents();

        initGameView();
    }

    @Override
    protected void onDestroy() {
        ShunChenVSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is shown to the SDK first; back is then consumed and turned into the SDK exit
        // flow, while other keys fall through to default handling.
        ShunChenVSDK.getInstance().onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShunChenVUser.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ShunChenVSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        ShunChenVSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded so the SDK can finish requests it made through this
        // activity.
        ShunChenVSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        ShunChenVSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        ShunChenVSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        ShunChenVSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        ShunChenVSDK.getInstance().onStop();
        super.onStop();
    }

    /**
     * Expects JSON with string fields cpOrderID and type, for example
     * {"cpOrderID":"o1","type":"reward"}; a missing field or bad JSON throws an unchecked
     * exception.
     */
    public void playRewardVideo(String msgString) {
        try {
            JSONObject dataJson = new JSONObject(msgString);

            String orderId = dataJson.getString("cpOrderID");
            String adType = dataJson.getString("type");

            // Each ad outcome maps to one fixed word: success gives "Reward", failure "PlayFailed"
            // and close "Closed", passed to adCallback with the failure code and message dropped.
            ShunChenVAD.getInstance().ShowAD(orderId, suid, adType, new ShunChenVAD.OnAdListener() {
                @Override
                public void regSucc(String s) {
                    adCallback("Reward");
                }

                @Override
                public void regfail(String code, String msg) {
                    adCallback("PlayFailed");
                }

                @Override
                public void regClose() {
                    adCallback("Closed");
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Safe to call before init finishes: it only sets isCallLogin, and the init-success handler
     * calls this again once isSDKInit is true.
     */
    public void sdkLogin() {
        if (isSDKInit) {
            ShunChenVUser.getInstance().login();
        } else {
            isCallLogin = true;
        }

    }

    public void sdkLogout() {
        ShunChenVUser.getInstance().logout();
    }

    public void sdkSwitchLogin() {
        ShunChenVUser.getInstance().switchLogin();
    }

    /**
     * Converts the page's order JSON into the SDK's payment bean; every key read here must be
     * present or a JSONException is rethrown unchecked.
     */
    public void sdkPay(final String msgString) {
        try {
            JSONObject dataJson = new JSONObject(msgString);

            ShunChenPayParamsBean bean = new ShunChenPayParamsBean();
            // amount, price and userLevel go through getInt, which takes JSON numbers or numeric
            // strings such as "6"; other text fails the whole payment.
            bean.setBuyNum(dataJson.getInt("amount"));
            // The coin count is fixed at 100 for every order, whatever the page sends.
            bean.setCoinNum(100);
            bean.setExtension(dataJson.getString("extrasParams"));
            bean.setPrice(dataJson.getInt("price"));
            bean.setProductId(dataJson.getString("goodsId"));
            bean.setProductName(dataJson.getString("subject"));
            bean.setProductDesc(dataJson.getString("desc"));
            bean.setRoleId(dataJson.getString("userRoleId"));
            bean.setRoleLevel(dataJson.getInt("userLevel"));
            bean.setRoleName(dataJson.getString("userRoleName"));
            bean.setServerId(dataJson.getString("serverId"));
            bean.setServerName(dataJson.getString("userServer"));
            bean.setVip(dataJson.getString("vipLevel"));
            // The page's cpOrderNo becomes the order ID the SDK ties this payment to.
            bean.setOrderID(dataJson.getString("cpOrderNo"));

            ShunChenVPay.getInstance().pay(bean);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Sends a role report; infoType chooses the report kind and all other keys listed below are
     * required.
     */
    public void sendExtraData(final String msgString ){
        try {
            JSONObject dataJson = new JSONObject(msgString);

            ShunChenUserExtraBean bean = new ShunChenUserExtraBean();
            // Only values 1 to 5 are copied, unchanged, into the data type; any other infoType
            // leaves setDataType uncalled and the report still goes out.
            switch (dataJson.getInt("infoType")) {
                case 1: bean.setDataType(1);
                    break;
                case 2: bean.setDataType(2);
                    break;
                case 3: bean.setDataType(3);
                    break;
                case 4: bean.setDataType(4);
                    break;
                case 5: bean.setDataType(5);
                    break;
            }
            // Account identity comes from the stored login result, not from the page, so a report
            // sent before login carries empty strings.
            bean.setSuid(suid);
            bean.setUsername(username);
            // serverId is read as an int here, while sdkPay reads the same key as a string; the
            // page must send a numeric value for this call.
            bean.setServerID(dataJson.getInt("serverId"));
            bean.setServerName(dataJson.getString("serverName"));
            bean.setRoleID(dataJson.getString("userRoleId"));
            bean.setRoleName(dataJson.getString("userRoleName"));
            // userRoleLevel is read as a string here, unlike userLevel in sdkPay, which is read as
            // an int.
            bean.setRoleLevel(dataJson.getString("userRoleLevel"));
            bean.setMoneyNum(dataJson.getInt("userRoleBalance"));
            bean.setRoleGameName(dataJson.getString("userRoleGameName"));
            bean.setOthers(dataJson.getString("vipLevel"));
            bean.setGameName(dataJson.getString("gameName"));
            bean.setMroleCTime(dataJson.getString("roleCreateTime"));
            bean.setRoleLevelMTime(dataJson.getString("roleLevelUpTime"));

            ShunChenVUser.getInstance().submitExtraData(bean);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same posting and quoting pattern as sdkLoginCallback, calling the page's
     * switchAccountCallback with one escaped string argument.
     */
    public void switchAccountCallback(final String msgString) {
        mGameView.post(new Runnable() {
            @Override
            public void run() {
                // Pass the value as a quoted JS string literal
                mGameView.evaluateJavascript("javascript:switchAccountCallback(" + JSONObject.quote(msgString) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.getInstance().d("WEBVIEW_JSvalue : " + value);
                    }
                });
            }
        });
    }
}
