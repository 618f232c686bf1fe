/*
 * Holds one string, email_link, which its getter and setter store and return unchanged.
 */
package com.calmedor.dcbox.mode;

public class CreditReportBean {

    private String email_link;

    public String getEmail_link() {
        return email_link;
    }

    public void setEmail_link(String email_link) {
        this.email_link = email_link;
    }
}
