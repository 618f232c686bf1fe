/*
 * Bundles an int isLock, an int amount and a description, all set by the constructor.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class BorrowProductMode implements Serializable{

    public int isLock;
    public int amount;
    public String desc;

    /**
     * As the only constructor it removes the no-argument default, so every creator must pass all
     * three values.
     */
    public BorrowProductMode(int isLock, int amount, String desc) {
        this.isLock = isLock;
        this.amount = amount;
        this.desc = desc;
    }

}
