/*
 * Declares the Retrofit service contract for the app's backend. Each abstract method binds one
 * HTTP endpoint, its parameters and its decoded response type, and Retrofit generates the
 * implementation at runtime. Callers pass the session token explicitly on most requests, as a
 * query parameter, a form field, a map entry or inside a body they build themselves. Paged lists
 * take a page number, and most responses arrive wrapped in Result, with a few using LabelResult,
 * MessageResult, a raw Result or a bare String. No request is sent until the returned Call is
 * executed or enqueued, and each Call instance can run only once.
 */
package com.quaviRo.bingo.api;

import com.quaviRo.bingo.entity.AdBean;
import com.quaviRo.bingo.entity.AgreementBean;
import com.quaviRo.bingo.entity.AnnouncementMessageBean;
import com.quaviRo.bingo.entity.AppVersionEntity;
import com.quaviRo.bingo.entity.ArbitrationBean;
import com.quaviRo.bingo.entity.BankCardBeen;
import com.quaviRo.bingo.entity.BeTakerEntity;
import com.quaviRo.bingo.entity.CardRecordBean;
import com.quaviRo.bingo.entity.ChatListEntity;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ClassfySubBean;
import com.quaviRo.bingo.entity.CollectActivityBean;
import com.quaviRo.bingo.entity.CollectInfoBean;
import com.quaviRo.bingo.entity.CollectMissionBean;
import com.quaviRo.bingo.entity.CommentItemBean;
import com.quaviRo.bingo.entity.ConfigBean;
import com.quaviRo.bingo.entity.ConsultItemBean;
import com.quaviRo.bingo.entity.CouponDetailBean;
import com.quaviRo.bingo.entity.DemandSupplyBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.FansBean;
import com.quaviRo.bingo.entity.FundDetailBean;
import com.quaviRo.bingo.entity.GetRedBean;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.IndexAdEntity;
import com.quaviRo.bingo.entity.IndexBannerText;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.InformationSearch;
import com.quaviRo.bingo.entity.IsGiftEntity;
import com.quaviRo.bingo.entity.InvoiceHistoryBeen;
import com.quaviRo.bingo.entity.InvoiceOrderBeen;
import com.quaviRo.bingo.entity.JoinUsBean;
import com.quaviRo.bingo.entity.LabelBean;
import com.quaviRo.bingo.entity.LabelResult;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.MessageEntity;
import com.quaviRo.bingo.entity.MessageResult;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.MyMissionDetailBean;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.MyShareBean;
import com.quaviRo.bingo.entity.MyShareDetailBean;
import com.quaviRo.bingo.entity.MyTicketGroupEntity;
import com.quaviRo.bingo.entity.NegotiationHistoryBean;
import com.quaviRo.bingo.entity.NoticeBean;
import com.quaviRo.bingo.entity.NoticeIndexBean;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.entity.OrderReceiverBean;
import com.quaviRo.bingo.entity.OtherUserBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.PrizeBean;
import com.quaviRo.bingo.entity.ReceiveOrderRequestBean;
import com.quaviRo.bingo.entity.RedPacketBean;
import com.quaviRo.bingo.entity.RedRecordChild;
import com.quaviRo.bingo.entity.RedRecordListBean;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.ResponseBeansBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.RewardMoneyRequestBean;
import com.quaviRo.bingo.entity.SearchTopBean;
import com.quaviRo.bingo.entity.SentMessageEntity;
import com.quaviRo.bingo.entity.SetRedPacketBean;
import com.quaviRo.bingo.entity.SettingTypeBean;
import com.quaviRo.bingo.entity.ShareListBean;
import com.quaviRo.bingo.entity.ShareResultBean;
import com.quaviRo.bingo.entity.ShareTopBean;
import com.quaviRo.bingo.entity.TicketBean;
import com.quaviRo.bingo.entity.TicketCompenBean;
import com.quaviRo.bingo.entity.TicketDetailBean;
import com.quaviRo.bingo.entity.TicketEditBean;
import com.quaviRo.bingo.entity.TicketGetGiftBean;
import com.quaviRo.bingo.entity.TicketUserBean;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.entity.UserOnlineEntity;
import com.quaviRo.bingo.entity.VipInfoBean;
import com.quaviRo.bingo.entity.WithDrawBean;
import com.quaviRo.bingo.entity.WithDrawRecordBean;
import com.quaviRo.bingo.entity.WitnessInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths that start with a version segment resolve relative to the base URL given to Retrofit.
 * Paths starting with a slash keep only the base URL's scheme and host, and full URLs ignore the
 * base URL completely, so changing the base URL's path affects only the first kind. Overloaded
 * method names such as getListNcov and infoPayList are allowed because Retrofit parses each Method
 * separately.
 */
public interface Api {

    //首页电商跑马灯
    @GET("v1_0_0/publicpage/gettitlebar")
    Call<Result<List<IndexBannerText>>> getTitleBar(@Query("token") String token, @Query("province") String province, @Query("city")
            String city, @Query("district") String district);


    //余额/优惠卷明细
    @GET("v1_0_0/transDetails/transDetailsLists")
    Call<Result<List<FundDetailBean>>> transDetailsLists(@Query("token") String token,
                                                         @Query("page") int page,
                                                         @Query("pay_type") int payType);

    //余额/优惠券明细详情
    @GET("v1_0_0/transDetails/transDetailsView")
    Call<Result<FundDetailBean>> transDetailsView(@Query("token") String token,
                                                  @Query("id") int id);

    //检测是否显示代金券
    @GET("v1_0_1/voucher/show_drogue")
    Call<Result<IsGiftEntity>> voucherShowDrogue(@Query("token") String token);

    /**
     * Sends only the token and an order code as query parameters. Retrofit omits a null query
     * value instead of sending it empty, so a null orders_code drops the parameter from the URL.
     * The String payload of Result is whatever the server places there.
     */
    @GET("v1_0_1/publicpage/checkIsPay")
    Call<Result<String>> checkIsPay(@Query("token") String token,
                                    @Query("orders_code") String orders_code);

    /**
     * Same shape as checkIsPay but keyed by v_id. v_id is a String here, while
     * voucherReceiveVoucherList and voucherUseVoucherList below take an int v_id, so callers must
     * hold the value in both forms.
     */
    @GET("v1_0_1/voucher/userReceiveVoucherCreateOrder")
    Call<Result<String>> voucherUserReceiveVoucherCreateOrder(@Query("token") String token,
                                                              @Query("v_id") String v_id);

    @FormUrlEncoded
    @POST("v1_0_1/voucher/receiveGift")
    Call<Result<Object>> voucherReceiveGift(@Field("token") String token,
                                            @Field("vrg_id") String vrg_id,
                                            @Field("status") String status);

    //商家代金券领用状态
    @GET("v1_0_1/voucher/receiveVoucherList")
    Call<Result<TicketUserBean>> voucherReceiveVoucherList(@Query("token") String token,
                                                           @Query("v_id") int v_id,
                                                           @Query("page") int page);

    //商家代金券使用状态
    @GET("v1_0_1/voucher/useVoucherList")
    Call<Result<TicketUserBean>> voucherUseVoucherList(@Query("token") String token,
                                                       @Query("v_id") int v_id,
                                                       @Query("page") int page);

    //已下架优惠券
    @GET("v1_0_0/voucher/cancel")
    Call<Result<String>> cancelTicket(@Query("token") String token,
                                      @Query("orders_code") String orders_code);

    //发布代金券
    @FormUrlEncoded
    @POST("v1_0_1/voucher/publish")
    Call<Result<String>> voucherPublish(@Field("token") String token,
                                        @Field("title") String title,
                                        @Field("price") String price,
                                        @Field("conditon") String conditon,
                                        @Field("daily_issue") String daily_issue,
                                        @Field("start_time") String start_time,
                                        @Field("end_time") String end_time,
                                        @Field("use_start_setion") String use_start_setion,
                                        @Field("use_end_setion") String use_end_setion,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("district") String district,
                                        @Field("contacts") String contacts,
                                        @Field("phone") String phone,
                                        @Field("address") String address,
                                        @Field("cat_id") String cat_id,
                                        @Field("img") String img,
                                        @Field("coordinate") String coordinate,
                                        @Field("receive_limit") int receive_limit,
                                        @Field("type") String type,
                                        @Field("singlestore_coupon_exceed") String singlestore_coupon_exceed,
                                        @Field("unreceive_coupon_day") String unreceive_coupon_day);

    //删除优惠券
    @GET("v1_0_0/voucher/delete")
    Call<Result<String>> deleteTicket(@Query("token") String token,
                                      @Query("orders_code") String orders_code);

    /**
     * type and page are primitives, so both are always sent, even when 0. Only the token can be
     * dropped, when it is null.
     */
    @GET("v1_0_0/voucher/publishVoucherLists")
    Call<Result<List<TicketBean>>> publishVoucherLists(@Query("token") String token,
                                                       @Query("page") int page,
                                                       @Query("type") int type);

    /**
     * The path carries a fixed is_mobile=1 query. Retrofit keeps it and appends token, status and
     * page after it, so every request carries all four parameters whatever the arguments are.
     */
    @GET("v1_0_1/voucher/getMyVoucher?is_mobile=1")
    Call<Result<List<MyTicketGroupEntity>>> getMyVoucher(@Query("token") String token,
                                                         @Query("status") int status,
                                                         @Query("page") int page);

    /**
     * Posts the token and a client_id as form fields. The payload is declared as Object, so no
     * bean type is bound to it and the caller works only with what the Result wrapper exposes.
     */
    @FormUrlEncoded
    @POST("v1_0_1/voucher/bindSocket")
    Call<Result<Object>> voucherBindSocket(@Field("token") String token,
                                           @Field("client_id") String client_id);

