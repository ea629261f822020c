/*
 * Two read-only page counts; with no setters or constructor, their values can come only from
 * deserialisation.
 */
package com.talrivel.entity;

import java.io.Serializable;

/**
 * Paging details of a list reply.
 */
public class PageEntity implements Serializable {
    private int totalPageSize;
    private int pageSize;

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public int getPageSize() {
        return pageSize;
    }
}
