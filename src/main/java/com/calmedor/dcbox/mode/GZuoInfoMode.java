/*
 * Wraps a ResultBean with eleven string fields of work and income details: company name and type,
 * employment type, monthly income, office phone, pay day, work address and its detail, career,
 * duration and an evidence URL. setResult stores the bean, and getResult hands the same reference
 * back, overriding the BaseBean method with ResultBean as its return type. Values that look
 * numeric, such as monthlyIncome, payDay and workDuration, are kept as strings, so nothing here
 * parses or range-checks them.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class GZuoInfoMode extends BaseBean implements Serializable {

    /**
     * Null until setResult runs, and until then getResult returns null.
     */
    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing GZuoInfoMode.
     * It can only be created through an outer instance, and serializing it also writes that outer
     * object. That is one reason the outer class is Serializable as well.
     */
    public class ResultBean implements Serializable {
        private String companyName;
        private String companyType;
        private String employmentType;
        private String monthlyIncome;
        private String officePhone;
        private String payDay;
        private String workAddress;
        private String workAddressDetail;
        private String workCareer;
        private String workDuration;
        /**
         * Stored as a plain string, and nothing here checks that it is a well-formed URL.
         */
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
}
