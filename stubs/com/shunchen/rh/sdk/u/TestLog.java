// Stand-in for the channel SDK's test log switch.
package com.shunchen.rh.sdk.u;

public class TestLog {

    public static boolean TESTLOGPRINT = true;
}
