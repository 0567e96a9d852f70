// Stand-in for the channel SDK's billing: it logs the order and always answers unpaid.
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public class ShunChenVPay {

    private static final ShunChenVPay INSTANCE = new ShunChenVPay();

    public static ShunChenVPay getInstance() {
        return INSTANCE;
    }

    public void pay(ShunChenPayParamsBean bean) {
        Log.i("ShunChenVPay", "pay " + bean);
        ShunChenVSDK.getInstance().getGoPay().getPayResultByFailed(bean);
    }
}