    //代金券编辑
    @FormUrlEncoded
    @POST("v1_0_1/voucher/edit")
    Call<Result<String>> voucherEditPost(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("title") String title,
                                         @Field("price") String price,
                                         @Field("conditon") String conditon,
                                         @Field("daily_issue") String daily_issue,
                                         @Field("start_time") String start_time,
                                         @Field("end_time") String end_time,
                                         @Field("use_start_setion") String use_start_setion,
                                         @Field("use_end_setion") String use_end_setion,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("contacts") String contacts,
                                         @Field("phone") String phone,
                                         @Field("address") String address,
                                         @Field("cat_id") String cat_id,
                                         @Field("img") String img,
                                         @Field("coordinate") String coordinate,
                                         @Field("receive_limit") int receive_limit,
                                         @Field("type") String type,
                                         @Field("singlestore_coupon_exceed") String singlestore_coupon_exceed,
                                         @Field("unreceive_coupon_day") String unreceive_coupon_day);

    //代金券编辑
    @GET("v1_0_1/voucher/edit")
    Call<Result<TicketEditBean>> voucherEdit(@Query("token") String token,
                                             @Query("id") String id);

    //发布代金券
    @GET("v1_0_0/voucher/publish")
    Call<Result<TicketDetailBean>> voucherPublish(@Query("token") String token);

    //获取二维码
    @GET("v1_0_0/voucher/code_qrcode")
    Call<Result<String>> voucherQRCode(@Query("token") String token,
                                       @Query("vr_id") String id);

    /**
     * vr_id and code travel as query parameters on a GET, so both appear in the request URL. Each
     * is omitted when null.
     */
    @GET("v1_0_0/voucher/useVoucher")
    Call<Result<String>> voucherUseVoucher(@Query("token") String token,
                                           @Query("vr_id") String vr_id,
                                           @Query("code") String code);

    /**
     * Takes only the token and v_id. The String payload is left to the caller to interpret.
     */
    @GET("v1_0_0/voucher/share")
    Call<Result<String>> voucherShare(@Query("token") String token,
                                      @Query("v_id") String v_id);

    //代金券赠送
    @GET("v1_0_1/voucher/giftList")
    Call<Result<TicketGetGiftBean>> getGiftList(@Query("token") String token,
                                                @Query("v_id") String v_id,
                                                @Query("page") int page);

    /**
     * Four optional String filters plus a page. Any filter passed as null is omitted from the URL,
     * while page, a primitive, is always sent.
     */
    @GET("v1_0_0/voucher/myCollect")
    Call<Result<List<Information>>> myCollect(@Query("token") String token,
                                              @Query("type") String type,
                                              @Query("cat_id") String cat_id,
                                              @Query("desc") String desc,
                                              @Query("page") int page);

    //收藏代金券
    @GET("v1_0_0/voucher/collect")
    Call<Result<String>> voucherCollect(@Query("token") String token,
                                        @Query("type") String type,
                                        @Query("hand") String hand,
                                        @Query("id") String id);

    /**
     * data is a single query value, so any structured content must be serialised into one string
     * by the caller. Retrofit then URL-encodes it, meaning reserved characters such as & or = are
     * escaped and do not split the value.
     */
    @GET("v1_0_0/voucher/mobile_use_voucher")
    Call<Result<String>> voucherMobileUseVoucher(@Query("token") String token,
                                                 @Query("data") String data);

    /**
     * type, v_id and vr_id are each dropped from the query string when null. The same call can
     * therefore be made with only the ids the caller has, and it decodes a CouponDetailBean.
     */
    @GET("v1_0_0/voucher/preview")
    Call<Result<CouponDetailBean>> voucherPreview(@Query("token") String token,
                                                  @Query("type") String type,
                                                  @Query("v_id") String v_id,
                                                  @Query("vr_id") String vr_id);

    /**
     * Returns Result<Object>, so no bean shape is bound to the payload. receive_type is sent as a
     * String, matching the receive_type parameter of publicpageSelectPay and publicpageDopay.
     */
    @GET("v1_0_1/voucher/receiveVoucher")
    Call<Result<Object>> voucherReceiveVoucher(@Query("token") String token,
                                               @Query("v_id") String v_id,
                                               @Query("receive_type") String receive_type);

    //查看领取赠送明细
    @GET("v1_0_1/voucher/compensList")
    Call<Result<TicketCompenBean>> compensList(@Query("token") String token,
                                               @Query("v_id") String v_id,
                                               @Query("page") int page);

    //代金券订单详情
    @GET("v1_0_1/voucher/orderView")
    Call<Result<TicketDetailBean>> voucherOrderView(@Query("token") String token,
                                                    @Query("v_id") String v_id);

    /**
     * read_time is passed as a String, so the caller chooses its unit and format. Nothing here
     * converts or checks it before it goes into the URL.
     */
    @GET("v1_0_0/publicpage/addReadTime")
    Call<Result<String>> addReadTime(@Query("token") String token,
                                     @Query("ri_id") String ri_id,
                                     @Query("orders_code") String orders_code,
                                     @Query("read_time") String read_time);

    /**
     * Unlike most list calls here, page is the third argument rather than the last. Retrofit binds
     * by annotation name, so the order matters only to Java callers, who must pass page between
     * ri_id and orders_code.
     */
    @GET("v1_0_0/publicpage/listAdHit")
    Call<Result<AdBean>> PublicPageListAdHit(@Query("token") String token,
                                              @Query("ri_id") String ri_id,
                                              @Query("page") int page,
                                              @Query("orders_code") String orders_code);

    /**
     * The annotation holds an absolute URL, which replaces the base URL entirely, so this call
     * reaches that fixed host whatever base URL Retrofit was built with. It takes no parameters,
     * not even a token.
     */
    @GET("https://dev-host.example/evaluate/response_list")
    Call<Result<List<ResponseBeansBean>>> getResponse();

    /**
     * Also an absolute URL with no parameters. It decodes a list of EvaluateBean, the bean whose
     * nested types doComment, deleteComment and openComment use as payloads further down.
     */
    @GET("https://dev-host.example/evaluate/list")
    Call<Result<List<EvaluateBean>>> getEvaluate();

    /**
     * id and opt_status are ints and therefore always present in the form body. token and
     * orders_code are left out when null.
     */
    @FormUrlEncoded
    @POST("v1_0_0/bountyInquire/opt")
    Call<Result<String>> bountyInquireOpt(@Field("token") String token,
                                          @Field("orders_code") String orders_code,
                                          @Field("id") int id,
                                          @Field("opt_status") int opt_status);

    /**
     * status is a boxed Integer, so passing null omits that filter entirely. page is a primitive
     * and is always sent, so a first page requested as 1 and a status of null produce a URL with
     * page=1 and no status key.
     */
    @GET("v1_0_0/bountyInquire/lists")
    Call<Result<RewardMoneyRequestBean>> bountyInquireList(@Query("token") String token,
                                                           @Query("orders_code") String orders_code,
                                                           @Query("ri_id") String ri_id,
                                                           @Query("status") Integer status,
                                                           @Query("page") int page);

    /**
     * Mirrors bountyInquireOpt for order requests, except that id is a String here. A null id is
     * therefore dropped from the body, whereas the int id in bountyInquireOpt is always sent.
     */
    @FormUrlEncoded
    @POST("v1_0_0/orderInquire/opt")
    Call<Result<String>> orderInquireOpt(@Field("token") String token,
                                         @Field("orders_code") String orders_code,
                                         @Field("id") String id,
                                         @Field("opt_status") int opt_status);

    /**
     * Same parameter set as bountyInquireList, with the nullable Integer status acting as an
     * optional filter. The response is decoded as ReceiveOrderRequestBean instead of
     * RewardMoneyRequestBean.
     */
    @GET("v1_0_0/orderInquire/lists")
    Call<Result<ReceiveOrderRequestBean>> orderInquireList(@Query("token") String token,
                                                           @Query("orders_code") String orders_code,
                                                           @Query("ri_id") String ri_id,
                                                           @Query("status") Integer status,
                                                           @Query("page") int page);

    @GET("/api/v1_0_0/OrdersRelease/{url}")
    Call<Result<List<ConsultItemBean>>> orderSonList(@Path("url") String url,
                                                     @Query("token") String token,
                                                     @Query("orders_code") String orders_code,
                                                     @Query("page") int page,
                                                     @Query("is_receive") String is_receive);

    //我的订单
    @GET("v1_0_0/OrdersRelease/lists")
    Call<Result<MyPublishBean>> ordersReleaseList(@Query("token") String token,
                                                  @Query("release_status") Integer release_status,
                                                  @Query("otype") int otype,
                                                  @Query("page") int page);

    //上传图片
    @POST("general/image/upload")
    Call<Result<List<String>>> imageUpload(@Body RequestBody body);

    /**
     * The whole request body is the caller's RequestBody, so the caller sets its content type and
     * its fields, including any token. Nothing is added to the request by this interface.
     */
    @POST("v1_0_0/OrdersRelease/joinList")
    Call<Result<JoinUsBean>> getJoinList(@Body RequestBody body);

    /**
     * Body-only, like getJoinList. newAuthAction further down has the same signature and posts to
     * the v1_0_1 path instead of v1_0_0.
     */
    @POST("v1_0_0/user/authAction")
    Call<Result<String>> authAction(@Body RequestBody body);

    //更新头像
    @POST("v1_0_0/user/updateAvatar")
    Call<Result<String>> updateAvatar(@Body RequestBody body);

    /**
     * The raw Result type carries no type argument, so the converter is given only the Result
     * class. Callers get an untyped payload and rely on the wrapper's own fields.
     */
    @POST("v1_0_0/publicpage/releaseJoin")
    Call<Result> addReleaseJoin(@Body RequestBody body);

    /**
     * Also returns the raw Result with a caller-built body. No typed payload is available to the
     * caller.
     */
    @POST("v1_0_0/OrdersRelease/updateJoinFlag")
    Call<Result> updateJoinFlag(@Body RequestBody body);

