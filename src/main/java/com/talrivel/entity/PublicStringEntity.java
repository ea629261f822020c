package com.talrivel.entity;

/**
 * Reply whose entity is a text (e.g. a signature).
 */
public class PublicStringEntity {
    private boolean success;
    private String message;
    private String entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getEntity() {
        return entity;
    }
}
