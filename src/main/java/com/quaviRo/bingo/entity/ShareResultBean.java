/*
 * Wraps share statistics plus a list of per-share records, and shapes some raw values for display.
 * Several summary getters turn a null or empty string into "0", and ListBean turns an empty price
 * into "0.00", so views can print them directly. Other getters return the raw value, which may be
 * null. ListBean also maps its red-packet code and status text onto boolean tests and a color
 * resource from the app's R class.
 */
package com.quaviRo.bingo.entity;

import android.text.TextUtils;

import com.pelvovio.bingo.R;

import java.util.List;

public class ShareResultBean {
  /**
   * forward_num : 1
   * total_read_num : 1
   * total_foward_pep : 1
   * total_sent_num : 1
   * total_unsent_num : 0
   * list : [ListBean, ...]
   */
  /**
   * 转发数
   */
  private String forward_num;
  /**
   * 阅读总数
   */
  private String total_read_num;
  /**
   * 转发人数
   */
  private String total_foward_pep;
  
  private String total_sent_num;
  private String total_unsent_num;
  private List<ListBean> list;
  
  /**
   * TextUtils.isEmpty is true for both null and "", so either becomes "0", while a value of "5"
   * comes back as "5". The setter stores whatever it is given, so the default applies only on
   * read.
   */
  public String getForward_num() {
    return TextUtils.isEmpty(forward_num) ? "0" :forward_num;
  }
  
  public void setForward_num(String forward_num) {
    this.forward_num = forward_num;
  }
  
  /**
   * Unlike the other summary getters, this one returns the stored value unchanged. It can
   * therefore be null or empty where the others would show "0".
   */
  public String getTotal_read_num() {
    return total_read_num;
  }
  
  public void setTotal_read_num(String total_read_num) {
    this.total_read_num = total_read_num;
  }
  
  public String getTotal_foward_pep() {
    return TextUtils.isEmpty(total_foward_pep)?"0":total_foward_pep;
  }
  
  public void setTotal_foward_pep(String total_foward_pep) {
    this.total_foward_pep = total_foward_pep;
  }
  
  public String getTotal_sent_num() {
    return TextUtils.isEmpty(total_sent_num)?"0":total_sent_num;
  }
  
  public void setTotal_sent_num(String total_sent_num) {
    this.total_sent_num = total_sent_num;
  }
  
  public String getTotal_unsent_num() {
    return TextUtils.isEmpty(total_unsent_num)?"0":total_unsent_num;
  }
  
  public void setTotal_unsent_num(String total_unsent_num) {
    this.total_unsent_num = total_unsent_num;
  }
  
  public List<ListBean> getList() {
    return list;
  }
  
  public void setList(List<ListBean> list) {
    this.list = list;
  }
  
  /**
   * Static nested record for one share entry. Only its red-packet and flag methods compute
   * anything; the rest pass stored values through.
   */
  public static class ListBean {
    /**
     * id : 145
     * u_id : 844
     * orders_code : 202008191145417635
     * ri_id : 1351
     * pfid : 20200819114143456848344
     * total_num : 100
     * pep_num : 100
     * total_read_num : 1
     * ctime : 2020/8/19 11:45:46
     * had_redpacket : 1
     * price_redpacket : 10.00
     * status_redpacket : 未领取
     * sharer_id : 123
     * reader_id : 456
     * num : 10
     */
    
    private String id;
    private String u_id;
    private String orders_code;
    private String ri_id;
    private String pfid;
    private String total_num;
    private String pep_num;
    private String total_read_num;
    private String ctime;
    private String nickname;
    private String avatar;
    private String auth_name;
    /**是否有打赏红包 0 无红包 1有打赏红包 2 设置成打赏红包
     */
    private String had_redpacket;

    private String price_redpacket;
    private String status_redpacket;
    private String sharer_id;
    private String reader_id;
    private String num;
    //分享者
    private String sharer_name;

    /**
     * auth_type, is_owner and is_publisher are ints here, so a missing value reads 0 rather than
     * null.
     */
    private int auth_type;
    //0:否，1：是
    private int is_owner;
    private int is_publisher;

    //“已领取”/“未领取”显示橙色字体，其他显示灰色字体
    public int getPriceColor() {
      // Gives the orange resource id only when status_redpacket equals one of the two status texts
      // named above, and gray otherwise. TextUtils.equals treats a null status as unequal to
      // either literal, so null yields gray.
      return !TextUtils.equals(status_redpacket, "已领取")&&!TextUtils.equals(status_redpacket, "未领取")?R.color.color_gray_999:R.color.color_orange_main;
    }