    /**
     * v1_0_1 counterpart of getUserInfo further down. Both decode UserBean, so switching between
     * them changes only the endpoint version.
     */
    @GET("v1_0_1/user/base")
    Call<Result<UserBean>> newGetUserInfo(@Query("token") String token);

/**
 * Form-encoded POST from the host root. Every field is a String, so any that is null is left out
 * of the body. The payload decodes as MyPublishBean, whereas edithelp, which posts the same fields
 * with id in place of info_type, decodes MyPublishDetailBean.
 */
@FormUrlEncoded
@POST("/api/v1_0_4/release/addhelp")
Call<Result<MyPublishBean>> releaseAddhelp(@Field("token") String token,
                                           @Field("info_type") String info_type,
                                           @Field("c_id") String c_id,
                                           @Field("title") String title,
                                           @Field("buy_list") String buy_list,
                                           @Field("spec") String spec,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("district") String district,
                                           @Field("address") String address,
                                           @Field("contacts") String contacts,
                                           @Field("phone") String phone,
                                           @Field("img") String img,
                                           @Field("coordinate") String coordinate);

    /**
     * Combines a token query parameter with a caller-built body. The token travels in the URL, and
     * the rest of the data stays in the body in whatever format the caller encoded.
     */
    @POST("v1_ncov/release/editncov")
    Call<Result> editNcov(@Query("token") String token,
                          @Body RequestBody body);

    /**
     * Same shape as editNcov against the add path. The raw Result leaves the payload untyped.
     */
    @POST("v1_ncov/release/addncov")
    Call<Result> addNcov(@Query("token") String token,
                         @Body RequestBody body);

    /**
     * Token in the URL, remaining parameters in the caller's body and a raw Result response, as in
     * editNcov and addNcov.
     */
    @POST("v1_ncov/OrdersRelease/pauseUpdate")
    Call<Result> ncovPauseUpdate(@Query("token") String token,
                                 @Body RequestBody body);

    /**
     * A POST that still carries page in the query string rather than the body. Fetching another
     * page therefore changes only the page argument, with the filters kept in the body.
     */
    @POST("v1_ncov/homePage/getListNcov")
    Call<Result<List<Information>>> getListNcovNew(@Query("token") String token,
                                                   @Body RequestBody json,
                                                   @Query("page") int page);

    /**
     * Same endpoint as getListNcovNew, but decodes DemandSupplyBean and adds three optional String
     * filters, each omitted when null. Java overloading lets it share its name with the QueryMap
     * variant below.
     */
    @POST("v1_ncov/homePage/getListNcov")
    Call<Result<List<DemandSupplyBean>>> getListNcov(@Query("token") String token,
                                                     @Body RequestBody json,
                                                     @Query("page") int page,
                                                     @Query("info_source") String info_source,
                                                     @Query("contient_name") String contient_name,
                                                     @Query("time_type") String time_type);

    /**
     * Every parameter, including the token, comes from the map and goes into the query string of a
     * POST with no body. Retrofit throws when it builds the request if the map holds a null key or
     * value, so callers must leave unused keys out instead of mapping them to null.
     */
    @POST("v1_ncov/homePage/getListNcov")
    Call<Result<List<DemandSupplyBean>>> getListNcov(@QueryMap Map<String, String> maps);

    /**
     * Token and page in the query, filters in the caller's body, the same split as getListNcovNew.
     */
    @POST("v1_ncov/OrdersRelease/orderlistncov")
    Call<Result<List<DemandSupplyBean>>> orderListNcov(@Query("token") String token,
                                                       @Body RequestBody json,
                                                       @Query("page") int page);

    /**
     * Takes no token, so it can be called before the user has a session. phone, type and msg_type
     * go in the form body, and any null one is omitted.
     */
    @FormUrlEncoded
    @POST("general/captcha/loginCaptchaCode")
    Call<Result<String>> loginCaptchaCode(@Field("phone") String phone,
                                          @Field("type") String type,
                                          @Field("msg_type") String msgType);

    /**
     * Unlike loginCaptchaCode, this sends the token. type is an int here rather than a String, so
     * it is always present in the body.
     */
    @FormUrlEncoded
    @POST("general/captcha/captchaCode")
    Call<Result<String>> captchaCode(@Field("token") String token,
                                     @Field("phone") String phone,
                                     @Field("type") int type);

    /**
     * In this and most of the setWord calls nearby, id comes before the token, unlike most methods
     * here. Positional callers must pass id first.
     */
    @GET("v1_0_0/setWord/missionDetail")
    Call<Result<List<CollectMissionBean>>> setWordMissionDetail(@Query("id") String id,
                                                                @Query("token") String token);

    /**
     * All nine values are query parameters on a GET, so the shipping details appear in the request
     * URL. Any null one is omitted, and the Java names shippingName, shippingTel and gwpId are
     * sent under their snake_case annotation keys.
     */
    @GET("v1_0_0/setWord/AddexGwprize")
    Call<Result<String>> setWordAddexGwprize(@Query("id") String id,
                                             @Query("token") String token,
                                             @Query("shipping_name") String shippingName,
                                             @Query("shipping_tel") String shippingTel,
                                             @Query("province") String province,
                                             @Query("city") String city,
                                             @Query("district") String district,
                                             @Query("address") String address,
                                             @Query("gwp_id") String gwpId);

    /**
     * Returns a list of PrizeBean for the given id. setWordExGwprize takes the same pair of
     * arguments but returns a single PrizeBean.
     */
    @GET("v1_0_0/setWord/GetMyPrizeLists")
    Call<Result<List<PrizeBean>>> setWordGetMyPrizeLists(@Query("id") String id,
                                                         @Query("token") String token);

    /**
     * Same arguments as setWordGetMyPrizeLists, with a single-bean result.
     */
    @GET("v1_0_0/setWord/exGwprize")
    Call<Result<PrizeBean>> setWordExGwprize(@Query("id") String id,
                                             @Query("token") String token);

    /**
     * Argument order here is token then id, the reverse of the other setWord calls around it.
     * Swapping them positionally would send the token under id.
     */
    @GET("v1_0_0/setWord/gwInfo")
    Call<Result<CollectActivityBean>> setWordGwInfo(@Query("token") String token,
                                                    @Query("id") String id);

    /**
     * page and type are primitives and always sent, after id and token.
     */
    @GET("v1_0_0/setWord/cardRecordLists")
    Call<Result<List<CardRecordBean>>> setWordCardRecordLists(@Query("id") String id,
                                                              @Query("token") String token,
                                                              @Query("page") int page,
                                                              @Query("type") int type);

    /**
     * Takes only id and token. The String payload is whatever the server returns for the action.
     */
    @GET("v1_0_0/setWord/composeCard")
    Call<Result<String>> setWordComposeCard(@Query("id") String id,
                                            @Query("token") String token);

    /**
     * Same signature and response type as setWordComposeCard, against a different path.
     */
    @GET("v1_0_0/setWord/DrawCard")
    Call<Result<String>> setWordDrawCard(@Query("id") String id,
                                         @Query("token") String token);

    /**
     * Uses the v1_0_4 prefix while most calls here use v1_0_0 or v1_0_1. type is an optional
     * String that is omitted when null.
     */
    @GET("v1_0_4/publicpage/redsign")
    Call<Result<RedSignBean>> redsign(@Query("token") String token,
                                      @Query("type") String type);

    //规则详情
    @GET("v1_0_0/RuleAgreement/ruleAgreementView")
    Call<String> ruleAgreementView(@Query("token") String token,
                                   @Query("id") String id,
                                   @Query("type") String type);

    /**
     * Returns the whole list of AgreementBean. ruleAgreementView above fetches one entry by id and
     * type, and is declared as Call<String>, so the configured converter must be able to produce a
     * bare String for it.
     */
    @GET("v1_0_0/RuleAgreement/ruleAgreementTitle")
    Call<Result<List<AgreementBean>>> ruleAgreementTitle(@Query("token") String token);

    /**
     * Paging here uses an int named start rather than page, and it is always sent. red_orders_code
     * is added to the orders_code and ri_id pair that shareRedRecordList also takes.
     */
    @GET("v1_0_0/SharerRedRecord/listmore")
    Call<Result<List<RedRecordChild>>> sharerRedRecordChildList(@Query("token") String token,
                                                                @Query("orders_code") String orders_code,
                                                                @Query("ri_id") String ri_id,
                                                                @Query("start") int start,
                                                                @Query("red_orders_code") String red_orders_code);

    // 悬赏红包订单列表
    @GET("v1_0_0/SharerRedRecord/lists")
    Call<Result<RedRecordListBean>> shareRedRecordList(@Query("token") String token,
                                                       @Query("orders_code") String orders_code,
                                                       @Query("ri_id") String ri_id);

    //转发人添加设置红包
    @GET("v1_0_0/SharerRedRecord/add")
    Call<Result<MyPublishDetailBean>> sharerRedRecordAdd(@Query("token") String token,
                                                         @Query("orders_code") String orders_code,
                                                         @Query("ri_id") String ri_id,
                                                         @Query("province") String province,
                                                         @Query("city") String city,
                                                         @Query("district") String district,
                                                         @Query("amount_type") String amount_type,
                                                         @Query("amount_each") String amount_each,
                                                         @Query("quatity") String quatity,
                                                         @Query("orders_price") String orders_price,
                                                         @Query("bless") String bless);
    //转发人初始化红包信息
    @GET("v1_0_0/SharerRedRecord/initredpacket")
    Call<Result<SetRedPacketBean>> sharerRedRecordInitredpacket(@Query("token") String token,
                                                                @Query("orders_code") String orders_code,
                                                                @Query("ri_id") String ri_id);
    //转发人初始化个人红包信息
    @GET("v1_0_0/SharerRedRecord/initpersonalredpacket")
    Call<Result<SetRedPacketBean>> sharerRedRecordPersonalInitredpacket(@Query("token") String token,
                                                                        @Query("orders_code") String orders_code,
                                                                        @Query("ri_id") String ri_id,
                                                                        @Query("receive_uid") String receive_uid);

