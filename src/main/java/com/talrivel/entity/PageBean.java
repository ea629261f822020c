package com.talrivel.entity;

/**
 * Paging part of ListBean; no code reads its members.
 */
public class PageBean {
}
