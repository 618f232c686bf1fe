package com.calmedor.dcbox.mode;

/**
 * OCR reply. Not a BaseBean: the OCR service has its own envelope, and code is "SUCCESS" when a
 * card was read.
 */
public class OCRMode {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private String idNumber;

        public String getIdNumber() {
            return idNumber;
        }
    }
}
