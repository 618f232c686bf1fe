/*
 * Bank account details sent as params of the add-card call. Field names become the JSON keys;
 * unset strings are left out, while id always goes out, as 0 unless set.
 */
package com.calmedor.dcbox.mvp.request;

public class addBankRequest {
    /**
     * bankName : string
     * bankNum : string
     * id : 0
     * ifscCode : string
     * userName : string
     */

    private String bankName;
    private String bankNum;
    private int id;
    /**
     * The account number and IFSC code are kept as entered; no format check is done on either.
     */
    private String ifscCode;
    private String userName;

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public int getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
