/*
 * Holds contact details in two groups of fields, prefixed contact and contact1, each with a friend
 * entry and a relative entry made of area code, full name, phone and relationship strings.
 * ContactInfoMode wraps one ResultBean: setResult stores it, and getResult returns it, overriding
 * the BaseBean method with ResultBean as its return type. The inner class only stores and returns
 * values. No setter checks, trims or formats its input, and any field never set stays null.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

/**
 * Serializable, so the result field is written along with this object. Java serialization also
 * needs that field's value to be serializable, which is why ResultBean implements Serializable
 * too.
 */
public class ContactInfoMode extends BaseBean implements Serializable {

    /**
     * Null until setResult is called. Until then getResult returns null, so callers need a null
     * check before reading any contact field.
     */
    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Narrows the inherited getResult to ResultBean, so a caller holding a ContactInfoMode reads
     * the contact fields without a cast.
     */
    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * ContactInfoMode. It can only be created as outer.new ResultBean(), and serializing it also
     * writes that outer object.
     */
    public class ResultBean implements Serializable {
        /**
         * The contact1 group: four strings for the friend entry and four for the relative entry,
         * reached only through the matching accessors below.
         */
        private String contact1FriendAreacode;
        private String contact1FriendFullname;
        private String contact1FriendPhone;
        private String contact1FriendRelationship;
        private String contact1RelativeAreacode;
        private String contact1RelativeFullname;
        private String contact1RelativePhone;
        private String contact1RelativeRelationship;
        /**
         * The contact group has the same eight fields as the contact1 group. The two groups are
         * independent, and nothing here copies or compares one against the other.
         */
        private String contactFriendAreacode;
        private String contactFriendFullname;
        private String contactFriendPhone;
        private String contactFriendRelationship;
        private String contactRelativeAreacode;
        private String contactRelativeFullname;
        private String contactRelativePhone;
        private String contactRelativeRelationship;

        /**
         * Getters return the stored strings as they are. A value set as null or an empty string
         * comes back unchanged.
         */
        public String getContact1FriendAreacode() {
            return contact1FriendAreacode;
        }

        public String getContact1FriendFullname() {
            return contact1FriendFullname;
        }

        public String getContact1FriendPhone() {
            return contact1FriendPhone;
        }

        public String getContact1FriendRelationship() {
            return contact1FriendRelationship;
        }

        public String getContact1RelativeAreacode() {
            return contact1RelativeAreacode;
        }

        public String getContact1RelativeFullname() {
            return contact1RelativeFullname;
        }

        public String getContact1RelativePhone() {
            return contact1RelativePhone;
        }

        public String getContact1RelativeRelationship() {
            return contact1RelativeRelationship;
        }

        public String getContactFriendAreacode() {
            return contactFriendAreacode;
        }

        public String getContactFriendFullname() {
            return contactFriendFullname;
        }

        public String getContactFriendPhone() {
            return contactFriendPhone;
        }

        public String getContactFriendRelationship() {
            return contactFriendRelationship;
        }

        public String getContactRelativeAreacode() {
            return contactRelativeAreacode;
        }

        public String getContactRelativeFullname() {
            return contactRelativeFullname;
        }

        public String getContactRelativePhone() {
            return contactRelativePhone;
        }

        public String getContactRelativeRelationship() {
            return contactRelativeRelationship;
        }

        /**
         * Each setter replaces one field and leaves the other fifteen alone, so a partly filled
         * bean is a valid state for this class.
         */
        public void setContact1FriendAreacode(String contact1FriendAreacode) {
            this.contact1FriendAreacode = contact1FriendAreacode;
        }

        public void setContact1FriendFullname(String contact1FriendFullname) {
            this.contact1FriendFullname = contact1FriendFullname;
        }

        public void setContact1FriendPhone(String contact1FriendPhone) {
            this.contact1FriendPhone = contact1FriendPhone;
        }

        public void setContact1FriendRelationship(String contact1FriendRelationship) {
            this.contact1FriendRelationship = contact1FriendRelationship;
        }

        public void setContact1RelativeAreacode(String contact1RelativeAreacode) {
            this.contact1RelativeAreacode = contact1RelativeAreacode;
        }

        public void setContact1RelativeFullname(String contact1RelativeFullname) {
            this.contact1RelativeFullname = contact1RelativeFullname;
        }

        public void setContact1RelativePhone(String contact1RelativePhone) {
            this.contact1RelativePhone = contact1RelativePhone;
        }

        public void setContact1RelativeRelationship(String contact1RelativeRelationship) {
            this.contact1RelativeRelationship = contact1RelativeRelationship;
        }

        public void setContactFriendAreacode(String contactFriendAreacode) {
            this.contactFriendAreacode = contactFriendAreacode;
        }

        public void setContactFriendFullname(String contactFriendFullname) {
            this.contactFriendFullname = contactFriendFullname;
        }

        public void setContactFriendPhone(String contactFriendPhone) {
            this.contactFriendPhone = contactFriendPhone;
        }

        public void setContactFriendRelationship(String contactFriendRelationship) {
            this.contactFriendRelationship = contactFriendRelationship;
        }

        public void setContactRelativeAreacode(String contactRelativeAreacode) {
            this.contactRelativeAreacode = contactRelativeAreacode;
        }

        public void setContactRelativeFullname(String contactRelativeFullname) {
            this.contactRelativeFullname = contactRelativeFullname;
        }

        public void setContactRelativePhone(String contactRelativePhone) {
            this.contactRelativePhone = contactRelativePhone;
        }

        public void setContactRelativeRelationship(String contactRelativeRelationship) {
            this.contactRelativeRelationship = contactRelativeRelationship;
        }
    }
}
