/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the
 * account that a login reports.
 */
package com.wangchongxiaomi.entity;

public class UserInfo {

    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
