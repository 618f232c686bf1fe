/*
 * Collects a user's personal details as strings plus an int id. The class has no getters, so it is
 * filled only through setters. The plain setters store each value unchanged. setSocial instead
 * picks one of seven social account fields by a type name, so the type string decides where an
 * account lands. Some setters write the same field, and the last write wins.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * Personal details for addUserPersonalInfo. Each flow fills only its own fields; the default Gson
 * leaves the null ones out.
 */
public class PersonalInfoRequest {
    private String address;
    private String addressDetail;
    private String birthday;
    private String childrenNumber;
    private String currentAddressPinCode;
    private String educationLevel;
    private String emailNum;
    private String fatherName;
    private String firstName;
    private String fullName;
    private String gender;
    /**
     * An int, so it cannot be left out like the string fields: when unset it is sent as 0.
     */
    private int id;
    private String idNumber;
    private String lastName;
    private String maritalStatus;
    private String middleName;
    private String motherMaidenName;
    private String panCard;
    private String religious;
    private String residenceDuration;
    private String residentialType;
    private String socialFacebook;
    private String socialIns;
    private String socialLine;
    private String socialOther;
    private String socialSkype;
    private String socialViber;
    private String socialZalo;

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

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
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

    /**
     * Writes the same field as setSocial's default branch, so whichever of the two runs last
     * decides socialOther.
     */
    public void setSocialOther(String socialOther) {
        this.socialOther = socialOther;
    }

    /**
     * Puts the account in the field of its type, a Constant.SocialAccount name such as "line";
     * any other type goes to socialOther.
     */
    public void setSocial(String type, String account) {
        // String.valueOf turns a null type into the text "null", so a null type reaches the
        // default branch instead of throwing from the switch. The match is exact and
        // case-sensitive, so "Line" or " line" also falls to socialOther.
        switch (String.valueOf(type)) {
            // Each branch sets one field and leaves the others alone. Calling with "facebook" and
            // then "zalo" fills both fields, while a second call with the same type overwrites the
            // first account.
            case "facebook":
                this.socialFacebook = account;
                break;
            case "line":
                this.socialLine = account;
                break;
            case "zalo":
                this.socialZalo = account;
                break;
            case "skype":
                this.socialSkype = account;
                break;
            case "ins":
                this.socialIns = account;
                break;
            case "viber":
                this.socialViber = account;
                break;
            // Anything unmatched, including null, lands here and overwrites an earlier socialOther
            // value.
            default:
                this.socialOther = account;
                break;
        }
    }
}
