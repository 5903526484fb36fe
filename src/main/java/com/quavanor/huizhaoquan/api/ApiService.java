/*
 * Declares the Retrofit endpoints the app calls. Each method turns its arguments into one HTTP
 * request and its JSON reply into a model, most often wrapped in BaseResponseModel. GET methods
 * put their arguments in the query string, @FormUrlEncoded POST methods send them as form fields,
 * and sendFeedBack sends a multipart body. Nothing is sent until the returned Observable or
 * Flowable is subscribed, and each new subscription sends the request again. Retrofit leaves out a
 * @Query or @Field whose value is null, so callers pass null to omit an optional filter, while
 * primitive int and float arguments are always sent.
 */
package com.quavanor.huizhaoquan.api;

import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.CallBack;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.CopyConfig;
import com.quavanor.huizhaoquan.model.CouponInfo;
import com.quavanor.huizhaoquan.model.DetialMessage;
import com.quavanor.huizhaoquan.model.FeedBackMessage;
import com.quavanor.huizhaoquan.model.GoodsImage;
import com.quavanor.huizhaoquan.model.HomeHeader;
import com.quavanor.huizhaoquan.model.HotSearch;
import com.quavanor.huizhaoquan.model.InitInfo;
import com.quavanor.huizhaoquan.model.Message;
import com.quavanor.huizhaoquan.model.NewUserRedPacket;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.model.ProductShareInfo;
import com.quavanor.huizhaoquan.model.SettingList;
import com.quavanor.huizhaoquan.model.ShareImage;
import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.model.Suggest;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.model.Version;
import com.quavanor.huizhaoquan.model.ViewHistoryInfo;
import com.quavanor.huizhaoquan.model.WithdrawHistory;
import com.quavanor.huizhaoquan.model.WxAccessToken;
import com.quavanor.huizhaoquan.model.WxUserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The app server's API. Every request also carries the signed common parameters (ApiClient).
 */
public interface ApiService {

    @GET("app/init")
    Observable<BaseResponseModel<InitInfo>> getInitInfo();

    @GET("app/config")
    Observable<BaseResponseModel<Config>> getConfig();

    @GET("app/copy_config")
    Observable<BaseResponseModel<CopyConfig>> getCopyConfig();

    @GET("app/version")
    Observable<BaseResponseModel<Version>> getVersion();

    @GET("goods/categories")
    Observable<BaseResponseModel<List<Category>>> getCategories();

    @GET("goods/home_header")
    Observable<BaseResponseModel<HomeHeader>> getHomeHeader(@Query("category_id") String categoryId);

    /**
     * The primitives page, min_price and max_price always reach the URL, while each String filter
     * is dropped when null. For example, getProducts("3", 1, null, null, null, null, null, null,
     * 0f, 0f, null, null) asks for category_id=3&page=1&min_price=0.0&max_price=0.0.
     */
    @GET("goods/list")
    Observable<BaseResponseModel<List<Product>>> getProducts(@Query("category_id") String categoryId, @Query("page") int page,
                                                             @Query("sort_type") String sortType, @Query("sort_order") String sortOrder,
                                                             @Query("tmall") String tmall, @Query("big") String big,
                                                             @Query("home") String home, @Query("rank") String rank,
                                                             @Query("min_price") float minPrice, @Query("max_price") float maxPrice,
                                                             @Query("sid") String shopId, @Query("price_limit") String priceLimit);

    /**
     * The same rule as getProducts applies: a null keyword, sort or filter argument is left out of
     * the query, and page is always sent.
     */
    @GET("goods/search")
    Observable<BaseResponseModel<List<Product>>> searchProducts(@Query("keyword") String keyword, @Query("page") int page,
                                                                @Query("sort_type") String sortType, @Query("sort_order") String sortOrder,
                                                                @Query("tmall") String tmall, @Query("coupon") String coupon,
                                                                @Query("category_id") String categoryId);

    @GET("goods/hot_searches")
    Observable<BaseResponseModel<List<HotSearch>>> getHotSearches();

    @GET("goods/hot")
    Observable<BaseResponseModel<List<Product>>> getHotProducts();

    /**
     * Unlike most endpoints, the reply is parsed straight into Suggest with no BaseResponseModel
     * wrapper, so none of the wrapper's fields are available here.
     */
    @GET("goods/suggest")
    Observable<Suggest> getSuggest(@Query("code") String code, @Query("q") String keyword);

    @GET("goods/images")
    Observable<BaseResponseModel<List<GoodsImage>>> getGoodsImages(@Query("goods_id") String goodsId, @Query("type") String type);

    @GET("goods/shop")
    Observable<BaseResponseModel<Shop>> getShop(@Query("sid") String sid);

    @GET("goods/related")
    Observable<BaseResponseModel<List<Product>>> getRelatedProducts(@Query("goods_id") String goodsId);

    @GET("goods/messages")
    Observable<BaseResponseModel<List<DetialMessage>>> getDetailMessages();

    @GET("goods/share_info")
    Observable<BaseResponseModel<ProductShareInfo>> getShareInfo(@Query("goods_id") String goodsId);

    /**
     * The reply body is handed over as a String rather than parsed into BaseResponseModel, so the
     * caller reads whatever text the server returns.
     */
    @FormUrlEncoded
    @POST("goods/share")
    Observable<String> reportShare(@Field("goods_id") String goodsId);

    /**
     * With Void as the data type, the caller uses only the wrapper's own fields from the reply.
     */
    @FormUrlEncoded
    @POST("goods/coupon_click")
    Observable<BaseResponseModel<Void>> reportCouponClick(@Field("goods_id") String goodsId);

