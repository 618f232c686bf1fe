/*
 * Serializable pairing of a display string, a key string and an arbitrary Object payload; getObj
 * returns Object, so callers must cast to the type they stored.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class SelectItem implements Serializable{
    private String showContent;
    private String Key;
    private Object obj;

    public String getKey() {
        return Key;
    }

    public Object getObj() {
        return obj;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
}
