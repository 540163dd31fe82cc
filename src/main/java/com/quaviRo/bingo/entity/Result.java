/*
 * Carries one server reply: a status code and message, a generic payload whose type the caller
 * fixes through T, and a wide set of flat fields that different replies fill in part. Each field
 * is reached only through its own getter and setter, which pass the value in or out unchanged. No
 * field is derived from another, unset references stay null and unset ints stay 0. Some counts and
 * flags are kept as String and others as int, so a caller must match the type of the field it
 * reads when it compares codes. Place names and their counts arrive as a list of the nested
 * ContinentArrBean.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * 发送消息取到的返回结果
 *
 * 关注 2:未关注 3:已关注
 * 点赞  is_publisher 是否是发布的消息  1 自己发布的消息 2 别人发布的消息
 */

public class Result<T> {
    
  /**
   * Kept as text exactly as received. Nothing here parses it, so any ordering or date arithmetic
   * is left to the caller.
   */
  private String ctime;
  /**
   * 留言数
   */
  private String comment_num;
  
  /**
   * 点赞数
   */
  private String favor_num;
  
  /**
   * 是否点赞 100 未点赞 101 已点赞
   */
  private String is_favor;
  
  /**
   * 是否关注 2:未关注 3:已关注
   */
  private String is_follow;
  /**
   * 是否是发布的消息  1 自己发布的消息 2 别人发布的消息
   */
  private String is_publisher;
  
  /**
   * 创建的样板 UId是否属于再次红签创建 1 是 0 否
   */
  private String is_me;
  
  private String title;

  
  /**
   * 用户的头像
   */
  private String avatar;
  
  /**
   * 用户的昵称
   */
  private String nickname;
  
  private String auth_type;
  
  /**
   * 转发 样板 图片地址
   */
  private String r_id;
  
  private String orders_code;
  
  private String id;
  
  private String u_id;
  
  private String parent_id;
  
  private String content;
  
  private String province;
  
  private String city;
  
  private String num;
  
  private String page;
  
  /**
   * Status code of the reply, held as a String. Compare it with equals, since == on two separately
   * built Strings is false even when their text matches.
   */
  private String code;
  
  private String msg;
  
  /**
   * 可见范围 1：对纳客下 2：对外粉和纳客可见
   */
  private String type;
  
  /**
   * 公司表ID
   */
  
  private String c_id;
  
  
  /**
   * Payload of type T. T is erased at runtime, so the concrete type comes only from how the caller
   * declares Result, and getData hands it back as T without the caller writing a cast.
   */
  private T data;
  
  
  /**
   * The amount is kept as a String, so it is shown exactly as received and is never rounded here.
   * Convert it before doing any arithmetic.
   */
  private String money;
  
  private LoginBean user;
  
  private String cash_withdrawal_certification;
  
  /**
   * 1：对纳客可见   2：对外粉和纳客
   */
  private int is_show;
  /**
   * 是否是认证用户 0 未认证 1是认证用户
   */
  private int is_member;
  /**
   * 地址列表
   */
  private List<ContinentArrBean> contient_arr;
  
  /**
   * The count fields here are Strings, while the counters below are ints. An unset count reads as
   * null and an unset counter as 0, so null checks are needed only for the String ones.
   */
  private String count;
  private String count1;
  private String count2;
  private String count3;
  private String count_3;
  private String count_5;
  /**
   * 进行中 计数
   */
  private int conduct_num;
  /**
   * 已结束 计数
   */
  private int end_num;
  /**
   * 红签海报创作数量(编辑未发布的)
   */
  private int compose_num;
  /**
   * 红签海报创作未支付 数量(发布的未支付的)
   */
  private int unex_compose_num;
  /**
   * 今日打赚人数
   */
  private int lottery_num;
  /**
   * 取消的订单
   */
  private int unpay;
  /**
   * 打赏未确定
   */
  private int unconfirmed;
  /**
   * 确认打赏计数
   */
  public String getCount_5() {
    return count_5;
  }
  /**
   * 未确认的
   */
  public void setCount_5(String count_5) {
    this.count_5 = count_5;
  }
  public String getCount_3() {
    return count_3;
  }
  /**
   * 确认的
   */
  public void setCount_3(String count_3) {
    this.count_3 = count_3;
  }
  public int getLottery_num() {
    return lottery_num;
  }
  public void setLottery_num(int lottery_num) {
    this.lottery_num = lottery_num;
  }
  public int getUnex_compose_num() {
    return unex_compose_num;
  }
  
  public void setUnex_compose_num(int unex_compose_num) {
    this.unex_compose_num = unex_compose_num;
  }
  
  public int getCompose_num() {
    return compose_num;
  }
  
  public void setCompose_num(int compose_num) {
    this.compose_num = compose_num;
  }
  
  /**
   * An int flag, 0 or 1 per its field comment. An unset value reads 0 and so looks like an
   * uncertified user.
   */
  public int getIs_member() {
    return is_member;
  }
  
  public void setIs_member(int is_member) {
    this.is_member = is_member;
  }
  
  public String getC_id() {
    return c_id;
  }
  
  public void setC_id(String c_id) {
    this.c_id = c_id;
  }
 
  /**
   * Holds the same 1/2 visibility code as type, but as an int. Test it with ==, whereas getType
   * needs equals("1") or equals("2").
   */
  public int getIs_show() {
    return is_show;
  }
  
  /**
   * 1：对纳客可见   2：对外粉和纳客
   */
  public void setIs_show(int is_show) {
    this.is_show = is_show;
  }
  
  public int getEnd_num() {
    return end_num;
  }
  
  public void setEnd_num(int end_num) {
    this.end_num = end_num;
  }
  
  public int getConduct_num() {
    return conduct_num;
  }
  
