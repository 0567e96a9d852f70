// Stand-in for the channel SDK's main callback interface.
package com.shunchen.rh.sdk.i;

import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;

public interface IShunChenOverallCallInter {

    void onSwitchoverAccount(String s);

    void onCallResult(int code, String msg);

    void onLoginCallResult(String msg);

    void onTruthResult(ShunChenLoginBean bean);

    void onSwitchoverAccount();

    void onLogout();

    void onPayResult(ShunChenChPayBean bean);

    void onAffirmQuit();

    void onCancelQuit();

    void onKeyDowns(int code, KeyEvent e);
}
