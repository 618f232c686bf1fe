/*
 * Mutable bean for employment details, filled field by field through plain setters with no checks.
 * Gson turns each field name into its JSON key, so renaming a field changes what the server
 * receives. String fields that were never set are left out by default, while id is always sent.
 */
package com.calmedor.dcbox.mvp.request;

public class GongZuoInfoRequest {

    private String companyName;
    private String companyType;
    private String employmentType;


    /**
     * An int, so it defaults to 0 rather than null and always appears in the JSON.
     */
    private int id;
    /**
     * Income is held as text, so the client does no numeric parsing or rounding on it.
     */
    private String monthlyIncome;

    private String officePhone;
    /**
     * Pay day, like work duration, is free text whose format is not checked here.
     */
    private String payDay;
    private String workAddress;
    private String workAddressDetail;
    private String workCareer;
    private String workDuration;
    private String workEvidenceUrl;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public int getId() {
        return id;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getPayDay() {
        return payDay;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getWorkAddressDetail() {
        return workAddressDetail;
    }

    public String getWorkCareer() {
        return workCareer;
    }

    public String getWorkDuration() {
        return workDuration;
    }

    public String getWorkEvidenceUrl() {
        return workEvidenceUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setPayDay(String payDay) {
        this.payDay = payDay;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setWorkAddressDetail(String workAddressDetail) {
        this.workAddressDetail = workAddressDetail;
    }

    public void setWorkCareer(String workCareer) {
        this.workCareer = workCareer;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public void setWorkEvidenceUrl(String workEvidenceUrl) {
        this.workEvidenceUrl = workEvidenceUrl;
    }
}
