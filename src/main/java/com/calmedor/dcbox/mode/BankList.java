/*
 * Bank choices from the server, each with id, name and logo URL. getList returns the held list
 * itself, which stays null if the reply had none.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class BankList implements Serializable {
    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }

    /**
     * A bank typed in by hand has only a name, and id 0.
     */
    public static class Bank implements Serializable {
        private int id;
        private String bankName;
        private String logoUrl;

        public Bank() {
        }

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        /**
         * The only setter here, which lets a bank be built from a name alone.
         */
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
