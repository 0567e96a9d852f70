// Stand-in for the channel SDK (sign-in, billing, ads), which no registry serves: just what TFMainActivity calls.
package com.shunchen.rh.sdk.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;

public class ShunChenVSDK {

    private static final ShunChenVSDK INSTANCE = new ShunChenVSDK();

    private Activity activity;
    private IShunChenOverallCallInter overallCall;
    private IShunChenPayStateByGone goPay;

    public static ShunChenVSDK getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public IShunChenOverallCallInter getOverallCall() {
        return overallCall;
    }

    public void setOverallCall(IShunChenOverallCallInter overallCall) {
        this.overallCall = overallCall;
    }

    public IShunChenPayStateByGone getGoPay() {
        return goPay;
    }

    public void setGoPay(IShunChenPayStateByGone goPay) {
        this.goPay = goPay;
    }

    public void init(Activity activity) {
        this.activity = activity;
        overallCall.onCallResult(1, "init success");
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onBackPressed() {
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
