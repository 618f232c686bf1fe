package com.calmedor.dcbox.mode;

import java.io.Serializable;

/**
 * Login and register reply. The id is kept as the session token.
 */
public class YHuMode implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