    //投诉
    @FormUrlEncoded
    @POST("v1_0_0/tipoff/tipBtn")
    Call<Result<String>> tipoff(@Field("token") String token,
                                @Field("ri_id") String ri_id,
                                @Field("realname") String realname,
                                @Field("informant_reason") String informant_reason,
                                @Field("imgs") String imgs,
                                @Field("code") String code);

    //修改支付宝手机是否需要验证码
    @GET("v1_0_0/DrawMoney/aliPayCardCode")
    Call<Result<String>> DrawMoneyAliPayCardCode(@Query("token") String token,
                                                 @Query("phone") String phone);

    //修改支付宝
    @GET("v1_0_0/DrawMoney/addAliPayCard")
    Call<Result<String>> DrawMoneyAddAliPayCard(@Query("token") String token,
                                                @Query("card_number") String card_number,
                                                @Query("account") String account,
                                                @Query("phone") String phone,
                                                @Query("code") String code);


    //获取提现账号
    @GET("v1_0_0/DrawMoney/getAccount")
    Call<Result<WithDrawBean>> newGetAccount(@Query("token") String token,
                                             @Query("type") String type);
    //获取提现账号
    @GET("v1_0_0/DrawMoney/getAccount")
    Call<Result<WithDrawBean>> getAccount(@Query("token") String token);

    //添加收款账户
    @FormUrlEncoded
    @POST("v1_0_0/DrawMoney/addBankCard")
    Call<Result<String>> addBankCard(@Field("token") String token,
                                     @Field("card_number") String card_number,
                                     @Field("bank_name") String bank_name,
                                     @Field("bank_abbreviation") String bank_abbreviation,
                                     @Field("code") String code);
    //获取银行卡list
    @GET("v1_0_0/DrawMoney/getBankCard")
    Call<Result<List<BankCardBeen>>> getBankCard(@Query("token") String token,
                                                 @Query("type") String type);

    //卡号校验
    @GET("v1_0_0/DrawMoney/getBank")
    Call<Result<List<BankCardBeen>>> getBank(@Query("token") String token,
                                             @Query("card_number") String card_number);

    /**
     * money is sent as a String, so its formatting and decimal places are set by the caller. The
     * payload decodes as PayEntity, the same type returned by the other payment calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("v1_0_0/Recharge/rechargeOrder")
    Call<Result<PayEntity>> rechargeOrder(@Field("token") String token,
                                          @Field("money") String money,
                                          @Field("source") String source);

    /**
     * Takes only the token and returns a String payload, under the Recharge path rather than the
     * DrawMoney getAccount paths.
     */
    @GET("v1_0_0/Recharge/getAccount")
    Call<Result<String>> rechargeGetAccount(@Query("token") String token);

    /**
     * bc_id and money are both Strings in the form body, so nothing on this side checks that money
     * is numeric. Either is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1_0_0/DrawMoney/addDrawMoney")
    Call<Result<String>> addDrawMoney(@Field("token") String token,
                                      @Field("bc_id") String bc_id,
                                      @Field("money") String money);
    //提现记录
    @GET("v1_0_0/DrawMoney/drawMoneyLog")
    Call<Result<List<WithDrawRecordBean>>> drawMoneyLog(@Query("token") String token, @Query("page") int page);

    /**
     * Same path as drawMoneyLog but adds a type filter. With type null the parameter is omitted,
     * so the request is identical to drawMoneyLog with the same token and page.
     */
    @GET("v1_0_0/DrawMoney/drawMoneyLog")
    Call<Result<List<WithDrawRecordBean>>> newDrawMoneyDrawMoneyLog(@Query("token") String token,
                                                                    @Query("page") int page,
                                                                    @Query("type") String type);

    /**
     * Token-only GET that reuses UserBean, the payload type of getUserInfo and getPhone.
     */
    @GET("v1_0_0/common/get_auth_type")
    Call<Result<UserBean>> getAuthType(@Query("token") String token);

    /**
     * bank_abbreviation uses the same key as the addBankCard form field, so the value sent here
     * and the one posted there share one name.
     */
    @GET("v1_0_0/DrawMoney/bankCardCode")
    Call<Result<String>> bankCardCode(@Query("token") String token,
                                      @Query("bank_abbreviation") String bank_abbreviation);

    //可开票订单
    @GET("v1_0_0/invoice/orderLists")
    Call<Result<List<InvoiceOrderBeen>>> invoiceOrderLists(@Query("token") String token,
                                                           @Query("page") int page);

    //开具发票：orders_code 为逗号分隔的订单号，type 1 企业 2 个人
    @FormUrlEncoded
    @POST("v1_0_0/invoice/add")
    Call<Result<String>> invoiceAdd(@Field("token") String token,
                                    @Field("orders_code") String orders_code,
                                    @Field("type") String type,
                                    @Field("title") String title,
                                    @Field("duty_paragraph") String duty_paragraph,
                                    @Field("email") String email);

    //开票历史
    @GET("v1_0_0/invoice/lists")
    Call<Result<List<InvoiceHistoryBeen>>> invoiceLists(@Query("token") String token,
                                                        @Query("page") int page);

    //发票详情
    @GET("v1_0_0/invoice/view")
    Call<Result<InvoiceHistoryBeen>> invoiceView(@Query("token") String token,
                                                 @Query("id") String id);

    //发票包含的订单
    @GET("v1_0_0/invoice/orders")
    Call<Result<List<InvoiceOrderBeen>>> invoiceOrders(@Query("token") String token,
                                                       @Query("id") String id,
                                                       @Query("page") int page);

    /**
     * record_id is a form field alongside to_client, and when null it is omitted from the body.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/getChatRecord")
    Call<Result<List<ChatListEntity>>> getChatRecord(@Field("token") String token,
                                                     @Field("to_client") String to_client,
                                                     @Field("record_id") String record_id);

    /**
     * Retrofit expands the List into one to_client[] field per element. Three ids become three
     * repeated fields with that same bracketed name, and an empty list adds no to_client[] field
     * at all.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/isOnline")
    Call<Result<List<UserOnlineEntity>>> isOnline(@Field("token") String token,
                                                  @Field("to_client[]") List<String> to_client);

    /**
     * Token-only GET decoding a MessageEntity.
     */
    @GET("v1_0_0/chat/getMsgNum")
    Call<Result<MessageEntity>> getMsgNum(@Query("token") String token);

    /**
     * imgs is one String, so several images must be joined into a single value by the caller
     * before the post.
     */
    @FormUrlEncoded
    @POST("v1_0_0/feedback/feedBtn")
    Call<Result<String>> feedback(@Field("token") String token,
                                  @Field("content") String content,
                                  @Field("imgs") String imgs);

    /**
     * Token-only GET returning a list of SearchTopBean items.
     */
    @GET("v1_0_0/homePage/getSearchHistory")
    Call<Result<List<SearchTopBean>>> homePageGetSearchHistory(@Query("token") String token);

    //搜索
    @GET("v1_0_0/homePage/getSearchLists")
    Call<Result<List<InformationSearch>>> homePageGetSearchLists(@Query("token") String token,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("page") int page);

    /**
     * Token-only GET whose answer comes back as the String payload.
     */
    @GET("v1_0_0/homePage/isUserLabel")
    Call<Result<String>> homePageIsUserLabel(@Query("token") String token);

    //个人发布的
    @GET("v1_0_0/Personal/publishLists")
    Call<Result<List<Information>>> PersonalPublishLists(@Query("token") String token,
                                                         @Query("module") String module,
                                                         @Query("page") int page,
                                                         @Query("u_id") String u_id);

    /**
     * Map-based overload of PersonalPublishLists. All keys, including token and page, come from
     * the map, and Retrofit throws when the request is built if any key or value is null.
     */
    @GET("v1_0_0/Personal/publishLists")
    Call<Result<List<Information>>> PersonalPublishLists(@QueryMap Map<String, String> maps);

    /**
     * u_id selects whose collection is listed. type is the last argument, is a String and is
     * omitted when null.
     */
    @GET("v1_0_0/Personal/collectList")
    Call<Result<List<CollectInfoBean>>> collectList(@Query("token") String token,
                                                    @Query("u_id") String u_id,
                                                    @Query("page") int page,
                                                    @Query("type") String type);

    /**
     * Only a map is taken, so the keys and value formats are entirely up to the caller.
     */
    @GET("v1_0_0/Personal/commentLists")
    Call<Result<List<CommentItemBean>>> commentList(@QueryMap Map<String, String> maps);

    /**
     * id is an int here, while most id parameters in this interface are Strings.
     */
    @GET("v1_0_0/MyInfo/detail")
    Call<Result<MyMissionDetailBean>> myInfoDetail(@Query("token") String token,
                                                   @Query("id") int id);

    //信息分享统计详情
    //SharerStatis/lists
    @GET("v1_0_0/SharerStatis/lists")
    Call<Result<ShareListBean>> SharerStatisLists(@Query("orders_code") String orders_code,
                                                  @Query("ri_id") String ri_id,
                                                  @Query("page") int page,
                                                  @Query("token") String token,
                                                  @Query("order") String order);

    //信息统计详情
    @GET("v1_0_0/SharerStatis/visitorstats")
    Call<Result<ShareResultBean>> visitorStatus(@QueryMap Map<String, String> maps);

    /**
     * QueryMap-only like visitorStatus, and decodes the same ShareResultBean.
     */
    @GET("v1_0_0/SharerStatis/readerrecord")
    Call<Result<ShareResultBean>> readRecord(@QueryMap Map<String, String> maps);

    /**
     * Third of the SharerStatis map calls. It also decodes ShareResultBean, so the three differ
     * only in path.
     */
    @GET("v1_0_0/SharerStatis/forwardrecord")
    Call<Result<ShareResultBean>> forwardRecord(@QueryMap Map<String, String> maps);

