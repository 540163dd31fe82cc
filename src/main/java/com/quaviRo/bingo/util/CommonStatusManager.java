package com.quaviRo.bingo.util;

public interface CommonStatusManager  {


    /**
     * Codes 1 to 7, each naming a different status.
     */
    public interface InfoStatus{
        int TO_PAY = 1; //待支付
        int TO_AUTH = 2; //待认证
        int NO_PASS = 3; //未通过
        int TO_PROVE = 4; //待评审
        int ONGOING = 5; //进行中
        int OVER  = 6; //已结束
        int CANCELED  = 7; //已取消
    }
}
