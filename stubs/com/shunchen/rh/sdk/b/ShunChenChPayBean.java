// Stand-in for the channel SDK's pay result bean: the activity only receives it.
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {
}
