/*
 * Paged system messages. getPageList returns the held list, null if absent.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class SystemMessageList implements Serializable {
    private List<SystemMessage> pageList;

    public List<SystemMessage> getPageList() {
        return pageList;
    }

    public static class SystemMessage implements Serializable {
        /**
         * Kept as the received string; nothing here parses it as a date.
         */
        private String createdOn;
        private String title;
        private String content;

        public String getCreatedOn() {
            return createdOn;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
