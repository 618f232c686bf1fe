/*
 * Serializable record of a string nowStep and four ints (authType, id, authNode, status), each
 * with a getter and setter. The class attaches no meaning to any value and checks nothing; unset
 * ints read 0 and nowStep reads null.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class UserAuthStatus implements Serializable {

    private String nowStep;
    private int authType;
    private int id;
    private int authNode;
    private int status;

    public int getAuthNode() {
        return authNode;
    }

    public int getAuthType() {
        return authType;
    }

    public int getId() {
        return id;
    }

    public String getNowStep() {
        return nowStep;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthNode(int authNode) {
        this.authNode = authNode;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNowStep(String nowStep) {
        this.nowStep = nowStep;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