    /**
     * Form POST with an int id, which is therefore always present in the body.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MyInfo/del")
    Call<Result<String>> myInfoDel(@Field("token") String token,
                                   @Field("id") int id);

    /**
     * Same shape as myInfoDel against the canl path.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MyInfo/canl")
    Call<Result<String>> myInfoCanl(@Field("token") String token,
                                    @Field("id") int id);

    /**
     * Keyed by orders_code rather than an id. myInfoCanclCompleted posts the same two fields to
     * another path.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MyInfo/completed")
    Call<Result<String>> myInfoCompleted(@Field("token") String token,
                                         @Field("orders_code") String orders_code);

    /**
     * Sends three identifiers together: orders_code, ri_id and an int id that is always included.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MyInfo/compStart")
    Call<Result<String>> myInfoCompStart(@Field("token") String token,
                                         @Field("orders_code") String orders_code,
                                         @Field("ri_id") String ri_id,
                                         @Field("id") int id);

    //MyInfo/lists
    @GET("v1_0_0/MyInfo/lists")
    Call<Result<MyMissionBean>> myInfoLists(@Query("token") String token,
                                            @Query("status") String status,
                                            @Query("pfid") String pfid,
                                            @Query("page") int page);

    //我的转发-订单详情
    @GET("v1_0_0/MyForward/detail")
    Call<Result<MyShareDetailBean>> myForwardDetail(@Query("token") String token,
                                                    @Query("orders_code") String orders_code,
                                                    @Query("ri_id") int ri_id,
                                                    @Query("page") int page);

    //get bounty
    @GET("v1_0_0/MyForward/getRedPrice")
    Call<Result<GetRedBean>> getRedPrice(@Query("token") String token,
                                         @Query("status") int status,
                                         @Query("page") int page,
                                         @Query("pfid") String pfid,
                                         @Query("orders_code") String orders_code,
                                         @Query("ri_id") String ri_id);

    //MyForward/lists
    @GET("v1_0_0/MyForward/lists")
    Call<Result<List<MyShareBean>>> myForwardLists(@Query("token") String token,
                                                   @Query("status") int status,
                                                   @Query("page") int page,
                                                   @Query("pfid") String pfid,
                                                   @Query("is_red") int is_red);

    //---个人中心
    //Vip查看
    @GET("v1_0_0/Personal/getVip")
    Call<Result<PersonHomepageBean>> getVip(@Query("token") String token,
                                            @Query("u_id") String u_id);

    //首页关注
    @GET("v1_0_0/Personal/follow")
    Call<Result<String>> PersonalFollow(@Query("token") String token,
                                        @Query("u_id") String u_id,
                                        @Query("hand") int hand);

    //首页
    @GET("v1_0_0/Personal/homepage")
    Call<Result<PersonHomepageBean>> PersonalHomepage(@Query("token") String token,
                                                      @Query("u_id") String u_id);

    /**
     * Form POST of the phone, the verification code and wechat_unionid. A null wechat_unionid is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("v1_0_0/user/bindingPhone")
    Call<Result<String>> bindingPhone(@Field("token") String token,
                                      @Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("wechat_unionid") String wechat_unionid);

    /**
     * id is a boxed Integer, so passing null drops the field instead of sending 0.
     */
    @FormUrlEncoded
    @POST("v1_0_0/label/addUserLabel")
    Call<Result<LabelBean>> addUserLabel(@Field("token") String token,
                                         @Field("id") Integer id);

    /**
     * Same shape as addUserLabel against the delete path, and it also decodes a LabelBean.
     */
    @FormUrlEncoded
    @POST("v1_0_0/label/delUserLabel")
    Call<Result<LabelBean>> delUserLabel(@Field("token") String token,
                                         @Field("id") Integer id);

    //标签获取
    @GET("v1_0_0/label/getLabel")
    Call<LabelResult<List<LabelBean>>> getLabel(@Query("token") String token);

    //标签分页获取
    @GET("v1_0_0/label/getLabelPage")
    Call<LabelResult<List<LabelBean>>> getLabelPage(@Query("token") String token,
                                                    @Query("page") String page);


    /**
     * data, to_client and sub_type are Strings in the form body. The reply decodes as
     * SentMessageEntity rather than a String.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/message")
    Call<Result<SentMessageEntity>> message(@Field("token") String token,
                                            @Field("data") String data,
                                            @Field("to_client") String to_client,
                                            @Field("sub_type") String sub_type);

    /**
     * Takes only a name and no token, so it can run without a session. getConfigValue further down
     * sends a token with its name.
     */
    @GET("v1_0_0/common/getSettingValue")
    Call<Result<SettingTypeBean>> getSettingValue(@Query("name") String name);

    //关注列表
    @GET("v1_0_0/Personal/followList")
    Call<Result<List<FansBean>>> followList(@Query("token") String token,
                                            @Query("u_id") String u_id,
                                            @Query("page") int page);

    //粉丝列表
    @GET("v1_0_0/Personal/fansList")
    Call<Result<List<FansBean>>> fansList(@Query("token") String token,
                                          @Query("u_id") String u_id,
                                          @Query("page") int page);

    /**
     * longitude and latitude are primitive doubles, so they are always sent. Retrofit turns them
     * into text with Java's default double formatting, so 30.0 goes out as 30.0 and never as 30.
     */
    @GET("v1_0_0/homePage/getRedPacket")
    Call<Result<List<Information>>> getRedPacket(@Query("token") String token,
                                                 @Query("module") String module,
                                                 @Query("province") String province,
                                                 @Query("city") String city,
                                                 @Query("district") String district,
                                                 @Query("longitude") double longitude,
                                                 @Query("latitude") double latitude);

    //获取分类
    @GET("v1_0_0/common/classifyAllAjax?type=ncov")
    Call<Result<List<ClassfyBean>>> classifyAllAjaxNcov(@Query("token") String token,
                                                        @Query("module") String module);

    /**
     * limit is a String, so a null limit leaves the parameter out of the URL.
     */
    @GET("v1_0_0/common/classifyAjax")
    Call<Result<List<ClassfyBean>>> classifyAjax(@Query("token") String token,
                                                 @Query("module") String module,
                                                 @Query("limit") String limit);

    /**
     * Same signature as classifyAllAjaxNcov, but without the fixed type query that one carries in
     * its path.
     */
    @GET("v1_0_0/common/classifyAllAjax")
    Call<Result<List<ClassfyBean>>> classifyAllAjax(@Query("token") String token,
                                                    @Query("module") String module);

    //二级条件
    @GET("v1_0_0/common/classifySubAjax")
    Call<Result<List<ClassfySubBean>>> classifySubAjax(@Query("token") String token,
                                                       @Query("pfid") String pfid);

    //更新用户信息
    @FormUrlEncoded
    @POST("v1_0_0/homePage/updateUser")
    Call<Result<Object>> updateUser(@Field("token") String token,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("district") String district,
                                    @Field("longitude") double longitude,
                                    @Field("latitude") double latitude);

    /**
     * Decodes MessageResult directly instead of a Result wrapper, so callers read the response
     * through that type.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/deleteChat")
    Call<MessageResult> deleteChat(@Field("token") String token,
                                   @Field("to_client") String to_client);

    /**
     * GET with only the token that decodes MyMissionBean.
     */
    @GET("v1_0_0/chat/close")
    Call<Result<MyMissionBean>> close(@Query("token") String token);

    @FormUrlEncoded
    @POST("v1_0_0/chat/readAllMessage")
    Call<Result<Object>> readAllMessage(@Field("token") String token);

    /**
     * Same as readAllMessage with a to_client field added.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/isRead")
    Call<Result<Object>> isRead(@Field("token") String token,
                                @Field("to_client") String to_client);

    /**
     * Mixes named query parameters with a QueryMap. Map entries are appended after the named ones,
     * so a map that also contains page puts page twice in the URL, first from the argument and
     * then from the map.
     */
    @GET("v1_0_4/homePage/getOrderInfo")
    Call<Result<List<Information>>> getOrderInfo(@Query("token") String token,
                                                 @Query("module") String module,
                                                 @Query("order_by") String order_by,
                                                 @Query("c_id") String c_id,
                                                 @Query("page") int page,
                                                 @QueryMap Map<String, String> map);

    //获取登录用户信息
    @GET("v1_0_0/user/base")
    Call<Result<UserBean>> getUserInfo(@Query("token") String token);

    //获取登录用户的手机号
    @GET("v1_0_0/MySetting/getPhone")
    Call<Result<UserBean>> getPhone(@Query("token") String token);

    //用户获取验证码
    @GET("v1_0_0/MySetting/getCode")
    Call<Result<String>> getCode(@Query("token") String token,
                                 @Query("type") int type,
                                 @Query("new_phone") String new_phone);

    //验证验证码
    @GET("v1_0_0/MySetting/checkCode")
    Call<Result<String>> checkCode(@Query("token") String token,
                                   @Query("code") String code);

    //聊天对象信息
    @GET("v1_0_0/chat/getUserInfo")
    Call<Result<OtherUserBean>> getUserInfo(@Query("token") String token,
                                            @Query("to_client") String to_client);

    /**
     * Shares OtherUserBean with the chat getUserInfo overload, but looks the user up by u_id
     * instead of to_client.
     */
    @GET("v1_0_0/user/information")
    Call<Result<OtherUserBean>> userInformation(@Query("token") String token,
                                                @Query("u_id") String u_id);

    //用户身份认证接口
    @GET("v1_0_0/user/authlog")
    Call<Result<IdentificationBean>> userAuthlog(@Query("token") String token,
                                                 @Query("type") String acuatype);

    //用户身份认证接口
    @GET("v1_0_1/user/authlog")
    Call<Result<IdentificationBean>> newUserAuthlog(@Query("token") String token);

    /**
     * Takes no token. login_type is an int and always sent, while each String field that is null,
     * for example password or wechat_code when unused, is left out of the body. The coordinates
     * are Strings here, unlike the doubles in updateUser.
     */
    @FormUrlEncoded
    @POST("v1_0_0/login/userLogin")
    Call<Result<LoginBean>> userLogin(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("login_type") int login_type,
                                      @Field("password") String password,
                                      @Field("wechat_code") String wechat_code,
                                      @Field("model_type") String model_type,
                                      @Field("system_version") String system_version,
                                      @Field("interface_version") String interface_version,
                                      @Field("app_version") String app_version,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("district") String district,
                                      @Field("longitude") String longitude,
                                      @Field("latitude") String latitude,
                                      @Field("login_platform") String login_platform);

