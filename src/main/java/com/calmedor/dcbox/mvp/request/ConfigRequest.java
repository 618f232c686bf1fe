/*
 * Wraps one config code for a request body; one key is defined below.
 */
package com.calmedor.dcbox.mvp.request;

public class ConfigRequest {

    private String code;


    public ConfigRequest(String code) {
        this.code = code;
    }


    public interface ConfigRequestKey {
        String RAZORPAY_CONFIG = "RAZORPAY_CONFIG";
    }

}
