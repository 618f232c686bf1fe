package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class BankCardList implements Serializable {
    private List<BankCard> list;

    public List<BankCard> getList() {
        return list;
    }

    /**
     * type 1 marks the "add card" row the list screen puts first; cards from the server keep 0.
     */
    public static class BankCard implements Serializable {
        private int type;
        private String bankName;
        private String bankNum;

        public BankCard() {
        }

        public BankCard(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }
    }
}
