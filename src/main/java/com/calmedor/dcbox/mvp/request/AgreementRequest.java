/*
 * Carries the single code sent as params for the getFilePath call, plus the set of code strings
 * the client defines.
 */
package com.calmedor.dcbox.mvp.request;

public class AgreementRequest {


    /**
     * Gson writes this under the key code.
     */
    private String code;

    public AgreementRequest(String code) {
        this.code = code;
    }


    public interface AgreementKey {
        String AGREEMENT_REFUND_POLICY = "refund_policy";
        String AGREEMENT_CREDIT_AUTHORIZATION_AGREEMENT = "credit_authorization_agreement";
        String AGREEMENT_PRIVACY_STATEMENT = "privacy_statement";
        String AGREEMENT_TERMS_OF_SERVICE = "terms_of_service";
        String AGREEMENT_ABOUT = "about";
        String AGREEMENT_CONTACT_US = "contact_us";

    }

}
