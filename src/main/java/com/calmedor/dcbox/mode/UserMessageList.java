/*
 * Messages for the user. getUserMessageList returns the held list, null if absent.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class UserMessageList implements Serializable {
    private List<UserMessage> userMessageList;

    public List<UserMessage> getUserMessageList() {
        return userMessageList;
    }

    public static class UserMessage implements Serializable {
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
