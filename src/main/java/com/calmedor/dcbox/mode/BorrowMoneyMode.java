/*
 * Holds paging numbers, an amount and a list of SubtitleList rows as public fields with no
 * accessors, so callers read and write them directly.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class BorrowMoneyMode implements Serializable{

    public int amount;
    public int currentPage;
    public int countPerPage;
    public int pageCount;
    public List<SubtitleList> subtitleList;

    /**
     * Inner and non-static, so each row is tied to an enclosing BorrowMoneyMode.
     */
    public class SubtitleList implements Serializable{
        public int id;
        public int borrowChannelId;
        public String content;
        public String createdOn;
        public String updatedOn;
        public int deletd;
    }
}
