package com.calmedor.dcbox.mirupeeevent;

/**
 * Posted on log-in (true) and on a forced log-out (false).
 */
public class loginEvent {

    public boolean isLogin;

    public loginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
