// Stand-in for the channel SDK's payment result listener.
package com.shunchen.rh.sdk.i;

import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public interface IShunChenPayStateByGone {

    void getPayResultBySuc(ShunChenPayParamsBean shunChenPayParamsBean);

    void getPayResultByFailed(Object o);

    void getPayResultByErrCatch(Exception e);
}
