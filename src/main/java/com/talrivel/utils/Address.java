/*
 * Holds the server's endpoint URLs as static strings, each one HOST followed by a fixed path. HOST
 * comes from the "handa.server" Java system property of this process, read once when the class is
 * first used. Every other field is built from HOST during the same class initialization, so all
 * addresses change together when the property changes before first use.
 */
package com.talrivel.utils;

/**
 * The server's addresses. The host comes from the setting "handa.server" (a system property) and is
 * this machine unless it is set.
 */
public class Address {

    public static final String HOST = System.getProperty("handa.server", "http://127.0.0.1:8080");
    /**
     * ImageLoader appends the server's path straight after this prefix, so the path needs a
     * leading slash. For example, "/a/b.png" gives HOST + "/images/a/b.png".
     */
    public static final String IMAGE_NET = HOST + "/images";

    // account
    public static final String MY_MESSAGE = HOST + "/app/user/message";
    /**
     * Every account address sits under HOST + "/app/user/", except CHECK_VERSION, which sits under
     * "/app/version/".
     */
    public static final String CHECK_USERISLOGIN = HOST + "/app/user/checkLogin";
    public static final String GET_SGIN = HOST + "/app/user/sign";
    public static final String GET_PHONE_CODE = HOST + "/app/user/phoneCode";
    public static final String GET_EMAIL_CODE = HOST + "/app/user/emailCode";
    public static final String REGISTER = HOST + "/app/user/register";
    public static final String LOGIN = HOST + "/app/user/login";
    public static final String UPDATE_PASSWORD = HOST + "/app/user/updatePassword";
    public static final String UPDATE_USER_MESSAGE = HOST + "/app/user/updateMessage";
    public static final String UPLOAD_AVATAR = HOST + "/app/user/uploadAvatar";
    public static final String BIND_PHONE_EMAIL = HOST + "/app/user/bindPhoneOrEmail";
    public static final String REMOVE_BINDING = HOST + "/app/user/removeBinding";
    public static final String AGREEMENT = HOST + "/app/user/agreement";
    public static final String OPINION_FEEDBACK = HOST + "/app/user/feedback";
    public static final String SYSTEM_MESSAGE = HOST + "/app/user/systemMessage";
    public static final String STUDY_STATISTICS = HOST + "/app/user/studyStatistics";
    public static final String CHECK_VERSION = HOST + "/app/version/check";

    // distribution
    public static final String TO_APPLY = HOST + "/app/distributor/apply";
    /**
     * The distribution addresses sit under "/app/distributor/", except ACCOUNT_DETAIL_LIST, which
     * sits under "/app/account/".
     */
    public static final String BALANCEAPPLY = HOST + "/app/distributor/balance";
    public static final String CHECK_ISOK = HOST + "/app/distributor/checkIsOk";
    public static final String SHAREPELPLE = HOST + "/app/distributor/sharePeople";
    public static final String PRIFITDETAILED = HOST + "/app/distributor/profit";
    public static final String CASH_WITHDRAWAL_APPLY = HOST + "/app/distributor/withdrawalApply";
    public static final String ACCOUNT_DETAIL_LIST = HOST + "/app/account/detailList";

    // home, courses tab, schools, subjects, search
    public static final String BRANDSCHOOLLIST = HOST + "/app/school/list";
    /**
     * The mixed-case names in this group, such as getMaterialBySubjectId and secondCourse, are
     * still static final strings built from HOST like the rest.
     */
    public static final String BRANDSCHOOLDETAIL = HOST + "/app/school/detail";
    public static final String BRANDSCHOOLCOURSE = HOST + "/app/school/course";
    public static final String getMaterialBySubjectId = HOST + "/app/subject/materialList";
    public static final String secondCourse = HOST + "/app/subject/courseList";
    public static final String HOME_DATA = HOST + "/app/home/data";
    public static final String COURSE_LIST = HOST + "/app/course/list";
    public static final String COURSE_SEARCH = HOST + "/app/course/search";
    public static final String TEACHER_LIST = HOST + "/app/teacher/list";
    public static final String NEWS_LIST = HOST + "/app/article/list";
    public static final String NEWS_INFO = HOST + "/app/article/info";

    // course details, orders, coupons
    public static final String WEBSITE_VERIFY_LIST = HOST + "/app/website/verifyList";
    /**
     * This group spans several prefixes. "/app/website/" holds the verify list, "/app/course/"
     * holds details, playback checks, collection, comments, my courses and play records,
     * "/app/order/" holds order creation, payment and lists, and "/app/coupon/" holds coupons.
     */
    public static final String COURSE_DETAILS = HOST + "/app/course/details";
    public static final String VERIFICATION_PLAY = HOST + "/app/course/verificationPlay";
    public static final String ADD_COURSE_COLLECT = HOST + "/app/course/collect";
    public static final String CANCEL_COLLECT = HOST + "/app/course/cancelCollect";
    public static final String COURSE_COMMENT_LIST = HOST + "/app/course/commentList";
    public static final String ADD_COURSE_COMMENT = HOST + "/app/course/addComment";
    public static final String AGAINPAYVERIFICATIONORDER = HOST + "/app/order/againPay";
    public static final String CREATE_ORDER = HOST + "/app/order/create";
    public static final String ORDER_PAY_SUCCESS = HOST + "/app/order/paySuccess";
    public static final String MY_ORDER_LIST = HOST + "/app/order/list";
    public static final String MY_COUPON_LIST = HOST + "/app/coupon/list";
    public static final String MY_COURSE_LIST = HOST + "/app/course/myCourse";
    public static final String PLAY_RECORD_LIST = HOST + "/app/course/playRecord";

