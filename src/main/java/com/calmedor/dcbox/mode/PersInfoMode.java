/*
 * Wraps one person's profile in a BaseBean. The outer object holds a single ResultBean and returns
 * it through an override of BaseBean's getResult. ResultBean stores personal, address and
 * social-contact fields as plain text. Nothing is checked or derived: values come back exactly as
 * set, with null for any field never assigned. Because ResultBean is an inner rather than a static
 * class, each instance is tied to the PersInfoMode that created it.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

/**
 * Implements Serializable itself, but fields inherited from BaseBean take part in Java
 * serialization only if BaseBean is serializable too. No serialVersionUID is declared here.
 */
public class PersInfoMode  extends BaseBean implements Serializable {

    /**
     * Null until setResult is called. The setter stores the given object itself, so changes made
     * through the value getResult returns are seen here.
     */
    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Because this overrides BaseBean's getResult, the return type ResultBean must be the same as,
     * or a subtype of, the type BaseBean declares. Callers holding a BaseBean reference receive
     * this object typed as BaseBean's declared type.
     */
    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * Not static, so creating one needs an enclosing instance, as in outer.new ResultBean(); it
     * has no constructor callable without a PersInfoMode. Serializing a ResultBean also writes its
     * enclosing PersInfoMode through the hidden outer reference.
     */
    public class ResultBean implements Serializable {

        private String address;
        private String addressDetail;
        private String birthday;
        /**
         * childrenNumber, residenceDuration and currentAddressPinCode are text, not numbers.
         * Leading zeros and non-digit input are kept as given, and arithmetic needs a parse.
         */
        private String childrenNumber;
        private String currentAddressPinCode;
        private String educationLevel;
        private String emailNum;
        private String fatherName;
        private String fullName;
        private String gender;
        private String maritalStatus;
        private String motherName;
        private String religious;
        private String residenceDuration;
        private String residentialType;
        /**
         * The social* fields are independent strings; nothing requires any of them to be set or
         * checks their format.
         */
        private String socialFacebook;
        private String socialIns;
        private String socialLine;
        private String socialOther;
        private String socialSkype;
        private String socialViber;
        private String socialZalo;

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getChildrenNumber() {
            return childrenNumber;
        }

        public String getCurrentAddressPinCode() {
            return currentAddressPinCode;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public String getEmailNum() {
            return emailNum;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getReligious() {
            return religious;
        }

        public String getResidenceDuration() {
            return residenceDuration;
        }

        public String getResidentialType() {
            return residentialType;
        }

        public String getSocialFacebook() {
            return socialFacebook;
        }

        public String getSocialIns() {
            return socialIns;
        }

        public String getSocialLine() {
            return socialLine;
        }

        public String getSocialOther() {
            return socialOther;
        }

        public String getSocialSkype() {
            return socialSkype;
        }

        public String getSocialViber() {
            return socialViber;
        }

        public String getSocialZalo() {
            return socialZalo;
        }

        /**
         * Setters overwrite with no validation; passing null clears the field.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setChildrenNumber(String childrenNumber) {
            this.childrenNumber = childrenNumber;
        }

        public void setCurrentAddressPinCode(String currentAddressPinCode) {
            this.currentAddressPinCode = currentAddressPinCode;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public void setEmailNum(String emailNum) {
            this.emailNum = emailNum;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public void setReligious(String religious) {
            this.religious = religious;
        }

        public void setResidenceDuration(String residenceDuration) {
            this.residenceDuration = residenceDuration;
        }

        public void setResidentialType(String residentialType) {
            this.residentialType = residentialType;
        }

        public void setSocialFacebook(String socialFacebook) {
            this.socialFacebook = socialFacebook;
        }

        public void setSocialIns(String socialIns) {
            this.socialIns = socialIns;
        }

        public void setSocialLine(String socialLine) {
            this.socialLine = socialLine;
        }

        public void setSocialOther(String socialOther) {
            this.socialOther = socialOther;
        }

        public void setSocialSkype(String socialSkype) {
            this.socialSkype = socialSkype;
        }

        public void setSocialViber(String socialViber) {
            this.socialViber = socialViber;
        }

        public void setSocialZalo(String socialZalo) {
            this.socialZalo = socialZalo;
        }
    }
}
