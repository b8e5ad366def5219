/*
 * Declares the app's HTTP endpoints for Retrofit: the nested Api class holds each path as a
 * constant, and each interface method binds one of those paths through @POST. Every method returns
 * an rx Observable of NetWordResult, so no request is sent until something subscribes, and each
 * new subscription sends the request again. Paths start with a slash, so Retrofit resolves them
 * against the host of the configured base URL and drops any path the base URL carries. All methods
 * except getProtocol send their map as a URL-encoded form body.
 */
package com.miriria.base_self_innovate.base_network.request;

import com.app.base.config.AppConfig;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NetWorkApi {


    class Api {
        /**
         * BASE_API copies AppConfig.BASE_URL, but no method annotation here refers to it, so
         * request hosts depend only on the base URL given to the Retrofit builder.
         */
        public static final String BASE_API = AppConfig.BASE_URL;


        //登录相关
        public static final String CODE_GET = "/v1/svc/sms";
        /**
         * The SMS paths, like GET_VIDEO and UPDATE_CONFIG_DATA, sit under /v1 without the /api
         * prefix most other paths carry; adding or dropping that prefix targets a different
         * endpoint.
         */
        public static final String CODE_VALID = "/v1/svc/sms/verify";
        public static final String USER_LOGIN = "/api/user/login";
        public static final String AUTO_LOGIN = "/api/user/autoLogin";
        public static final String USER_REGISTE = "/api/user/register";
        public static final String LOGIN_TOKEN_VERIFY = "/api/login/token/verify";
        public static final String LOGIN_TOKEN_SUCCESS = "/api/login/token/success";
        public static final String CANCELLATION = "/api/user/logout";//注销账户


        //用户相关
        public static final String GET_USER_INFO = "/api/user/get";
        public static final String UPDATE_USER = "/api/user/update";
        public static final String ADD_PHOTO = "/api/user/photo/add";//添加相册图片
        public static final String USER_ADD_RELATION = "/api/new/user/relation/add";//用户详情的关系操作
        public static final String USER_LIST_RELATION = "/api/new/user/relation/list";//用户关系列表查询
        public static final String SAY_HELLO = "/api/user/greet";
        public static final String UPDATE_ADDRESS = "/api/mall/user/address/add";
        public static final String INPUT_PHONE = "/api/user/bill/phone";//填写手机号码
        public static final String PHONE_UPDATE = "/api/user/phone/update";
        public static final String GET_ADDRESS = "/api/mall/user/address";//获取收货地址
        public static final String GET_VIDEO = "/v1/svc/video";
        public static final String PAY_VIP_ITEM = "/api/pay/getVipItem";//获取会员支付信息
        public static final String REPORT_USER = "/api/v1/svc/report/add";//添加举报信息
        public static final String FEEB_BACK = "/api/v1/svc/feedback/add";//意见反馈


        //请求更新 以及更新配置表
        public static final String CONFIG_DATA = "/api/v1/svc/loadData";
        /**
         * Differs from CONFIG_DATA only by the missing /api prefix, so loadConfigData and
         * updateConfigData reach two distinct paths.
         */
        public static final String UPDATE_CONFIG_DATA = "/v1/svc/loadData";
        public static final String BEHAVIOR_ADD = "/api/v1/svc/behavior/add";//行为添加
        /**
         * Holds the same path as BEHAVIOR_ADD, so addBehavior and addDownloadBehavior post to one
         * endpoint and differ only in the fields callers put in the map.
         */
        public static final String DOWNLOAD_BEHAVIOR_ADD = "/api/v1/svc/behavior/add";//下载行为添加
        public static final String GET_BANNER = "/api/v1/svc/banner/get";
        public static final String ARTICLE = "/api/v1/svc/pack/protocol/get";
        /**
         * Holds the same path as ARTICLE; getArticle sends its params as a form body while
         * getProtocol sends them as query parameters.
         */
        public static final String PROTOCOL = "/api/v1/svc/pack/protocol/get";


        //圈子相关
        public static final String ADD_CIRCLE = "/api/new/circle/add";
        public static final String GET_CIRCLE = "/api/new/circle/list";
        public static final String GET_COMMENT = "/api/new/circle/comment/list";
        public static final String ADD_COMMENT = "/api/new/circle/comment/add";
        public static final String LAUD_CIRCLE = "/api/new/circle/laud/add";
        public static final String GET_CIRCLE_DETAIL = "/api/new/circle/detail";
        public static final String SOMEONE_CIRCLE = "/api/new/circle/user/list";


        //用户配置列表
        public static final String GET_USER = "/api/user/get";
        /**
         * GET_USER_LIST is the path getUserList posts to; GET_USER just above it repeats the path
         * of GET_USER_INFO.
         */
        public static final String GET_USER_LIST = "/api/new/user/list";


        //爱好列表
        public static final String GET_HOBBY = "/api/new/hobby/list";


        //订单
        public static final String PAY_ORDER = "/api/pay/order";
        public static final String PAY_SHOP = "/api/pay/mall/order";
        public static final String ORDER_LIST = "/api/mall/order/list";


        //话题相关
        public static final String ADD_TOPIC = "/api/match/topic/add";
        public static final String TOPIC_LIST = "/api/match/topic/list";


        //聊天
        public static final String SEND_MESSAGE = "/api/chat/private";


        //商品
        public static final String COMMODITY_DETAIL = "/api/mall/item/detail";


    }

    /**
     * post提交表单，以键值对的形式提交数据
     */
    @FormUrlEncoded
    @POST(Api.CODE_GET)
    Observable<NetWordResult> codeGet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CODE_VALID)
    Observable<NetWordResult> codeValid(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one name=value form field, written in the map's iteration order.
     */
    @FormUrlEncoded
    @POST(Api.USER_LOGIN)
    Observable<NetWordResult> userLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.AUTO_LOGIN)
    Observable<NetWordResult> autoLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.USER_REGISTE)
    Observable<NetWordResult> userRegiste(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_USER_INFO)
    Observable<NetWordResult> getUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CONFIG_DATA)
    Observable<NetWordResult> loadConfigData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.UPDATE_USER)
    Observable<NetWordResult> updateUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.UPDATE_CONFIG_DATA)
    Observable<NetWordResult> updateConfigData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.BEHAVIOR_ADD)
    Observable<NetWordResult> addBehavior(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ADD_PHOTO)
    Observable<NetWordResult> addPhoto(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_BANNER)
    Observable<NetWordResult> getBanner(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ARTICLE)
    Observable<NetWordResult> getArticle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ADD_CIRCLE)
    Observable<NetWordResult> addCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_CIRCLE)
    Observable<NetWordResult> getCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_COMMENT)
    Observable<NetWordResult> getComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ADD_COMMENT)
    Observable<NetWordResult> addComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.LAUD_CIRCLE)
    Observable<NetWordResult> laudCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_CIRCLE_DETAIL)
    Observable<NetWordResult> getCircleDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.SOMEONE_CIRCLE)
    Observable<NetWordResult> getSomeoneCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.INPUT_PHONE)
    Observable<NetWordResult> inputPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.PHONE_UPDATE)
    Observable<NetWordResult> updatePhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.USER_ADD_RELATION)
    Observable<NetWordResult> addUserRelation(@FieldMap Map<String, String> params);

    /**
     * Api.GET_USER is the same path as Api.GET_USER_INFO, so this method and getUser send
     * identical requests for the same map.
     */
    @FormUrlEncoded
    @POST(Api.GET_USER)
    Observable<NetWordResult> userGet(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.GET_HOBBY)
    Observable<NetWordResult> getHobby(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_USER_LIST)
    Observable<NetWordResult> getUserList(@FieldMap Map<String, String> params);

    /**
     * userRelationList posts to USER_LIST_RELATION, the list path beside the add path that
     * addUserRelation uses.
     */
    @FormUrlEncoded
    @POST(Api.USER_LIST_RELATION)
    Observable<NetWordResult> userRelationList(@FieldMap Map<String, String> params);

    /**
     * PAY_ORDER and PAY_SHOP are separate paths under /api/pay; payShop posts to the mall order
     * one.
     */
    @FormUrlEncoded
    @POST(Api.PAY_ORDER)
    Observable<NetWordResult> payOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.PAY_SHOP)
    Observable<NetWordResult> payShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ORDER_LIST)
    Observable<NetWordResult> orderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.SAY_HELLO)
    Observable<NetWordResult> sayHello(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_VERIFY)
    Observable<NetWordResult> loginTokenVerify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_ADDRESS)
    Observable<NetWordResult> getAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.ADD_TOPIC)
    Observable<NetWordResult> addTopic(@FieldMap Map<String, String> params);

    /**
     * addTopic and topicList share the /api/match/topic prefix and differ only in the final
     * segment.
     */
    @FormUrlEncoded
    @POST(Api.TOPIC_LIST)
    Observable<NetWordResult> topicList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.UPDATE_ADDRESS)
    Observable<NetWordResult> updateAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.SEND_MESSAGE)
    Observable<NetWordResult> sendMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.COMMODITY_DETAIL)
    Observable<NetWordResult> commodityDtail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.GET_VIDEO)
    Observable<NetWordResult> getVideo(@FieldMap Map<String, String> params);

    @POST(Api.PROTOCOL)
    Observable<NetWordResult> getProtocol(@QueryMap Map<String, String> params);

    /**
     * Reaches the same endpoint as addBehavior, since DOWNLOAD_BEHAVIOR_ADD equals BEHAVIOR_ADD.
     */
    @FormUrlEncoded
    @POST(Api.DOWNLOAD_BEHAVIOR_ADD)
    Observable<NetWordResult> addDownloadBehavior(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.PAY_VIP_ITEM)
    Observable<NetWordResult> getVipItem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_SUCCESS)
    Observable<NetWordResult> loginTokenSuccess(@FieldMap Map<String, String> params);

    /**
     * CANCELLATION points at /api/user/logout, so cancellation posts to that path.
     */
    @FormUrlEncoded
    @POST(Api.CANCELLATION)
    Observable<NetWordResult> cancellation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.REPORT_USER)
    Observable<NetWordResult> reportUser(@FieldMap Map<String, String> params);

    /**
     * Like REPORT_USER, FEEB_BACK lives under /api/v1/svc, a third prefix style alongside /api and
     * /v1/svc.
     */
    @FormUrlEncoded
    @POST(Api.FEEB_BACK)
    Observable<NetWordResult> feedBack(@FieldMap Map<String, String> params);
}
