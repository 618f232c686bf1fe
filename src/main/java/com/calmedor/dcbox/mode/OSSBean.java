/*
 * Groups four public strings set in constructor order: secret key, access key id, endpoint and
 * bucket. All four parameters share one type, so swapped arguments compile but are assigned to the
 * wrong fields.
 */
package com.calmedor.dcbox.mode;

public class OSSBean {
    public String ali_secret_key;
    public String ali_access_key_id;
    public String ali_endpoint;
    public String ali_bucket;

    public OSSBean(String ali_secret_key, String ali_access_key_id, String ali_endpoint, String ali_bucket) {
        this.ali_secret_key = ali_secret_key;
        this.ali_access_key_id = ali_access_key_id;
        this.ali_endpoint = ali_endpoint;
        this.ali_bucket = ali_bucket;
    }
}
