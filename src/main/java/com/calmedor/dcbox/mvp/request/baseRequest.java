/*
 * Envelope for every encrypted call: a server method name, an optional userid and params, and
 * fixed version and platform strings, all serialized by Gson.
 */
package com.calmedor.dcbox.mvp.request;

import com.calmedor.dcbox.Session;

public class baseRequest<T> {
    private String fromUrl = "gp_mirupee";
    private String version = "2.2.0";
    private String platform = "android";


    /**
     * Field initializers run before the constructor body, so every constructor here replaces the
     * fromUrl initializer with the session's channel.
     */
    public baseRequest(String method) {
        this.method = method;
        this.fromUrl = Session.getInstance().getChannel();
    }

    public baseRequest(String method, T params) {
        this.method = method;
        this.params = params;
        this.fromUrl = Session.getInstance().getChannel();
    }


    /**
     * When the class is used raw or T is String, a String second argument binds here rather than
     * to (method, params); for example, new baseRequest("getUser", token) fills userid.
     */
    public baseRequest(String method, String userid) {
        this.method = method;
        this.userid = userid;
        this.fromUrl = Session.getInstance().getChannel();
    }

    public baseRequest(String method, String userid, T params) {
        this.method = method;
        this.userid = userid;
        this.params = params;
        this.fromUrl = Session.getInstance().getChannel();
    }

    private String method;
    private String userid;
    /**
     * No constructor sets token, so it stays null unless setToken is called, and Gson then omits
     * it.
     */
    private String token;
    private T params;


    public String getMethod() {
        return method;
    }

    public T getParams() {
        return params;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
