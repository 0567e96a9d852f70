// Stand-in for the channel SDK's accounts: a guest sign-in, and an exit that is confirmed at once.
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;

import java.util.UUID;

public class ShunChenVUser {

    private static final ShunChenVUser INSTANCE = new ShunChenVUser();

    private final String suid = UUID.randomUUID().toString().substring(0, 8);

    public static ShunChenVUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        ShunChenVSDK.getInstance().getOverallCall().onLoginCallResult("guest " + suid);
        ShunChenVSDK.getInstance().getOverallCall().onTruthResult(
                new ShunChenLoginBean(true, suid, UUID.randomUUID().toString(), "guest_" + suid));
    }

    public void logout() {
        ShunChenVSDK.getInstance().getOverallCall().onLogout();
    }

    public void switchLogin() {
        ShunChenVSDK.getInstance().getOverallCall().onSwitchoverAccount();
    }

    public void exit() {
        ShunChenVSDK.getInstance().getOverallCall().onAffirmQuit();
        ShunChenVSDK.getInstance().getActivity().finish();
    }

    public void submitExtraData(ShunChenUserExtraBean bean) {
        Log.i("ShunChenVUser", "submitExtraData " + bean);
    }
}
