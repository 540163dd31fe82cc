/*
 * Holds a set of int counters and three String type codes, filled field by field through paired
 * getters and setters with no logic between them. Each setter writes only its own field, so no
 * counter is ever derived from another, and a caller that needs a sum or a difference must compute
 * it itself. A counter that is never set keeps 0, the Java default for int, so an absent value and
 * a real zero read the same.
 */
package com.quaviRo.bingo.entity;

public class RedSignBean {
    /**
     * red_num : 0 //未读红签
     * total_numa_1: 0  //定价昨日浏览人次
     * total_numa_2: 0  //定价昨日转发人次
     * total_numb_1: 0  //灵活定价总浏览人次
     * total_numb_2: 0  //灵活定价累计提现人数
     * total_numb_3: 0  //灵活定价待提现人数
     * total_num_release: 0 //灵活红签定价发布数量
     * total_num_ordertake: 0 //订单接单/接活数量
     * total_numc_1: 0 //滚动拓客总人数
     * total_num_voucher: 0  //未使用优惠券,礼券数量
     */
  
    private int red_num;
  
    /**
     * The unsuffixed totals (this one, total_numb and total_numd) are stored apart from the
     * suffixed counters of the same letter. Nothing here adds the suffixed ones up into them, so
     * each has to be set on its own.
     */
    private int total_numa;
  
    private int total_numb;
  
    private int total_num_ordertake;
  
    private int total_num_release;
  
    private int total_numd;
    
    private int total_numa_1;
    private int total_numa_2;
  
    private int total_numb_1;
    private int total_numb_2;
    private int total_numb_3;
  
    private int total_numc_1;
  
    private int total_num_voucher;
  
    /**
     * This counter is not named in the field list above. Like the rest, it is a plain int that
     * stays 0 unless it is set.
     */
    private int wait_refund_num;
    
    /**
     * These three counters have no description in the header comment. They are read and written
     * only through their own accessors, with no link to total_numd.
     */
    private int total_numd_1;
    private int total_numd_2;
    private int total_numd_3;
    
    public int getTotal_numd() {
      return total_numd;
    }
    
    public void setTotal_numd(int total_numd) {
      this.total_numd = total_numd;
    }
    
    public int getTotal_numd_1() {
      return total_numd_1;
    }
    
    public void setTotal_numd_1(int total_numd_1) {
      this.total_numd_1 = total_numd_1;
    }
    
    public int getTotal_numd_2() {
      return total_numd_2;
    }
    
    public void setTotal_numd_2(int total_numd_2) {
      this.total_numd_2 = total_numd_2;
    }
    
    public int getTotal_numd_3() {
      return total_numd_3;
    }
    
    public void setTotal_numd_3(int total_numd_3) {
      this.total_numd_3 = total_numd_3;
    }
    
    public int getWait_refund_num() {
      return wait_refund_num;
    }
    
    public void setWait_refund_num(int wait_refund_num) {
      this.wait_refund_num = wait_refund_num;
    }
    
    public int getRed_num() {
      return red_num;
    }
    
    
    public void setRed_num(int red_num) {
      this.red_num = red_num;
    }
    
  
    public int getTotal_numa_1() {
      return total_numa_1;
    }
    
    public void setTotal_numa_1(int total_numa_1) {
      this.total_numa_1 = total_numa_1;
    }
  
    public int getTotal_numa_2() {
      return total_numa_2;
    }
    
    public void setTotal_numa_2(int total_numa_2) {
      this.total_numa_2 = total_numa_2;
    }
    
  
    public int getTotal_numb_1() {
      return total_numb_1;
    }
    
    public void setTotal_numb_1(int total_numb_1) {
      this.total_numb_1 = total_numb_1;
    }
  
    public int getTotal_numb_2() {
      return total_numb_2;
    }
  
    public void setTotal_numb_2(int total_numb_2) {
      this.total_numb_2 = total_numb_2;
    }
  
    public int getTotal_numb_3() {
      return total_numb_3;
    }
  
    public void setTotal_numb_3(int total_numb_3) {
      this.total_numb_3 = total_numb_3;
    }
    
    
    public int getTotal_numa() {
      return total_numa;
    }
    
    
    public void setTotal_numa(int total_numa) {
      this.total_numa = total_numa;
    }
    
    
    public int getTotal_numb() {
      return total_numb;
    }
    
    
    public void setTotal_numb(int total_numb) {
      this.total_numb = total_numb;
    }
    
    
    public int getTotal_num_voucher() {
      return total_num_voucher;
    }
    
    
    public void setTotal_num_voucher(int total_num_voucher) {
      this.total_num_voucher = total_num_voucher;
    }
    
    
    public int getTotal_num_release() {
      return total_num_release;
    }
    
    
    public void setTotal_num_release(int total_num_release) {
      this.total_num_release = total_num_release;
    }
    
    
    public int getTotal_num_ordertake() {
      return total_num_ordertake;
    }
    
    
    public void setTotal_num_ordertake(int total_num_ordertake) {
      this.total_num_ordertake = total_num_ordertake;
    }
  
    public int getTotal_numc_1() {
      return total_numc_1;
    }
  
    public void setTotal_numc_1(int total_numc_1) {
      this.total_numc_1 = total_numc_1;
    }
  
    /**
     * The three type codes are Strings, so callers must compare them with equals rather than ==.
     * They are static but not final, so their values can be reassigned at runtime.
     */
    public static String REDSIGN_TYPE_LEFT = "1";
    public static String REDSIGN_TYPE_MY_PUBLISH = "2";
    public static String REDSIGN_TYPE_MY_COUPON = "3";
}
