/*
 * Holds any one of the many objects the server sends, with a field for every key any of them may
 * carry. Keys a given reply lacks leave their fields at Java defaults: 0, 0.0, false or null.
 * Nested objects and most lists use this same type, so one reply can form a tree of instances,
 * each read with the same getters. Only getters exist and nothing here assigns a field, so values
 * arrive by reflection, such as JSON parsing, or by Java deserialization, which Serializable
 * allows. Callers must know which fields a given reply fills.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Shared reply entity: one shape for the many objects the server sends (user, teacher, school, appointment, withdrawal, live course, ...). Nested objects and lists use this same type.
 */
public class EntityPublic implements Serializable {
    /**
     * 0 means the key was absent or was really 0, and the class can't tell which.
     */
    private int id;
    /**
     * Kept apart from id, and a reply may fill one, both or neither.
     */
    private int userId;
    private String name;
    private String addTime;
    private String address;
    private String areaName;
    /**
     * Status codes such as this one are plain ints. No meaning is given to their values here, so
     * compare them against what the server sends.
     */
    private int auditingStatus;
    private String avatar;
    /**
     * Money fields mix types: balanceMoney, consultationPrice, realPrice, totalRevenue and
     * profitMoney are double, price is float, and balance and notOkRevenue are text. Convert them
     * to one type before you compare or add them.
     */
    private double balanceMoney;
    private String bespokeContent;
    private String cancelContent;
    private String cashWithdrawalAccountNum;
    /**
     * A list of this same type. It is null, not empty, when the key is missing.
     */
    private List<EntityPublic> cashWithdrawalListPage;
    private int cashWithdrawalType;
    private double consultationPrice;
    private int consultationTime;
    private String content;
    /**
     * This one nested course uses the smaller EntityCourse shape, not this type.
     */
    private EntityCourse course;
    private int courseCount;
    private int defaultKpointId;
    private int distributorStatus;
    private int gender;
    /**
     * isAuditing, isCancel, isDistributor, isEvaluate and isStar are int flags, not booleans.
     * Their getters are named getIs…, and any int value passes through unchanged.
     */
    private int isAuditing;
    private int isCancel;
    private int isDistributor;
    private int isEvaluate;
    private int isStar;
    /**
     * star is an int separate from isStar, and neither is checked for range here.
     */
    private int star;
    private String liveBeginTime;
    private String logo;
    private String mechanismLogo;
    private String mechanismName;
    private String mobile;
    private String mobileLogo;
    private int orderId;
    private String orderState;
    private String picPath;
    /**
     * Nested objects such as profit, teacher, user and mechanism are further instances of this
     * type. Any of them may be null, so check before chaining getters like getUser().getName().
     */
    private EntityPublic profit;
    /**
     * realName and realname are separate fields whose names differ only in case. JSON keys are
     * case-sensitive, so a name-matching parser fills each from its own key, and the two getters
     * can return different values.
     */
    private String realName;
    private double realPrice;
    private String realname;
    private int recommendStatus;
    private String refuseReason;
    private String sectionStartTime;
    private String sectionStopTime;
    private String showname;
    private int status;
    private EntityPublic teacher;
    private EntityPublic teacherLive;
    private String teacherName;
    private int teacherReleasetimeType;
    private int type;
    private EntityPublic user;
    private EntityPublic userExpandDto;
    /**
     * userInfo is text, unlike the nested user objects.
     */
    private String userInfo;
    // account: login, bindings, figures, version
    private String memTime;
    private boolean saler;
    private String email;
    /**
     * Holds plain strings, unlike the other lists here, which hold objects.
     */
    private List<String> bindings;
    /**
     * These counts are ints left as sent, and a missing count reads as 0.
     */
    private int loginCount;
    private int examCount;
    private int videoCount;
    private int noteCount;
    private int commentCount;
    private String lastLoginTime;
    private String registTime;
    private List<EntityPublic> msgList;
    /**
     * versionName and downloadUrl arrive as text, and nothing here compares versions.
     */
    private String versionName;
    private String downloadUrl;
    private String verifyCourseDiscuss;
    private String verifyTranspond;
    private String videoUrl;
    private boolean fav;
    /**
     * Read it through isok(), spelled in lower case, not isOk().
     */
    private boolean ok;
    private String balance;
    private String courseImg;
    /**
     * A float keeps only about seven significant digits, so 123456.78 is stored as 123456.78125.
     * Use it for display, not for exact sums.
     */
    private float price;
    /**
     * Times here and elsewhere, such as addTime, endTime and lastLoginTime, are kept as text, and
     * nothing here parses them.
     */
    private String startTime;
    private String endTime;
    private int studyNum;
    private int endCount;
    private int totalCount;
    private int courseNum;
    private int userType;
    private int cashWithdrawalCount;
    private int orderCount;
    private double totalRevenue;
    private String notOkRevenue;
    private double profitMoney;
    private String dataName;
    private String nickname;
    /**
     * liveId is text, while id is an int.
     */
    private String liveId;
    private String jumpLive;
    /**
     * Paging data of the separate PageEntity type, outside the tree of this type.
     */
    private PageEntity page;
    private EntityPublic mechanism;
    private EntityPublic trxorder;
    private EntityPublic user1;
    private EntityPublic userDetail;
    /**
     * myLive, courseDtoList and articleList hold EntityCourse items, and subjectList holds
     * SubjectBean.EntityBean items, so their elements lack this type's getters.
     */
    private List<EntityCourse> myLive;
    private List<EntityPublic> liveList;
    private List<EntityCourse> courseDtoList;
    private List<EntityPublic> queryMechanismList;
    /**
     * Like the other lists of this type, each element can nest further instances, so a reply can
     * be several levels deep.
     */
    private List<EntityPublic> detailList;
    private List<EntityPublic> userAreaList;
    private List<EntityPublic> coursePackageList;
    private List<EntityPublic> assessList;
    private List<EntityPublic> teacherEvaluateList;
    private List<EntityPublic> teacherClassificationList;
    private List<EntityPublic> teacherReleasetimeDtoList;
    private List<EntityPublic> oneTwoLevels;
    private List<EntityPublic> bannerList;
    private List<EntityPublic> noticeList;
    private List<EntityPublic> recommendList;
    private List<EntityPublic> teacherList;
    private List<EntityCourse> articleList;
    private List<SubjectBean.EntityBean> subjectList;
    private String context;
    private List<EntityPublic> kpointList;
    private String fileType;
    /**
     * A missing key leaves false, which reads the same as a real false.
     */
    private boolean free;
    private String orderNo;
    /**
     * orderNo, payType and couponCode are text, and nothing here validates them.
     */
    private String payType;
    private String couponCode;
    private List<EntityPublic> orderList;
    private List<EntityPublic> couponList;
    private List<EntityPublic> studyList;
    private String education;
    private String career;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAuditingStatus() {
        return auditingStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public String getBespokeContent() {
        return bespokeContent;
    }

    public String getCancelContent() {
        return cancelContent;
    }

    public String getCashWithdrawalAccountNum() {
        return cashWithdrawalAccountNum;
    }

    /**
     * Hands back the held list itself, not a copy. Changes made through it change this object, and
     * it is null when the key was absent.
     */
    public List<EntityPublic> getCashWithdrawalListPage() {
        return cashWithdrawalListPage;
    }

    public int getCashWithdrawalType() {
        return cashWithdrawalType;
    }

    public double getConsultationPrice() {
        return consultationPrice;
    }

    public int getConsultationTime() {
        return consultationTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null unless the reply held a course object.
     */
    public EntityCourse getCourse() {
        return course;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getDefaultKpointId() {
        return defaultKpointId;
    }

    public int getDistributorStatus() {
        return distributorStatus;
    }

    public int getGender() {
        return gender;
    }

    public int getIsAuditing() {
        return isAuditing;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public int getIsDistributor() {
        return isDistributor;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public int getIsStar() {
        return isStar;
    }

    public int getStar() {
        return star;
    }

    public String getLiveBeginTime() {
        return liveBeginTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getMechanismLogo() {
        return mechanismLogo;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPicPath() {
        return picPath;
    }

    public EntityPublic getProfit() {
        return profit;
    }

    /**
     * Returns realName with a capital N; getRealname below reads the other field.
     */
    public String getRealName() {
        return realName;
    }

    public double getRealPrice() {
        return realPrice;
    }

    /**
     * Reads realname, not realName.
     */
    public String getRealname() {
        return realname;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getSectionStartTime() {
        return sectionStartTime;
    }

    public String getSectionStopTime() {
        return sectionStopTime;
    }

    public String getShowname() {
        return showname;
    }

    public int getStatus() {
        return status;
    }

    public EntityPublic getTeacher() {
        return teacher;
    }

    public EntityPublic getTeacherLive() {
        return teacherLive;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherReleasetimeType() {
        return teacherReleasetimeType;
    }

    public int getType() {
        return type;
    }

    public EntityPublic getUser() {
        return user;
    }

    public EntityPublic getUserExpandDto() {
        return userExpandDto;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getMemTime() {
        return memTime;
    }

    public boolean isSaler() {
        return saler;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the held string list, which may be null.
     */
    public List<String> getBindings() {
        return bindings;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getRegistTime() {
        return registTime;
    }

    public List<EntityPublic> getMsgList() {
        return msgList;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVerifyCourseDiscuss() {
        return verifyCourseDiscuss;
    }

    public String getVerifyTranspond() {
        return verifyTranspond;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFav() {
        return fav;
    }

    /**
     * Call isok(), not isOk(); no other getter reads ok.
     */
    public boolean isok() {
        return ok;
    }

    public String getBalance() {
        return balance;
    }

    public String getCourseImg() {
        return courseImg;
    }

    /**
     * Returns the float price, so the precision limit noted on the field applies.
     */
    public float getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getEndCount() {
        return endCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getUserType() {
        return userType;
    }

    public int getCashWithdrawalCount() {
        return cashWithdrawalCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public String getNotOkRevenue() {
        return notOkRevenue;
    }

    public double getProfitMoney() {
        return profitMoney;
    }

    public String getDataName() {
        return dataName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getJumpLive() {
        return jumpLive;
    }

    /**
     * May be null, because no paging object is created here.
     */
    public PageEntity getPage() {
        return page;
    }

    public EntityPublic getMechanism() {
        return mechanism;
    }

    public EntityPublic getTrxorder() {
        return trxorder;
    }

    public EntityPublic getUser1() {
        return user1;
    }

    public EntityPublic getUserDetail() {
        return userDetail;
    }

    public List<EntityCourse> getMyLive() {
        return myLive;
    }

    public List<EntityPublic> getLiveList() {
        return liveList;
    }

    public List<EntityCourse> getCourseDtoList() {
        return courseDtoList;
    }

    public List<EntityPublic> getQueryMechanismList() {
        return queryMechanismList;
    }

    /**
     * Each element may itself hold lists, so walk them recursively with null checks.
     */
    public List<EntityPublic> getDetailList() {
        return detailList;
    }

    public List<EntityPublic> getUserAreaList() {
        return userAreaList;
    }

    public List<EntityPublic> getCoursePackageList() {
        return coursePackageList;
    }

    public List<EntityPublic> getAssessList() {
        return assessList;
    }

    public List<EntityPublic> getTeacherEvaluateList() {
        return teacherEvaluateList;
    }

    public List<EntityPublic> getTeacherClassificationList() {
        return teacherClassificationList;
    }

    public List<EntityPublic> getTeacherReleasetimeDtoList() {
        return teacherReleasetimeDtoList;
    }

    public List<EntityPublic> getOneTwoLevels() {
        return oneTwoLevels;
    }

    public List<EntityPublic> getBannerList() {
        return bannerList;
    }

    public List<EntityPublic> getNoticeList() {
        return noticeList;
    }

    public List<EntityPublic> getRecommendList() {
        return recommendList;
    }

    public List<EntityPublic> getTeacherList() {
        return teacherList;
    }

    public List<EntityCourse> getArticleList() {
        return articleList;
    }

    /**
     * Elements are SubjectBean.EntityBean, not this type.
     */
    public List<SubjectBean.EntityBean> getSubjectList() {
        return subjectList;
    }

    public String getContext() {
        return context;
    }

    public List<EntityPublic> getKpointList() {
        return kpointList;
    }

    public String getFileType() {
        return fileType;
    }

    public boolean isFree() {
        return free;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public List<EntityPublic> getOrderList() {
        return orderList;
    }

    /**
     * Like every list getter here, it returns null rather than an empty list when the key is
     * absent.
     */
    public List<EntityPublic> getCouponList() {
        return couponList;
    }

    public List<EntityPublic> getStudyList() {
        return studyList;
    }

    public String getEducation() {
        return education;
    }

    public String getCareer() {
        return career;
    }
}
