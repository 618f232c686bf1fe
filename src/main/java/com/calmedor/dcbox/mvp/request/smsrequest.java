/*
 * Request holding an area code, phone and type string plus an int time, all set by the single
 * constructor; setters can later replace the three strings.
 */
package com.calmedor.dcbox.mvp.request;

public class smsrequest {
    private String areaCode;
    private String phone;
    private String type;

    private int time;

    /**
     * Arguments are stored as given with no checks, so null strings stay null.
     */
    public smsrequest(String areaCode, String phone, String type, int time) {

        this.areaCode = areaCode;
        this.phone = phone;
        this.type = type;
        this.time = time;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
