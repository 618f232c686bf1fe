package com.calmedor.dcbox.mvp.request;

/**
 * The id is set by the constructor and is always serialized.
 */
public class MerCardPayRequest {
    private int memberCardId;

    public MerCardPayRequest(int memberCardId) {
        this.memberCardId = memberCardId;
    }

    public int getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(int memberCardId) {
        this.memberCardId = memberCardId;
    }
}
