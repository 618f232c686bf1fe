/*
 * Carries six text fields, each read and written through its own getter and setter with no checks
 * or conversion; any field never set stays null.
 */
package com.calmedor.dcbox.mode;

public class AgreementBean {
  /**
   * Field names keep their underscores, so accessor names such as getContact_us follow them rather
   * than camel case; renaming a field means renaming its pair of accessors too.
   */
  private String about;
  private String contact_us;
  private String credit_authorization_agreement;
  private String privacy_statement;
  private String refund_policy;
  private String terms_of_service;

  public String getAbout() {
    return about;
  }

  public String getContact_us() {
    return contact_us;
  }

  public String getCredit_authorization_agreement() {
    return credit_authorization_agreement;
  }

  public String getPrivacy_statement() {
    return privacy_statement;
  }

  public String getRefund_policy() {
    return refund_policy;
  }

  public String getTerms_of_service() {
    return terms_of_service;
  }

  /**
   * Setters accept null and empty strings alike and store them unchanged.
   */
  public void setAbout(String about) {
    this.about = about;
  }

  public void setContact_us(String contact_us) {
    this.contact_us = contact_us;
  }

  public void setCredit_authorization_agreement(String credit_authorization_agreement) {
    this.credit_authorization_agreement = credit_authorization_agreement;
  }

  public void setPrivacy_statement(String privacy_statement) {
    this.privacy_statement = privacy_statement;
  }

  public void setRefund_policy(String refund_policy) {
    this.refund_policy = refund_policy;
  }

  public void setTerms_of_service(String terms_of_service) {
    this.terms_of_service = terms_of_service;
  }
}