  public void setConduct_num(int conduct_num) {
    this.conduct_num = conduct_num;
  }
  
  public List<ContinentArrBean> getContient_arr() {
    return contient_arr;
  }
  
  public void setContient_arr(List<ContinentArrBean> contient_arr) {
    this.contient_arr = contient_arr;
  }
  
  public String getCash_withdrawal_certification() {
    return cash_withdrawal_certification;
  }
  
  public void setCash_withdrawal_certification(String cash_withdrawal_certification) {
    this.cash_withdrawal_certification = cash_withdrawal_certification;
  }
  
  public String getCount3() {
    return count3;
  }
  
  public void setCount3(String count3) {
    this.count3 = count3;
  }
  
  public String getCount1() {
    return count1;
  }
  
  public void setCount1(String count1) {
    this.count1 = count1;
  }
  
  public String getAuth_type() {
    return auth_type;
  }
  
  public void setAuth_type(String auth_type) {
    this.auth_type = auth_type;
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
  
  public String getComment_num() {
    return comment_num;
  }
  
  public void setComment_num(String comment_num) {
    this.comment_num = comment_num;
  }
  
  public String getTitle() {
    return title;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }
  
  public String getCtime() {
    return ctime;
  }
  
  public void setCtime(String ctime) {
    this.ctime = ctime;
  }
  
  public String getType() {
    return type;
  }
  
  public void setType(String type) {
    this.type = type;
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
  
  public String getParent_id() {
    return parent_id;
  }
  
  public void setParent_id(String parent_id) {
    this.parent_id = parent_id;
  }
  
  public String getR_id() {
    return r_id;
  }
  
  public void setR_id(String r_id) {
    this.r_id = r_id;
  }
  
  public String getContent() {
    return content;
  }
  
  public void setContent(String content) {
    this.content = content;
  }
  
  public String getProvince() {
    return province;
  }
  
  public void setProvince(String province) {
    this.province = province;
  }
  
  public String getCity() {
    return city;
  }
  
  public void setCity(String city) {
    this.city = city;
  }
  
  public String getNum() {
    return num;
  }
  
  public void setNum(String num) {
    this.num = num;
  }
  
  public String getFavor_num() {
    return favor_num;
  }
  
  public void setFavor_num(String favor_num) {
    this.favor_num = favor_num;
  }
  
  /**
   * The favor flag uses the string codes 100 and 101, not 0 and 1, so a check against "1" never
   * matches. Compare with equals against "101" for favored.
   */
  public String getIs_favor() {
    return is_favor;
  }
  
  public void setIs_favor(String is_favor) {
    this.is_favor = is_favor;
  }
  
  /**
   * Follow state also uses its own codes, 2 and 3, rather than 0 and 1, and they must be compared
   * as Strings.
   */
  public String getIs_follow() {
    return is_follow;
  }
  
  public void setIs_follow(String is_follow) {
    this.is_follow = is_follow;
  }
  
  /**
   * Codes 1 and 2 here are Strings, unlike the int is_publisher in ShareResultBean.ListBean, so
   * the same check is written differently in the two classes.
   */
  public String getIs_publisher() {
    return is_publisher;
  }
  
  public void setIs_publisher(String is_publisher) {
    this.is_publisher = is_publisher;
  }
  
  public String getIs_me() {
    return is_me;
  }
  
  public void setIs_me(String is_me) {
    this.is_me = is_me;
  }
  
  public String getPage() {
    return page;
  }
  
  public void setPage(String page) {
    this.page = page;
  }
  
  public String getCode() {
    return code;
  }
  
  public void setCode(String code) {
    this.code = code;
  }
  
  public String getMsg() {
    return msg;
  }
  
  public void setMsg(String msg) {
    this.msg = msg;
  }
  
  public T getData() {
    return data;
  }
  
  public void setData(T data) {
    this.data = data;
  }
  
  public String getMoney() {
    return money;
  }
  
  public void setMoney(String money) {
    this.money = money;
  }
  
  
  public String getOrders_code() {
    return orders_code;
  }
  
  public void setOrders_code(String orders_code) {
    this.orders_code = orders_code;
  }
  
  public LoginBean getUser() {
    return user;
  }
  
  public void setUser(LoginBean user) {
    this.user = user;
  }
  
  public String getCount() {
    return count;
  }
  
  public String getCount2() {
    return count2;
  }
  
  public void setCount(String count) {
    this.count = count;
  }
  
  public void setCount2(String count2) {
    this.count2 = count2;
  }
  
  
  public int getUnpay() {
    return unpay;
  }
  
  public void setUnpay(int unpay) {
    this.unpay = unpay;
  }
  
  public int getUnconfirmed() {
    return unconfirmed;
  }
  
  public void setUnconfirmed(int unconfirmed) {
    this.unconfirmed = unconfirmed;
  }
  
  /**
   * The field this pair reads and writes is declared below the accessors. Java lets members appear
   * in any order, so moving it changes nothing.
   */
  public String getNcov_notice() {
    return ncov_notice;
  }
  
  public void setNcov_notice(String ncov_notice) {
    this.ncov_notice = ncov_notice;
  }
  
  /**
   * 疫情温馨提示
   */
  private String ncov_notice;
  
  /**
   * Static nested class, so instances are created without an enclosing Result. Each entry pairs a
   * name with its count, both as Strings, for the contient_arr list.
   */
  public static class ContinentArrBean {
    /**
     * contient_name : dac
     * num : 1
     */
    
    private String contient_name;
    private String num;
    
    public String getContient_name() {
      return contient_name;
    }
    
    public void setContient_name(String contient_name) {
      this.contient_name = contient_name;
    }
    
    public String getNum() {
      return num;
    }
    
    public void setNum(String num) {
      this.num = num;
    }
  }
}
