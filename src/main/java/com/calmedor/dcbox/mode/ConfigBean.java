/*
 * Holds a pay_way string and groups of key-id and sk strings for cashfree and raporzay, plus a
 * cashfree stage, each set and read through its own accessor with nothing checked or derived.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    /**
     * Only stored; no code here picks between the cashfree and raporzay fields based on its value.
     */
    private String pay_way;
    private String cashfree_key_id;
    /**
     * Because the class is Serializable and every field is a String, serializing a ConfigBean
     * writes these values out as they are.
     */
    private String cashfree_sk;
    private String cashfree_stage;
    private String raporzay_key_id;
    private String raporzay_sk;

    public String getCashfree_key_id() {
        return cashfree_key_id;
    }

    public String getCashfree_sk() {
        return cashfree_sk;
    }

    public String getCashfree_stage() {
        return cashfree_stage;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getRaporzay_key_id() {
        return raporzay_key_id;
    }

    public String getRaporzay_sk() {
        return raporzay_sk;
    }


    public void setCashfree_key_id(String cashfree_key_id) {
        this.cashfree_key_id = cashfree_key_id;
    }

    public void setCashfree_sk(String cashfree_sk) {
        this.cashfree_sk = cashfree_sk;
    }

    public void setCashfree_stage(String cashfree_stage) {
        this.cashfree_stage = cashfree_stage;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setRaporzay_key_id(String raporzay_key_id) {
        this.raporzay_key_id = raporzay_key_id;
    }

    public void setRaporzay_sk(String raporzay_sk) {
        this.raporzay_sk = raporzay_sk;
    }
}