    /**
     * Token and page only, returning a list of Information.
     */
    @GET("v1_0_0/chat/getMyCollect")
    Call<Result<List<Information>>> getMyCollect(@Query("token") String token, @Query("page") int page);

    /**
     * client_id and to_client are posted together with the token.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/bind")
    Call<Result<Object>> chatBind(@Field("token") String token,
                                  @Field("client_id") String client_id,
                                  @Field("to_client") String to_client);

    /**
     * release_status is a String here, while ordersReleaseList takes it as a nullable Integer.
     * Either way, a null value omits the filter.
     */
    @GET("v1_0_0/chat/getMyPublish")
    Call<Result<MyPublishBean>> getMyPublish(@Query("token") String token,
                                             @Query("release_status") String release_status,
                                             @Query("page") int page);

    /**
     * pfid and status are Strings and are dropped when null. page is always sent.
     */
    @GET("v1_0_0/chat/getMyForward")
    Call<Result<List<MyShareBean>>> getMyForward(@Query("token") String token,

                                                 @Query("pfid") String pfid,

                                                 @Query("status") String status,
                                                 @Query("page") int page);

    /**
     * Same parameter set as getMyForward, but decodes MyMissionBean.
     */
    @GET("v1_0_0/chat/getMyInfo")
    Call<Result<MyMissionBean>> getMyInfo(@Query("token") String token,
                                          @Query("pfid") String pfid,
                                          @Query("status") String status,
                                          @Query("page") int page);

    /**
     * page is always sent, and orders_code and ri_id are omitted when null.
     */
    @GET("v1_0_0/publicpage/boardforward")
    Call<Result<ShareTopBean>> publicpageBoardforward(@Query("token") String token,
                                                      @Query("orders_code") String orders_code,
                                                      @Query("ri_id") String ri_id,
                                                      @Query("page") int page);

    /**
     * share_code accompanies orders_code and ri_id. publicpageBeTaker and publicPageListOrderinq
     * also send these three identifiers.
     */
    @GET("v1_0_0/publicpage/receive")
    Call<Result<String>> publicpageReceive(@Query("token") String token,
                                           @Query("orders_code") String orders_code,
                                           @Query("ri_id") String ri_id,
                                           @Query("share_code") String share_code);

    /**
     * no_share_view is a String that is left out of the URL when null.
     */
    @GET("v1_0_0/publicpage/optforward")
    Call<Result<String>> publicpageOptForward(@Query("token") String token,
                                              @Query("orders_code") String orders_code,
                                              @Query("ri_id") String ri_id,
                                              @Query("pfid") String pfid,
                                              @Query("no_share_view") String no_share_view);

    //展示页基本信息
    @GET("v1_0_0/publicpage/releaseinfo")
    Call<Result<InfoDetailBean>> publicpageReleaseinfo(@Query("token") String token,
                                                       @Query("orders_code") String orders_code,
                                                       @Query("ri_id") String ri_id);

    /**
     * Token-only, unlike MySetting's getCode, which also sends type and new_phone.
     */
    @GET("v1_0_0/publicpage/getCode")
    Call<Result<String>> publicpageGetCode(@Query("token") String token);

    /**
     * Form POST where phone comes before token in the argument list.
     */
    @FormUrlEncoded
    @POST("v1_0_0/user/captchaSend")
    Call<Result<String>> captchaSend(@Field("phone") String phone,
                                     @Field("token") String token);

    /**
     * Root-relative path under /api/general, so the base URL's path is ignored for this call.
     */
    @GET("/api/general/file/uploadcode_unset")
    Call<Result<String>> uploadcodeUnset(@Query("token") String token,
                                         @Query("id") String id);

    /**
     * Overloads infoPayList. This version sends token and id to a root-relative path, while the
     * no-argument version below goes to a fixed absolute URL. Both decode InfoPayBean.
     */
    @GET("/api/general/file/sync")
    Call<Result<InfoPayBean>> infoPayList(@Query("token") String token,
                                          @Query("id") String id);

    /**
     * Absolute URL, so it bypasses the base URL. It sends no token and no query parameters.
     */
    @GET("https://dev-host.example/infoPay/list")
    Call<Result<InfoPayBean>> infoPayList();

    /**
     * longitude and latitude are boxed Doubles here, so passing null leaves them out of the URL,
     * unlike the primitive doubles in getRedPacket, which are always sent.
     */
    @GET("v1_0_0/homePage/view")
    Call<Result<Information>> informationDetail(@Query("token") String token,
                                                @Query("module") String module,
                                                @Query("id") String id,
                                                @Query("longitude") Double longitude,
                                                @Query("latitude") Double latitude);

    //充值会员
    @GET("/api/v1_ncov/MemberRecharge/memberOrder")
    Call<Result<PayEntity>> memberRechargeMemberOrder(@Query("token") String token,
                                                      @Query("month") String month,
                                                      @Query("money") String money,
                                                      @Query("source") String source,
                                                      @Query("as_id") String as_id);

    //会员活动
    @GET("/api/v1_ncov/MemberRecharge/memberAct")
    Call<Result<VipInfoBean>> memberAct(@Query("token") String token);

    //会员icon
    @GET("/api/v1_ncov/MemberRecharge/memberIcon")
    Call<Result<VipInfoBean>> memberIcon(@Query("token") String token);

    //退出登录
    @GET("v1_0_0/MySetting/loginOut")
    Call<Result<String>> logout(@Query("token") String token);

    //更新
    @FormUrlEncoded
    @POST("v1_0_0/AppVersion/lastVersion")
    Call<Result<AppVersionEntity>> lastVersion(@Field("platform") String platform);

    /**
     * Form POST of the token, the code and the new password in the request body rather than the
     * URL.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MySetting/updatePassword")
    Call<Result<String>> updatePassword(@Field("token") String token,
                                        @Field("code") String code,
                                        @Field("password") String password);

    /**
     * code and new_phone accompany the token. new_phone uses the same key as the query parameter
     * of getCode.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MySetting/updatePhone")
    Call<Result<String>> updatePhone(@Field("token") String token,
                                     @Field("code") String code,
                                     @Field("new_phone") String new_phone);

    /**
     * Every field comes from the map. Retrofit form-encodes each entry and throws on a null key or
     * value.
     */
    @FormUrlEncoded
    @POST("v1_0_0/user/editMyInfo")
    Call<Result<String>> editMyInfo(@FieldMap Map<String, String> maps);

    /**
     * Takes no parameters at all, not even a token.
     */
    @GET("v1_0_0/advert/index")
    Call<Result<IndexAdEntity>> advertIndex();

    //修改昵称
    @FormUrlEncoded
    @POST("v1_0_0/user/editNickname")
    Call<Result<String>> editNickname(@Field("token") String token,
                                      @Field("nickname") String nickname);

    /**
     * Root-relative GET that sends platform alongside the token.
     */
    @GET("/api/v1_0_0/MsgCenter/getHomeNotice")
    Call<Result<NoticeIndexBean>> getHomeNotice(@Query("token") String token, @Query("platform") String platform);

    /**
     * n_str is a single String query value, so the caller packs whatever it carries into one
     * string.
     */
    @GET("/api/v1_0_0/MsgCenter/getSetNotice")
    Call<Result<String>> getSetNotice(@Query("token") String token, @Query("n_str") String n_str);

    //删除消息通知
    @GET("v1_0_0/MsgCenter/delNotice")
    Call<Result<String>> msgCenterDelNotice(@Query("token") String token,
                                            @Query("id") int id);

    //删除系统消息
    @GET("v1_0_0/MsgCenter/delSysmsg")
    Call<Result<String>> msgCenterDelSysmsg(@Query("token") String token,
                                            @Query("id") int id);

    //查看消息详情
    @GET("v1_0_0/MsgCenter/viewNotice")
    Call<Result<NoticeBean>> msgCenterViewNotice(@Query("token") String token, @Query("id") int id);

    //查看系统详情
    @GET("v1_0_0/MsgCenter/viewSysmsg")
    Call<Result<AnnouncementMessageBean>> msgCenterViewSysmsg(@Query("token") String token, @Query("id") int id);

    //列表系统
    @GET("v1_0_0/MsgCenter/getSysmsg")
    Call<Result<List<AnnouncementMessageBean>>> msgCenterGetSysmsg(@Query("token") String token, @Query("page") int page);

    //列表消息通知
    @GET("v1_0_0/MsgCenter/getNotice")
    Call<Result<List<NoticeBean>>> msgCenterGetNotice(@Query("token") String token, @Query("page") int page);


    /**
     * Map-only GET from the host root. Keys and values are chosen by the caller.
     */
    @GET("/api/v1_0_0/myorder/view")
    Call<Result<OrderBean>> myOrderDetail(@QueryMap Map<String, String> maps);

    /**
     * Uses named token and orders_code parameters, unlike the map-based myorder calls around it.
     */
    @GET("/api/v1_0_0/myorder/cancel_order")
    Call<Result<String>> myOrderCancel(@Query("token") String token,
                                       @Query("orders_code") String orders_code);

    /**
     * Map-only list call from the host root, decoding a list of OrderBean.
     */
    @GET("/api/v1_0_0/myorder/lists")
    Call<Result<List<OrderBean>>> myOrderList(@QueryMap Map<String, String> map);

    /**
     * Map-only GET, so which order it targets and any other fields depend entirely on the caller's
     * map.
     */
    @GET("/api/v1_0_0/myorder/cancel_refund")
    Call<Result<String>> myOrderCancelRefund(@QueryMap Map<String, String> maps);

    /**
     * Token-only GET from the host root.
     */
    @GET("/api/v1_0_0/publicpage/finishtask")
    Call<Result<String>> finishTask(@Query("token") String token);

