/*
 * Holds a list of MemberCard entries. getList returns the stored reference, which is null until
 * setList is called.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class MemberCardList implements Serializable {
    private List<MemberCard> list;

    public List<MemberCard> getList() {
        return list;
    }

    public void setList(List<MemberCard> list) {
        this.list = list;
    }
}
