/*
 * Pairs an EvaluateBean.DataBeanX object with a num string. The accessors drop the m prefix, as in
 * getDataBeanX.
 */
package com.quaviRo.bingo.entity;

public class EmptyBean {

    private EvaluateBean.DataBeanX mDataBeanX;
    private String num;

    public EvaluateBean.DataBeanX getDataBeanX() {
        return mDataBeanX;
    }

    public void setDataBeanX(EvaluateBean.DataBeanX mDataBeanX) {
        this.mDataBeanX = mDataBeanX;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