    /**
     * Decodes ConsultItemBean, the same item type that orderSonList returns in its list.
     */
    @GET("/api/v1_0_0/Refund/view")
    Call<Result<ConsultItemBean>> refundDetail(@QueryMap Map<String, String> map);

    /**
     * Decodes a list of OrderBean, the same item type as myOrderList.
     */
    @GET("/api/v1_0_0/refund/lists")
    Call<Result<List<OrderBean>>> refundList(@QueryMap Map<String, String> map);


    /**
     * Map-only. The refund fields travel in the query string of a GET.
     */
    @GET("/api/v1_0_0/myorder/apply_refund")
    Call<Result<String>> myOrderApplyRefund(@QueryMap Map<String, String> maps);

    /**
     * Same map-only GET shape as myOrderApplyRefund, against the arbitration path.
     */
    @GET("/api/v1_0_0/myorder/apply_arbitration")
    Call<Result<String>> myOrderApplyArbitration(@QueryMap Map<String, String> maps);

    /**
     * Caller-built body, so both its content type and where the token goes are the caller's
     * choice.
     */
    @POST("/api/v1_0_0/refund/message")
    Call<Result<String>> publishRefundLeaveMsg(@Body RequestBody body);

    /**
     * action is a String passed through unchanged, so any value is accepted here.
     */
    @GET("/api/v1_0_0/refund/refund_action")
    Call<Result<String>> publishRefundAction(@Query("token") String token,
                                             @Query("orders_code") String orders_code,
                                             @Query("action") String action);

    /**
     * Sends only the token and orders_code.
     */
    @GET("v1_0_0/common/urge")
    Call<Result<String>> commonUrge(@Query("token") String token,
                                    @Query("orders_code") String orders_code);

    /**
     * v1_0_1 counterpart of authAction with the same body-only signature.
     */
    @POST("v1_0_1/user/authAction")
    Call<Result<String>> newAuthAction(@Body RequestBody body);

    /**
     * GET on the canl path. ordersReleaseDel below is a form POST that sends the same two values.
     */
    @GET("v1_0_0/OrdersRelease/canl")
    Call<Result<String>> ordersReleaseCanl(@Query("token") String token,
                                           @Query("orders_code") String orders_code);

    //仅仅删除
    @FormUrlEncoded
    @POST("v1_0_0/OrdersRelease/del")
    Call<Result<String>> ordersReleaseDel(@Field("token") String token,
                                          @Field("orders_code") String orders_code);

    /**
     * v1_0_4 version of ordersReleaseList with identical parameters and response type. The
     * nullable Integer release_status is omitted when null.
     */
    @GET("v1_0_4/OrdersRelease/lists")
    Call<Result<MyPublishBean>> newOordersReleaseList(@Query("token") String token,
                                                      @Query("release_status") Integer release_status,
                                                      @Query("otype") int otype,
                                                      @Query("page") int page);

    /**
     * Fetches one entry by orders_code and decodes MyPublishDetailBean.
     */
    @GET("v1_0_0/OrdersRelease/detail")
    Call<Result<MyPublishDetailBean>> ordersReleaseDetail(@Query("token") String token,
                                                          @Query("orders_code") String orders_code);

    //获取红包
    @GET("v1_0_0/redpackRecord/lists")
    Call<Result<RedPacketBean>> redPacketList(@Query("token") String token,
                                              @Query("orders_code") String orders_code,
                                              @Query("ri_id") String ri_id,
                                              @Query("page") int page);

    /**
     * Same two fields as myInfoCompleted, posted to another path.
     */
    @FormUrlEncoded
    @POST("v1_0_0/MyInfo/canclCompleted")
    Call<Result<String>> myInfoCanclCompleted(@Field("token") String token,
                                              @Field("orders_code") String orders_code);

    /**
     * The argument order is token, ri_id, share_code, orders_code, page, which differs from
     * publicpageReceive.
     */
    @GET("v1_0_0/publicpage/listorderinq")
    Call<Result<OrderReceiverBean>> publicPageListOrderinq(@Query("token") String token,
                                                           @Query("ri_id") String ri_id,
                                                           @Query("share_code") String share_code,
                                                           @Query("orders_code") String orders_code,
                                                           @Query("page") int page);

    /**
     * Form POST to the same path that publicpageApplycomp reads with GET. Retrofit treats the two
     * as separate methods, and id here is an int that is always in the body.
     */
    @FormUrlEncoded
    @POST("v1_0_0/publicpage/applycomp")
    Call<Result<String>> publicpageApplycompCommit(@Field("token") String token,
                                                   @Field("content") String content,
                                                   @Field("opt_status") String opt_status,
                                                   @Field("orders_code") String orders_code,
                                                   @Field("ri_id") String ri_id,
                                                   @Field("img") String img,
                                                   @Field("id") int id);

    /**
     * GET counterpart of publicpageApplycompCommit, decoding NegotiationHistoryBean with paging.
     */
    @GET("v1_0_0/publicpage/applycomp")
    Call<Result<NegotiationHistoryBean>> publicpageApplycomp(@Query("token") String token,
                                                             @Query("orders_code") String orders_code,
                                                             @Query("ri_id") String ri_id,
                                                             @Query("id") int id,
                                                             @Query("page") int page);

    /**
     * The Java parameter is named order_id but is sent as ri_id, because the annotation value
     * decides the key.
     */
    @GET("v1_0_0/complaint/lists")
    Call<Result<ArbitrationBean>> complaintLists(@Query("token") String token,
                                                 @Query("orders_code") String orders_code,
                                                 @Query("ri_id") String order_id,
                                                 @Query("page") int page);

    /**
     * related_content and type are ints and always present, while the String fields are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("v1_0_0/publicpage/bewitness")
    Call<Result<String>> publicpageBewitnessCommit(@Field("token") String token,
                                                   @Field("wit_content") String wit_content,
                                                   @Field("related_content") int related_content,
                                                   @Field("realname") String realname,
                                                   @Field("phone") String phone,
                                                   @Field("code") String code,
                                                   @Field("orders_code") String orders_code,
                                                   @Field("ri_id") String ri_id,
                                                   @Field("type") int type);

    /**
     * GET on the same path as publicpageBewitnessCommit, decoding WitnessInfoBean.
     */
    @GET("v1_0_0/publicpage/bewitness")
    Call<Result<WitnessInfoBean>> publicpageBewitness(@Query("token") String token,
                                                      @Query("ri_id") String ri_id,
                                                      @Query("orders_code") String orders_code);

    /**
     * Lists witness entries with paging and decodes the same WitnessInfoBean as
     * publicpageBewitness.
     */
    @GET("v1_0_0/publicpage/listwitness")
    Call<Result<WitnessInfoBean>> publicpageListwitness(@Query("token") String token,
                                                        @Query("orders_code") String orders_code,
                                                        @Query("ri_id") String ri_id,
                                                        @Query("page") int page);

    //支付请求
    @GET("v1_0_0/publicpage/checkpay")
    Call<Result<PayEntity>> publicpageCheckpay(@Query("orders_code") String orders_code,
                                               @Query("token") String token);

    /**
     * Same path, parameters and response type as publicpageCheckpay, so the two build the same
     * request for the same arguments.
     */
    @GET("v1_0_0/publicpage/checkpay")
    Call<Result<PayEntity>> publicpageNewCheckpay(@Query("orders_code") String orders_code,
                                                  @Query("token") String token);

    /**
     * Five String parameters follow the token, and each is omitted when null.
     */
    @GET("v1_0_1/publicpage/selectPay")
    Call<Result<PayEntity>> publicpageSelectPay(@Query("token") String token,
                                                @Query("pay_type") String pay_type,
                                                @Query("source") String source,
                                                @Query("orders_code") String orders_code,
                                                @Query("v_id") String v_id,
                                                @Query("receive_type") String receive_type);

    /**
     * orders_code comes before the token in the argument list.
     */
    @GET("v1_0_0/publicpage/dopay")
    Call<Result<String>> publicpageDopay(@Query("orders_code") String orders_code,
                                         @Query("token") String token,
                                         @Query("v_id") String v_id,
                                         @Query("receive_type") String receive_type);

    /**
     * orders_code and ri_id again come before the token here.
     */
    @GET("v1_0_0/publicpage/beTaker")
    Call<Result<BeTakerEntity>> publicpageBeTaker(@Query("orders_code") String orders_code,
                                                  @Query("ri_id") String ri_id,
                                                  @Query("token") String token,
                                                  @Query("pfid") String pfid,
                                                  @Query("share_code") String share_code);

    /**
     * Sends only ri_id besides the token.
     */
    @GET("v1_0_0/publicpage/adHit")
    Call<Result<String>> publicpageAdHit(@Query("token") String token,
                                         @Query("ri_id") String ri_id);

    /**
     * Form POST that decodes MessageResult directly rather than a Result wrapper.
     */
    @FormUrlEncoded
    @POST("v1_0_0/chat/getChatLists")
    Call<MessageResult> getChatLists(@Field("token") String token,
                                     @Field("page") int page);

    /**
     * Sends a name together with a token, unlike getSettingValue, which sends only the name.
     */
    @GET("v1_0_0/common/getConfigValue")
    Call<Result<ConfigBean>> getConfigValue(@Query("token") String token,
                                            @Query("name") String name);

    /**
     * The payload type is a class nested several levels inside EvaluateBean, so renaming those
     * nested classes breaks this declaration. All six values, including the comment content, go in
     * the query string, where Retrofit URL-encodes them.
     */
    @GET("/api/v1_comment/comment/doComment")
    Call<Result<EvaluateBean.DataBeanX.SonBean.DataBean>> doComment(@Query("r_id") String r_id,
                                                                    @Query("content") String content,
                                                                    @Query("type") String type,
                                                                    @Query("parent_id") String parent_id,
                                                                    @Query("reply_notice") String reply_notice,
                                                                    @Query("token") String token);

