/*
 * Wraps a response as a Status (int code, message, system time text) plus a result of whatever
 * type T the caller picks; both start null until set.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class BaseBean<T> implements Serializable{
    private Status status;
    private T result;

    public T getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each Status needs an enclosing BaseBean to be created, and
     * serializing a Status also writes that enclosing BaseBean.
     */
    public class Status implements Serializable {
        private int code;
        private String message;
        private String systemTime;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }
    }
}
