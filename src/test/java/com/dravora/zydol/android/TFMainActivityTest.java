/*
 * Robolectric tests that launch TFMainActivity, take the ScriptToAndroid bridge it registers on
 * its WebView, and call that bridge as the page would. Results are read back in two ways: the last
 * JavaScript the activity evaluated on the WebView after the main looper has been idled, and the
 * messages the SDK stubs write to android.util.Log, which ShadowLog collects by tag. The stubs
 * sign in a random guest, refuse every payment, grant ad rewards at once and finish the activity
 * on exit, and these behaviours fix the expected outcomes.
 */
package com.dravora.zydol.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.shunchen.rh.sdk.u.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TFMainActivityTest {

    /**
     * A complete order. The pay test expects its fields to reach the SDK order bean under new
     * names: cpOrderNo as orderID, goodsId as productId, amount as buyNum, extrasParams as
     * extension, userLevel as roleLevel, userServer as serverName and vipLevel as vip.
     */
    private static final String PAY = "{\"amount\":1,\"extrasParams\":\"ext\",\"price\":600,\"goodsId\":\"g6\","
            + "\"subject\":\"Gems\",\"desc\":\"60 gems\",\"userRoleId\":\"r1\",\"userLevel\":12,\"userRoleName\":\"Hero\","
            + "\"serverId\":\"s1\",\"userServer\":\"S1\",\"vipLevel\":\"3\",\"cpOrderNo\":\"order-42\"}";

    private TFMainActivity activity;

    /**
     * setup() creates, starts and resumes the activity, so the WebView and the bridge exist before
     * the bridge is fetched. It is fetched under ScriptToAndroid, the name the page uses.
     */
    private ScriptToAndroid launch() {
        activity = Robolectric.buildActivity(TFMainActivity.class).setup().get();
        return (ScriptToAndroid) shadowOf(webView()).getJavascriptInterface("ScriptToAndroid");
    }

    private WebView webView() {
        return activity.findViewById(R.id.web_view);
    }

    /**
     * Work posted to the main looper, such as ShunChenVSDK.runOnMainThread posts, runs here when
     * the looper is idled, so the looper is drained before the last evaluated script is read.
     */
    private String evaluated() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView()).getLastEvaluatedJavascript();
    }

    /**
     * The login callback has the form javascript:sdkLoginCallback("a|b|c"). Splitting on the
     * double quote puts a|b|c at index 1, and splitting that on the pipe gives three parts. The
     * tests use part 0 as the suid and part 2 as the username.
     */
    private String[] signIn(ScriptToAndroid bridge) {
        bridge.sdkLogin();
        return evaluated().split("\"")[1].split("\\|");
    }

    /**
     * Joins every message logged under the tag, one per line, so that contains() can match any
     * call made so far in the test.
     */
    private String logged(String tag) {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void launchLoadsGameAndRegistersBridge() {
        ActivityController<TFMainActivity> controller = Robolectric.buildActivity(TFMainActivity.class).setup();
        activity = controller.get();
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView()).getLastLoadedUrl().matches("https://cdn\\.game\\.example/.*&r=\\d+"));
        assertTrue(shadowOf(webView()).getJavascriptInterface("ScriptToAndroid") instanceof ScriptToAndroid);
        // Runs the whole lifecycle through destroy only to show that each step completes without
        // throwing; nothing after it is asserted.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
    }

    @Test
    public void loginCallsPageBack() {
        launch().sdkLogin();
        assertTrue(evaluated().matches("javascript:sdkLoginCallback\\(\"[^|\"]+\\|[^|\"]+\\|[^|\"]+\"\\)"));
    }

    @Test
    public void loginAskedBeforeInitRunsOnceInitSucceeds() {
        // The activity is only created here, so sdkLogin arrives before the SDK is initialised.
        // The callback that appears after setup() shows that the request is kept and carried out
        // once init reports success, which the SDK stub reports at once with code 1.
        ActivityController<TFMainActivity> controller = Robolectric.buildActivity(TFMainActivity.class);
        activity = controller.get();
        activity.sdkLogin();
        controller.setup();
        assertTrue(evaluated().startsWith("javascript:sdkLoginCallback("));
    }

    @Test
    public void logoutAndSwitchReloadThePage() {
        ScriptToAndroid bridge = launch();
        bridge.sdkLogout();
        // evaluated() returns only the most recent script, so each assertion checks the result of
        // the call just before it.
        assertEquals("javascript:reloadCallback('logout')", evaluated());
        bridge.sdkSwitchLogin();
        assertEquals("javascript:reloadCallback('switch')", evaluated());
    }

    @Test
    public void payHandsOrderToSdkWhichAnswersUnpaid() {
        ScriptToAndroid bridge = launch();
        // LogUtils writes only while this static flag is true, so the flag is set before paying.
        LogUtils.DEBUG_MODES = true;
        bridge.sdkPay(PAY);
        assertTrue(logged("ShunChenVPay").contains("orderID=order-42 productId=g6 productName=Gems productDesc=60 gems"
                + " price=600 buyNum=1 coinNum=100 extension=ext roleId=r1 roleName=Hero roleLevel=12"
                + " serverId=s1 serverName=S1 vip=3"));
        // The billing stub always answers through the listener set with setGoPay with a failure,
        // so the activity's failure message must appear under the LogUtils tag.
        assertTrue(logged("LogUtils").contains("支付失败"));
    }

    @Test
    public void payWithMissingFieldFails() throws JSONException {
        ScriptToAndroid bridge = launch();
        JSONObject order = new JSONObject(PAY);
        order.remove("cpOrderNo");
        // With cpOrderNo removed, the error propagates out through the bridge as a
        // RuntimeException whose cause is the JSONException, instead of reaching the page as a
        // callback.
        RuntimeException error = assertThrows(RuntimeException.class, () -> bridge.sdkPay(order.toString()));
        assertTrue(error.getCause() instanceof JSONException);
    }

    @Test
    public void roleDataCarriesSignedInAccount() {
        ScriptToAndroid bridge = launch();
        String[] account = signIn(bridge);
        // serverId is a JSON number and userRoleLevel a string, matching the int serverID and
        // String roleLevel of the role bean. infoType becomes dataType, and vipLevel lands in
        // others.
        bridge.sendExtraData("{\"infoType\":3,\"serverId\":7,\"serverName\":\"S7\",\"userRoleId\":\"r1\","
                + "\"userRoleName\":\"Hero\",\"userRoleLevel\":\"12\",\"userRoleBalance\":50,\"userRoleGameName\":\"Hero\","
                + "\"vipLevel\":\"3\",\"gameName\":\"Game\",\"roleCreateTime\":\"100\",\"roleLevelUpTime\":\"200\"}");
        assertTrue(logged("ShunChenVUser").contains("dataType=3 suid=" + account[0] + " username=" + account[2]
                + " serverID=7 serverName=S7 roleID=r1 roleName=Hero roleLevel=12 moneyNum=50 roleGameName=Hero"
                + " others=3 gameName=Game mroleCTime=100 roleLevelMTime=200"));
    }

    @Test
    public void rewardVideoRewardsThePage() {
        launch().playRewardVideo("{\"cpOrderID\":\"ad-1\",\"type\":\"1\"}");
        // The ad stub calls regSucc immediately, so the page is told of a reward without any ad
        // being shown.
        assertEquals("javascript:watchRewardVideoResult('Reward')", evaluated());
    }

    @Test
    public void backKeyExitsAfterSubmittingExitData() {
        String[] account = signIn(launch());
        // The back key must be reported as handled, and the exit data must carry the signed-in
        // account. The activity must also be finishing, which here comes from the user stub's
        // exit() calling finish() after onAffirmQuit.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logged("ShunChenVUser").contains("suid=" + account[0] + " username=" + account[2]));
        assertTrue(activity.isFinishing());
    }
}
