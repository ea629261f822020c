package com.talrivel.entity;

/**
 * Plain reply of the store calls; the entity is left untyped.
 */
public class BaseBean {
    private boolean success;
    private String message;
    private Object entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getEntity() {
        return entity;
    }
}
