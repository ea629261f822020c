/*
 * Generic bean for paged results, with element type T fixed by the caller. Each list field matches
 * one JSON key that a response may carry, such as courseList, orderList or queryLetterList. A
 * separate page field holds the paging data. Gson or callers fill whichever keys are present.
 */
package com.talrivel.entity;

import java.util.List;

/**
 * A given response fills only the lists it sends, and the other fields stay null. Callers should
 * read the list that their endpoint returns and check it for null.
 */
public class ListBean<T>{
    /**
     * Every list shares element type T, so one ListBean instance carries a single item type,
     * whichever list it lands in.
     */
    private List<T> courseList;
    /**
     * The paging data is not typed by T and sits beside whichever list the response fills.
     */
    private PageBean page;
    private List<T> shoppingCartList;
    private List<T> userAddressList;
    private List<T> couponCodeList;
    private List<T> userIntegralRecordList;
    private List<T> userIntegralGiftList;
    private List<T> userIntegralTemplateList;
    private List<T>orderList;
    private List<T>accList;
    private List<T> queryLetterList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

   public List<T> getCourseList() {
        return courseList;
   }

    public void setCourseList(List<T> courseList) {
        this.courseList = courseList;
    }

    public List<T> getQueryLetterList() {
        return queryLetterList;
    }

    public void setQueryLetterList(List<T> queryLetterList) {
        this.queryLetterList = queryLetterList;
    }

    public List<T> getShoppingCartList() {
        return shoppingCartList;
    }

    public void setShoppingCartList(List<T> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    public List<T> getUserAddressList() {
        return userAddressList;
    }

    public void setUserAddressList(List<T> userAddressList) {
        this.userAddressList = userAddressList;
    }

    public List<T> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<T> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    public List<T> getUserIntegralRecordList() {
        return userIntegralRecordList;
    }

    public void setUserIntegralRecordList(List<T> userIntegralRecordList) {
        this.userIntegralRecordList = userIntegralRecordList;
    }

    public List<T> getUserIntegralGiftList() {
        return userIntegralGiftList;
    }

    public void setUserIntegralGiftList(List<T> userIntegralGiftList) {
        this.userIntegralGiftList = userIntegralGiftList;
    }

    public List<T> getUserIntegralTemplateList() {
        return userIntegralTemplateList;
    }

    public void setUserIntegralTemplateList(List<T> userIntegralTemplateList) {
        this.userIntegralTemplateList = userIntegralTemplateList;
    }

    public List<T> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<T> orderList) {
        this.orderList = orderList;
    }

    public List<T> getAccList() {
        return accList;
    }

    public void setAccList(List<T> accList) {
        this.accList = accList;
    }
}
