package com.talrivel.entity;

import java.io.Serializable;

/**
 * Reply of the live course details; passed to the detail fragments as an argument.
 */
public class LiveEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityLive entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityLive getEntity() {
        return entity;
    }
}