    @GET("user/collected")
    Observable<BaseResponseModel<Boolean>> isCollected(@Query("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("user/collect")
    Observable<BaseResponseModel<Boolean>> toggleCollection(@Field("goods_id") String goodsId);

    @GET("user/collections")
    Observable<BaseResponseModel<List<ViewHistoryInfo>>> getCollections();

    @GET("user/coupons")
    Observable<BaseResponseModel<List<CouponInfo>>> getCouponList(@Query("page") int page, @Query("type") String type);

    @GET("user/messages")
    Observable<BaseResponseModel<List<Message>>> getMessages(@Query("type") int type, @Query("page") int page);

    @GET("user/settings")
    Observable<BaseResponseModel<SettingList>> getSettingList();

    @GET("user/red_packet")
    Observable<BaseResponseModel<NewUserRedPacket>> getNewUserRedPacket();

    // The app server adds the platform secret itself: the client sends only the code.
    @GET("sns/oauth2/access_token")
    Observable<WxAccessToken> getAccessToken(@Query("grant_type") String grantType, @Query("appid") String appId,
                                             @Query("code") String code);

    /**
     * This shares its name with the user/info call below but hits a different endpoint. It takes
     * an access token and openid, as the sns/oauth2 step provides, and returns the WeChat profile;
     * the two overloads are told apart only by their parameters.
     */
    @GET("sns/userinfo")
    Observable<WxUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    /**
     * Sends profile fields of the kind a WeChat user info reply carries and returns the app's own
     * User. sex is an int and always sent, while a null unionid is left out of the form.
     */
    @FormUrlEncoded
    @POST("user/wx_login")
    Observable<BaseResponseModel<User>> wxLogin(@Field("nickname") String nickname, @Field("headimgurl") String headImgUrl,
                                                @Field("sex") int sex, @Field("openid") String openId,
                                                @Field("unionid") String unionId);

    /**
     * Returns Flowable rather than Observable, like the withdraw calls and receiveNewPack, so it
     * composes directly with other Flowable chains.
     */
    @GET("user/info")
    Flowable<BaseResponseModel<User>> getUserInfo();

    @FormUrlEncoded
    @POST("user/open_install")
    Observable<BaseResponseModel<Void>> reportOpenInstall(@Field("value") String value);

    @FormUrlEncoded
    @POST("user/nickname")
    Observable<BaseResponseModel<Void>> updateNickname(@Field("nickname") String nickname);

    /**
     * type is an int and is always sent; captcha may be null and is then omitted from the form.
     */
    @FormUrlEncoded
    @POST("user/send_code")
    Observable<BaseResponseModel<Void>> sendCode(@Field("mobile") String phone, @Field("type") int type,
                                                 @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("user/bind_phone")
    Observable<BaseResponseModel<Void>> bindPhone(@Field("mobile") String phone, @Field("code") String code);

    @POST("user/reset")
    Observable<BaseResponseModel<Void>> resetUser();

    @GET("withdraw/info")
    Observable<BaseResponseModel<CallBack>> getWithdrawInfo(@Query("type") int type);

    /**
     * money is an int and always sent, whereas name, account and token are dropped from the form
     * when null.
     */
    @FormUrlEncoded
    @POST("withdraw/alipay")
    Flowable<BaseResponseModel<Void>> withdrawToAlipay(@Field("money") int money, @Field("name") String name,
                                                       @Field("account") String account, @Field("token") String token);

    @FormUrlEncoded
    @POST("withdraw/wechat")
    Flowable<BaseResponseModel<Void>> withdrawToWechat(@Field("money") int money, @Field("name") String name,
                                                       @Field("token") String token);

    @FormUrlEncoded
    @POST("withdraw/phonebill")
    Flowable<BaseResponseModel<Void>> withdrawToPhoneBill(@Field("money") int money, @Field("mobile") String phone,
                                                          @Field("token") String token);

    @GET("withdraw/history")
    Observable<BaseResponseModel<List<WithdrawHistory>>> getWithdrawHistory(@Query("page") int page);

    @GET("feedback/helpers")
    Observable<BaseResponseModel<List<String>>> getFeedBackHelpers();

    @GET("feedback/list")
    Observable<BaseResponseModel<List<FeedBackMessage>>> getFeedBackList(@Query("page") int page);

    /**
     * Text fields go in the PartMap, one part per key, and the file is a ready-made
     * MultipartBody.Part that carries its own name. Retrofit skips a null part, so feedback
     * without an attachment can pass null. The reply has the same list type as getFeedBackList.
     */
    @Multipart
    @POST("feedback/send")
    Observable<BaseResponseModel<List<FeedBackMessage>>> sendFeedBack(@PartMap Map<String, RequestBody> params,
                                                                      @Part MultipartBody.Part file);

    @POST("share/callback")
    Observable<BaseResponseModel<Void>> shareCallback();

    @GET("share/image")
    Observable<BaseResponseModel<ShareImage>> getShareImage();

    @POST("user/new_pack")
    Flowable<BaseResponseModel<User>> receiveNewPack();

    /**
     * As with reportShare, the reply arrives as a raw String rather than a parsed
     * BaseResponseModel.
     */
    @POST("user/red_envelope")
    Observable<String> grabRedEnvelope();

    /**
     * trade_nos is a single String, so a caller sending several numbers joins them before the
     * call; type is a String here, unlike the int type fields elsewhere.
     */
    @FormUrlEncoded
    @POST("trade/orders")
    Observable<BaseResponseModel<Void>> uploadTradeOrders(@Field("trade_nos") String tradeNos, @Field("type") String type);
}
