package com.talrivel.entity;

/**
 * EventBus message; msg carries a package id as decimal text.
 */
public class downtListEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
