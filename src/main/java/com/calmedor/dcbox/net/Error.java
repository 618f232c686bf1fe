/*
 * Error categories that HttpObserver passes as the code to onError(int, String); server status
 * codes arrive through the same parameter.
 */
package com.calmedor.dcbox.net;

public class Error {

    /**
     * 网络错误
     */
    public static final int HTTP_ERROR = 1001;
    /**
     * 服务器返回错误
     */
    public static final int SERVER_ERROR = 1002;
    /**
     * 应用内部错误
     */
    public static final int APP_ERROR = 1003;
    /**
     * 不明确的错误
     */
    public static final int UNKNOW = 1004;
    /**
     * 数据解析错误
     */
    public static final int PARSE = 1005;
}
