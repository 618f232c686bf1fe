/*
 * Plain data holder with four groups of contact fields (area code, full name, phone,
 * relationship), an int id, and a phone book given both as a String and as a list of name/phone
 * entries. Each field has one getter and one setter that only read or write it, so any validation
 * or conversion has to happen in the caller. No method depends on another, so fields can be filled
 * in any order.
 */
package com.calmedor.dcbox.mvp.request;

import java.util.List;

public class contactInfoRequest {
    /**
     * Contact1 friend group: four strings with plain accessors, each staying null until its setter
     * is called.
     */
    private String contact1FriendAreacode;
    private String contact1FriendFullname;
    private String contact1FriendPhone;
    private String contact1FriendRelationship;
    /**
     * Contact1 relative group, laid out the same way as the friend group above.
     */
    private String contact1RelativeAreacode;
    private String contact1RelativeFullname;
    private String contact1RelativePhone;
    private String contact1RelativeRelationship;
    /**
     * Friend group without the 1 suffix; it has the same four-part layout, and none of the four
     * groups reads from or copies into another.
     */
    private String contactFriendAreacode;
    private String contactFriendFullname;
    private String contactFriendPhone;
    private String contactFriendRelationship;
    /**
     * Relative group without the 1 suffix, again area code, full name, phone and relationship.
     */
    private String contactRelativeAreacode;
    private String contactRelativeFullname;
    private String contactRelativePhone;
    private String contactRelativeRelationship;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int id;
    /**
     * Independent of phoneBook: nothing here derives one from the other, so a caller that fills
     * only the list leaves this null.
     */
    private String phoneBookStr;
    /**
     * Held by reference, so later edits to the list passed to setPhoneBook show up in this
     * request.
     */
    private List<PhoneBookBean> phoneBook;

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

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, or null if setPhoneBook was never called.
     */
    public List<PhoneBookBean> getPhoneBook() {
        return phoneBook;
    }

    public String getPhoneBookStr() {
        return phoneBookStr;
    }

    /**
     * Setters accept any value, including null or empty strings, with no format check on phone or
     * area code.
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

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the given list without copying; passing null clears it.
     */
    public void setPhoneBook(List<PhoneBookBean> phoneBook) {
        this.phoneBook = phoneBook;
    }

    public void setPhoneBookStr(String phoneBookStr) {
        this.phoneBookStr = phoneBookStr;
    }

    /**
     * Static nested type, so entries can be built without an outer contactInfoRequest; each holds
     * one name and phone pair, both null until set.
     */
    public static class PhoneBookBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
