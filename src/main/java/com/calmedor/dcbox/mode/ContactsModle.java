package com.calmedor.dcbox.mode;

/**
 * One phone-book entry. firstPinYin is the index letter and must not be empty.
 */
public class ContactsModle {
    private String userName;
    private String firstPinYin;

    public String getUserName() {
        return userName;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }
}
