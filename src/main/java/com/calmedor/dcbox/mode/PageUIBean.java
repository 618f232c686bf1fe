/*
 * Holds nine display strings: a background, a text and a text colour for the tips shown on each of
 * three pages (member detail, member and order). The class only stores and returns them. It
 * neither checks that a colour string is well formed nor supplies a default, so an unset value
 * reads as null.
 */
package com.calmedor.dcbox.mode;

/**
 * Unlike the other classes in this package, it does not implement Serializable, so it cannot be
 * written through ObjectOutputStream on its own.
 */
public class PageUIBean {

    /**
     * The upper-case field names match their accessor names exactly. Bean introspection leaves a
     * name that starts with two capitals unchanged, so getMEMBER_PAGE_TIPS_TEXT maps to the
     * property MEMBER_PAGE_TIPS_TEXT.
     */
    private String MEMBER_DETAIL_PAGE_TIPS_BACKGROUND;
    private String MEMBER_DETAIL_PAGE_TIPS_TEXT;
    private String MEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR;
    private String MEMBER_PAGE_TIPS_BACKGROUND;
    private String MEMBER_PAGE_TIPS_TEXT;
    private String MEMBER_PAGE_TIPS_TEXT_COLOR;
    private String ORDER_PAGE_TIPS_BACKGROUND;
    private String ORDER_PAGE_TIPS_TEXT;
    private String ORDER_PAGE_TIPS_TEXT_COLOR;

    public String getMEMBER_DETAIL_PAGE_TIPS_BACKGROUND() {
        return MEMBER_DETAIL_PAGE_TIPS_BACKGROUND;
    }

    public String getMEMBER_DETAIL_PAGE_TIPS_TEXT() {
        return MEMBER_DETAIL_PAGE_TIPS_TEXT;
    }

    public String getMEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR() {
        return MEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR;
    }

    public String getMEMBER_PAGE_TIPS_BACKGROUND() {
        return MEMBER_PAGE_TIPS_BACKGROUND;
    }

    public String getMEMBER_PAGE_TIPS_TEXT() {
        return MEMBER_PAGE_TIPS_TEXT;
    }

    public String getMEMBER_PAGE_TIPS_TEXT_COLOR() {
        return MEMBER_PAGE_TIPS_TEXT_COLOR;
    }

    public String getORDER_PAGE_TIPS_BACKGROUND() {
        return ORDER_PAGE_TIPS_BACKGROUND;
    }

    public String getORDER_PAGE_TIPS_TEXT() {
        return ORDER_PAGE_TIPS_TEXT;
    }

    public String getORDER_PAGE_TIPS_TEXT_COLOR() {
        return ORDER_PAGE_TIPS_TEXT_COLOR;
    }

    /**
     * Setters store the argument as given; null or an empty string is kept, not replaced.
     */
    public void setMEMBER_DETAIL_PAGE_TIPS_BACKGROUND(String MEMBER_DETAIL_PAGE_TIPS_BACKGROUND) {
        this.MEMBER_DETAIL_PAGE_TIPS_BACKGROUND = MEMBER_DETAIL_PAGE_TIPS_BACKGROUND;
    }

    public void setMEMBER_DETAIL_PAGE_TIPS_TEXT(String MEMBER_DETAIL_PAGE_TIPS_TEXT) {
        this.MEMBER_DETAIL_PAGE_TIPS_TEXT = MEMBER_DETAIL_PAGE_TIPS_TEXT;
    }

    public void setMEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR(String MEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR) {
        this.MEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR = MEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR;
    }

    public void setMEMBER_PAGE_TIPS_BACKGROUND(String MEMBER_PAGE_TIPS_BACKGROUND) {
        this.MEMBER_PAGE_TIPS_BACKGROUND = MEMBER_PAGE_TIPS_BACKGROUND;
    }

    public void setMEMBER_PAGE_TIPS_TEXT(String MEMBER_PAGE_TIPS_TEXT) {
        this.MEMBER_PAGE_TIPS_TEXT = MEMBER_PAGE_TIPS_TEXT;
    }

    public void setMEMBER_PAGE_TIPS_TEXT_COLOR(String MEMBER_PAGE_TIPS_TEXT_COLOR) {
        this.MEMBER_PAGE_TIPS_TEXT_COLOR = MEMBER_PAGE_TIPS_TEXT_COLOR;
    }

    public void setORDER_PAGE_TIPS_BACKGROUND(String ORDER_PAGE_TIPS_BACKGROUND) {
        this.ORDER_PAGE_TIPS_BACKGROUND = ORDER_PAGE_TIPS_BACKGROUND;
    }

    public void setORDER_PAGE_TIPS_TEXT(String ORDER_PAGE_TIPS_TEXT) {
        this.ORDER_PAGE_TIPS_TEXT = ORDER_PAGE_TIPS_TEXT;
    }

    public void setORDER_PAGE_TIPS_TEXT_COLOR(String ORDER_PAGE_TIPS_TEXT_COLOR) {
        this.ORDER_PAGE_TIPS_TEXT_COLOR = ORDER_PAGE_TIPS_TEXT_COLOR;
    }
}