    // teachers and appointments
    public static final String TEACHER_DETAILS = HOST + "/app/teacher/details";
    /**
     * Every teacher and appointment address sits under HOST + "/app/teacher/".
     */
    public static final String TEACHER_RELEASE = HOST + "/app/teacher/release";
    public static final String TEACHER_CONFIRMAPP = HOST + "/app/teacher/confirmApp";
    public static final String EVALUATE_BY_TEACHERID = HOST + "/app/teacher/evaluateList";
    public static final String ADDTEACHER_EVALUATE = HOST + "/app/teacher/addEvaluate";
    public static final String TEACHER_ORDER = HOST + "/app/teacher/order";
    public static final String ORDER_NO_PAYMENT = HOST + "/app/teacher/orderNoPayment";
    public static final String TEACHER_BESPOKE_RECORD = HOST + "/app/teacher/bespokeRecord";
    public static final String CHECK_JUMP_TIME = HOST + "/app/teacher/checkJumpTime";
    public static final String TEACHER_PLAY_BACK = HOST + "/app/teacher/playBack";
    public static final String TEACHER_CANCEL_BESPOKE = HOST + "/app/teacher/cancelBespoke";

    // live
    public static final String LIVE_INFO = HOST + "/app/live/info";
    public static final String LIVE_USER = HOST + "/app/live/user";
    /**
     * LiveChildFragment posts to this address with the "status" and "page.currentPage" parameters.
     */
    public static final String LIVE_LIST = HOST + "/app/live/list";

    // downloads and offline play
    public static final String DOWNLOAD_KPOINT_LIST = HOST + "/app/download/kpointList";

    // community and exam
    public static final String COMMUNITY_SQUARE = HOST + "/app/community/square";
    /**
     * The community paths nest one level deeper for groups ("/app/community/group/...") and topics
     * ("/app/community/topic/..."). The exam paths sit under "/app/exam/".
     */
    public static final String COMMUNITY_HOT = HOST + "/app/community/hot";
    public static final String COMMUNITY_MY_CIRCLE = HOST + "/app/community/myCircle";
    public static final String COMMUNITY_GROUP_INFO = HOST + "/app/community/group/info";
    public static final String COMMUNITY_GROUP_JOIN = HOST + "/app/community/group/join";
    public static final String COMMUNITY_GROUP_MEMBERS = HOST + "/app/community/group/members";
    public static final String COMMUNITY_ADD_TOPIC = HOST + "/app/community/topic/add";
    public static final String COMMUNITY_MY_TOPICS = HOST + "/app/community/myTopics";
    public static final String COMMUNITY_SEARCH = HOST + "/app/community/search";
    public static final String EXAM_SUBJECT_LIST = HOST + "/app/exam/subjects";
    public static final String EXAM_STUDY_RECORD = HOST + "/app/exam/records";
    public static final String EXAM_REPORT = HOST + "/app/exam/report";
    public static final String EXAM_WRONG_LIST = HOST + "/app/exam/wrong";
    public static final String EXAM_QUESTION_PARSER = HOST + "/app/exam/parser";
    public static final String EXAM_SAVE_NOTE = HOST + "/app/exam/note";

    // points, gifts, addresses and areas
    public static final String getGold = HOST + "/app/integral/gold";
    /**
     * The points addresses sit under "/app/integral/", gifts under "/app/gift/", delivery
     * addresses under "/app/address/", and provinces, cities and counties under "/app/area/".
     */
    public static final String getGoldRecordList = HOST + "/app/integral/goldRecordList";
    public static final String getUserLevel = HOST + "/app/integral/userLevel";
    public static final String getLevelRuleList = HOST + "/app/integral/levelRuleList";
    public static final String getGiftList = HOST + "/app/gift/list";
    public static final String getExchangeGift = HOST + "/app/gift/exchangeInfo";
    public static final String exchangeGift = HOST + "/app/gift/exchange";
    public static final String getGiftRecordList = HOST + "/app/gift/recordList";
    public static final String getAddressList = HOST + "/app/address/list";
    public static final String addAddress = HOST + "/app/address/add";
    public static final String updateAddress = HOST + "/app/address/update";
    public static final String deleteAddress = HOST + "/app/address/delete";
    public static final String setDefaultAddress = HOST + "/app/address/setDefault";
    public static final String getProvinceList = HOST + "/app/area/provinceList";
    public static final String getCityList = HOST + "/app/area/cityList";
    public static final String getCountyList = HOST + "/app/area/countyList";
    /**
     * This area list sits under "/app/user/", not "/app/area/" like the addresses above it.
     */
    public static final String USERAREALIST = HOST + "/app/user/areaList";
}
