package com.talrivel.entity;

/**
 * Reply whose entity is a number; callers read only the flag and the message.
 */
public class PublicIntEntity {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
