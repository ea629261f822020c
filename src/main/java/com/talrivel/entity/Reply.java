package com.talrivel.entity;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

/**
 * A reply {success, message, entity}, parsed with Gson; E is the entity of the subclass's addresses.
 */
public class Reply<E> {

    private boolean success;
    private String message;
    private E entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public E getEntity() {
        return entity;
    }

    /** Parses a reply into the given subclass of Reply. */
    public abstract static class Callback<R> extends com.zhy.http.okhttp.callback.Callback<R> {

        private final Class<R> replyClass;

        protected Callback(Class<R> replyClass) {
            this.replyClass = replyClass;
        }

        @Override
        public R parseNetworkResponse(Response response, int id) throws IOException {
            return new Gson().fromJson(response.body().string(), replyClass);
        }
    }
}
