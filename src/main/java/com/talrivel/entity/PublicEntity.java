/*
 * Read-only result that PublicEntityCallback builds with Gson from a response body; no setters
 * exist, so parsing is the only way its fields get values.
 */
package com.talrivel.entity;

import java.io.Serializable;

/**
 * Common reply: success flag, message and the entity.
 */
public class PublicEntity implements Serializable {
    /**
     * False when the JSON lacks the key, because Gson leaves a missing primitive at its default.
     */
    private boolean success;
    private String message;
    private EntityPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityPublic getEntity() {
        return entity;
    }
}