    /**
     * Decodes the whole EvaluateBean for one r_id with paging.
     */
    @GET("/api/v1_comment/comment/lists")
    Call<Result<EvaluateBean>> commectLists(@Query("token") String token,
                                            @Query("type") String type,
                                            @Query("r_id") String r_id,
                                            @Query("page") int page);

    /**
     * Same payload type as commectLists, but selects by id instead of r_id.
     */
    @GET("/api/v1_comment/comment/detail")
    Call<Result<EvaluateBean>> commentDetail(@Query("token") String token,
                                             @Query("type") String type,
                                             @Query("page") int page,
                                             @Query("id") String id);

    //点赞评论
    @GET("/api/v1_comment/comment/doFavor")
    Call<Result<String>> doFavor(@Query("token") String token,
                                 @Query("id") String id,
                                 @Query("type") String type);

    //删除评论
    @GET("/api/v1_comment/comment/deleteComment")
    Call<Result<EvaluateBean.DataBeanX.SonBean>> deleteComment(@Query("token") String token,
                                                               @Query("id") String id,
                                                               @Query("page") String page);

    /**
     * page is an int here, while deleteComment takes it as a String.
     */
    @GET("/api/v1_comment/comment/openComment")
    Call<Result<EvaluateBean.DataBeanX.SonBean>> openComment(@Query("token") String token,
                                                             @Query("id") String id,
                                                             @Query("page") int page);


    /**
     * source accompanies ri_id and orders_code in a form POST, and the reply decodes as
     * InfoDetailBean.
     */
    @FormUrlEncoded
    @POST("/api/v1_0_0/ChargeInfoOrder/createOrder")
    Call<Result<InfoDetailBean>> createOrder(@Field("token") String token,
                                             @Field("ri_id") String ri_id,
                                             @Field("orders_code") String orders_code,
                                             @Field("source") String source);

    /**
     * A POST with no body: both values ride in the query string.
     */
    @POST("v1_0_0/OrdersRelease/missionout")
    Call<Result<String>> OrdersReleaseMissionout(@Query("token") String token,
                                                 @Query("orders_code") String ordersCode);

    /**
     * GET on pauseOrder with the same two query values as OrdersReleaseMissionout.
     */
    @GET("v1_0_0/OrdersRelease/pauseOrder")
    Call<Result<String>> OrdersReleasePauseOrder(@Query("token") String token,
                                                 @Query("orders_code") String ordersCode);

    /**
     * Root-relative, body-based counterpart of releaseAdd and newReleaseAdd.
     */
    @POST("/api/v1_0_0/release/add")
    Call<Result<MyPublishDetailBean>> withAdvertiseReleaseAdd(@Body RequestBody body);

    /**
     * Body-based version of addsimple at a path relative to the base URL.
     */
    @POST("v1_0_0/release/addsimple")
    Call<Result<MyPublishDetailBean>> withAdAddsimple(@Body RequestBody body);

    //编辑更多
    @POST("v1_0_0/release/editmore")
    Call<Result<MyPublishDetailBean>> withAdReleaseEditmore(@Body RequestBody body);

    //编辑内容
    @POST("v1_0_0/release/editmoresimple")
    Call<Result<MyPublishDetailBean>> ReleaseEditmoresimple(@Body RequestBody body);

    //编辑发布
    ///release/edit
    @POST("v1_0_0/release/edit")
    Call<Result<Object>> withAdReleaseEdit(@Body RequestBody body);

    //编辑广告
    @POST("v1_0_0/release/editad")
    Call<Result<MyPublishDetailBean>> editAd(@Body RequestBody body);

    /**
     * Form version of the simple add, posted from the host root. ad_status, is_random and
     * bounty_status are ints, so all three are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1_0_0/release/addsimple")
    Call<Result<MyPublishDetailBean>> addsimple(@Field("token") String token,
                                                @Field("c_id") String c_id,
                                                @Field("title") String title,
                                                @Field("content") String content,
                                                @Field("img") String img,
                                                @Field("ad_status") int ad_status,
                                                @Field("is_random") int is_random,
                                                @Field("ad_hot_hit") String ad_hot_hit,
                                                @Field("ad_unit_price") String ad_unit_price,
                                                @Field("ad_total_price") String ad_total_price,
                                                @Field("bounty_status") int bounty_status,
                                                @Field("bounty_unit") String bounty_unit,
                                                @Field("bounty_num") String bounty_num,
                                                @Field("bounty_total_price") String bounty_total_price);

    /**
     * Caller-built body posted from the host root, decoding MyPublishDetailBean.
     */
    @POST("/api/v1_0_0/release/addad")
    Call<Result<MyPublishDetailBean>> addAd(@Body RequestBody body);


    /**
     * Same shape as addAd against the addcharge path.
     */
    @POST("/api/v1_0_0/release/addcharge")
    Call<Result<MyPublishDetailBean>> addCharge(@Body RequestBody body);

    /**
     * Same shape as addCharge against the editcharge path.
     */
    @POST("/api/v1_0_0/release/editcharge")
    Call<Result<MyPublishDetailBean>> editcharge(@Body RequestBody body);

    @POST("v1_0_0/release/add")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> releaseAdd(@Field("token") String token,
                                                 @Field("c_id") String c_id,
                                                 @Field("title") String title,
                                                 @Field("content") String content,
                                                 @Field("img") String img,
                                                 @Field("ad_status") int ad_status,
                                                 @Field("is_random") int is_random,
                                                 @Field("ad_hot_hit") String ad_hot_hit,
                                                 @Field("ad_unit_price") String ad_unit_price,
                                                 @Field("ad_total_price") String ad_total_price,
                                                 @Field("bounty_status") int bounty_status,
                                                 @Field("bounty_unit") String bounty_unit,
                                                 @Field("bounty_num") String bounty_num,
                                                 @Field("bounty_total_price") String bounty_total_price);

    /**
     * Same fields as releaseAdd. The leading slash resolves it from the host root, so it differs
     * from releaseAdd only when the base URL has a path of its own.
     */
    @POST("/api/v1_0_0/release/add")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> newReleaseAdd(@Field("token") String token,
                                                    @Field("c_id") String c_id,
                                                    @Field("title") String title,
                                                    @Field("content") String content,
                                                    @Field("img") String img,
                                                    @Field("ad_status") int ad_status,
                                                    @Field("is_random") int is_random,
                                                    @Field("ad_hot_hit") String ad_hot_hit,
                                                    @Field("ad_unit_price") String ad_unit_price,
                                                    @Field("ad_total_price") String ad_total_price,
                                                    @Field("bounty_status") int bounty_status,
                                                    @Field("bounty_unit") String bounty_unit,
                                                    @Field("bounty_num") String bounty_num,
                                                    @Field("bounty_total_price") String bounty_total_price);

    /**
     * Fetches one entry by id and decodes InfoEditBean.
     */
    @GET("v1_0_0/release/detail")
    Call<Result<InfoEditBean>> releaseDetail(@Query("token") String token,
                                             @Query("id") String id);

    /**
     * Form POST to the same path that withAdReleaseEdit uses with a body, returning
     * Result<Object>.
     */
    @POST("v1_0_0/release/edit")
    @FormUrlEncoded
    Call<Result<Object>> releaseEdit(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("c_id") String c_id,
                                     @Field("title") String title,
                                     @Field("content") String content,
                                     @Field("img") String img);

    /**
     * Form counterpart of withAdReleaseEditmore. It sends releaseAdd's fourteen fields plus id.
     */
    @POST("v1_0_0/release/editmore")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> releaseEditmore(@Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("c_id") String c_id,
                                                      @Field("title") String title,
                                                      @Field("content") String content,
                                                      @Field("img") String img,
                                                      @Field("ad_status") int ad_status,
                                                      @Field("is_random") int is_random,
                                                      @Field("ad_hot_hit") String ad_hot_hit,
                                                      @Field("ad_unit_price") String ad_unit_price,
                                                      @Field("ad_total_price") String ad_total_price,
                                                      @Field("bounty_status") int bounty_status,
                                                      @Field("bounty_unit") String bounty_unit,
                                                      @Field("bounty_num") String bounty_num,
                                                      @Field("bounty_total_price") String bounty_total_price);

    /**
     * The Java parameter mId is sent under the key id.
     */
    @POST("/api/v1_0_4/release/editwelfare")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> editwelfare(@Field("token") String token,
                                                  @Field("id") String mId,
                                                  @Field("c_id") String c_id,
                                                  @Field("title") String title,
                                                  @Field("content") String content,
                                                  @Field("img") String img,
                                                  @Field("coordinate") String coordinate);

    /**
     * Sends info_type where editwelfare sends id, with the other fields the same.
     */
    @POST("/api/v1_0_4/release/addwelfare")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> addwelfare(@Field("token") String token,
                                                 @Field("info_type") String info_type,
                                                 @Field("c_id") String c_id,
                                                 @Field("title") String title,
                                                 @Field("content") String content,
                                                 @Field("img") String img,
                                                 @Field("coordinate") String coordinate);

    //编辑求助
    @POST("/api/v1_0_4/release/edithelp")
    @FormUrlEncoded
    Call<Result<MyPublishDetailBean>> edithelp(@Field("token") String token,
                                               @Field("id") String mId,
                                               @Field("c_id") String c_id,
                                               @Field("title") String title,
                                               @Field("buy_list") String buy_list,
                                               @Field("spec") String spec,
                                               @Field("province") String province,
                                               @Field("city") String city,
                                               @Field("district") String district,
                                               @Field("address") String address,
                                               @Field("contacts") String contacts,
                                               @Field("phone") String phone,
                                               @Field("img") String img,
                                               @Field("coordinate") String coordinate);


    /**
     * Root-relative form POST with the token and orders_code.
     */
    @FormUrlEncoded
    @POST("/api/release/v1_0_4/OrdersReleaseLogic/canl ")
    Call<Result<String>> canl(@Field("token") String token,
                              @Field("orders_code") String orders_code);

}