    public int getIs_publisher() {
      return is_publisher;
    }

    public void setIs_publisher(int is_publisher) {
      this.is_publisher = is_publisher;
    }

    /**
     * True only for 1. The default 0 and any other value give false.
     */
    public boolean isPublisher() {
      return is_publisher == 1;
    }

    public int getIs_owner() {
    return is_owner;
  }
  
  public void setIs_owner(int is_owner) {
    this.is_owner = is_owner;
  }
  
  /**
   * Same rule as isPublisher: only 1 counts as true.
   */
  public boolean isOwner(){
    return is_owner == 1;
  }

  public int getAuth_type() {
    return auth_type;
  }
  
  public void setAuth_type(int auth_type) {
    this.auth_type = auth_type;
  }
  
  public String getId() {
      return id;
    }
    
    public void setId(String id) {
      this.id = id;
    }
    
    public String getU_id() {
      return u_id;
    }
    
    public void setU_id(String u_id) {
      this.u_id = u_id;
    }
    
    public String getOrders_code() {
      return orders_code;
    }
    
    public void setOrders_code(String orders_code) {
      this.orders_code = orders_code;
    }
    
    public String getRi_id() {
      return ri_id;
    }
    
    public void setRi_id(String ri_id) {
      this.ri_id = ri_id;
    }
    
    public String getPfid() {
      return pfid;
    }
    
    public void setPfid(String pfid) {
      this.pfid = pfid;
    }
    
    public String getTotal_num() {
      return total_num;
    }
    
    public void setTotal_num(String total_num) {
      this.total_num = total_num;
    }
    
    public String getPep_num() {
      return pep_num;
    }
    
    public void setPep_num(String pep_num) {
      this.pep_num = pep_num;
    }
    
    public String getTotal_read_num() {
      return total_read_num;
    }
    
    public void setTotal_read_num(String total_read_num) {
      this.total_read_num = total_read_num;
    }
    
    public String getCtime() {
      return ctime;
    }
    
    public void setCtime(String ctime) {
      this.ctime = ctime;
    }
    
    public String getNickname() {
      return nickname;
    }
    
    public void setNickname(String nickname) {
      this.nickname = nickname;
    }
    
    public String getAvatar() {
      return avatar;
    }
    
    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }
    
    public String getAuth_name() {
      return auth_name;
    }
    
    public void setAuth_name(String auth_name) {
      this.auth_name = auth_name;
    }
    
    public String getHad_redpacket() {
      return had_redpacket;
    }

    /**
     * Tests for the code "2". A null or empty value fails the isEmpty guard. The three tests here
     * check "2", "0" and "1", so at most one is true, and any other code makes all three false.
     */
    public boolean hadRedPacket() { //有红包
      return !TextUtils.isEmpty(had_redpacket)
              && TextUtils.equals(had_redpacket, "2");
    }

    public boolean noStatus() { //无背包，不显示
      return !TextUtils.isEmpty(had_redpacket)
              && TextUtils.equals(had_redpacket, "0");
    }
    public boolean toReward() { //转为打赏金额
      return !TextUtils.isEmpty(had_redpacket)
              && TextUtils.equals(had_redpacket, "1");
    }



    public void setHad_redpacket(String had_redpacket) {
      this.had_redpacket = had_redpacket;
    }
    
    public String getPrice_redpacket() {
      // An empty or null price becomes "0.00" on read: null gives "0.00", and "10.00" stays
      // "10.00". The stored field keeps whatever was set.
      return TextUtils.isEmpty(price_redpacket) ?"0.00":price_redpacket;
    }
    
    public void setPrice_redpacket(String price_redpacket) {
      this.price_redpacket = price_redpacket;
    }
    
    /**
     * Returns the raw status, and a null here is also what makes getPriceColor pick gray.
     */
    public String getStatus_redpacket() {
      return status_redpacket;
    }
    
    public void setStatus_redpacket(String status_redpacket) {
      this.status_redpacket = status_redpacket;
    }
    
    public String getSharer_id() {
      return sharer_id;
    }
    
    public void setSharer_id(String sharer_id) {
      this.sharer_id = sharer_id;
    }
    
    public String getReader_id() {
      return reader_id;
    }
    
    public void setReader_id(String reader_id) {
      this.reader_id = reader_id;
    }
    
    public String getNum() {
      return num;
    }
    
    public void setNum(String num) {
      this.num = num;
    }
    
    public String getSharer_name() {
      return sharer_name;
    }
    
    public void setSharer_name(String sharer_name) {
      this.sharer_name = sharer_name;
    }
  }
}
