// Stand-in for the channel SDK's reward ads: no ad network here, so the reward is granted at once.
package com.shunchen.rh.sdk.p;

public class ShunChenVAD {

    private static final ShunChenVAD INSTANCE = new ShunChenVAD();

    public static ShunChenVAD getInstance() {
        return INSTANCE;
    }

    public void ShowAD(String orderId, String suid, String type, OnAdListener listener) {
        listener.regSucc(orderId);
    }

    public interface OnAdListener {

        void regSucc(String s);

        void regfail(String code, String msg);

        void regClose();
    }
}
