/*
 * Pairs a string key with an arbitrary data object, matched by key through equalsKey.
 */
package com.calmedor.dcbox.mode;

public class NotifyInfo {

    private String mKey;
    private Object mData;

    public NotifyInfo(String key, Object data) {
        this.mKey = key;
        this.mData = data;
    }

    public boolean equalsKey(String key) {
        // Case-sensitive: a stored "a" matches "a" but not "A". A null argument gives false, while
        // a null stored key throws NullPointerException.
        return mKey.equals(key);
    }

    public Object getData() {
        return mData;
    }
}
