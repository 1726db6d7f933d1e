/*
 * Constants for network handling: integer HTTP status codes, string request result codes such as
 * "0" for success and "-2" for token failure (BaseClientInfo's default token error code), and
 * lowercase HTTP method names.
 */
package com.talrivel.ecsiopCode.network;

public class NetConstants {

    public static final int NETWORK_RESULT_SUCCESS = 200;
    public static final int NETWORK_RESULT_204 = 204;
    public static final int NETWORK_RESULT_400 = 400;

    public static final String REQUEST_RESULT_SUCCESS = "0";
    public static final String REQUEST_RESULT_1 = "1";
    public static final String REQUEST_RESULT_2 = "2";
    public static final String REQUEST_RESULT_3 = "3";
    public static final String REQUEST_RESULT_4 = "4";
    public static final String REQUEST_RESULT_5 = "5";
    public static final String REQUEST_RESULT_8 = "8";
    public static final String REQUEST_RESULT_9 = "9";
    public static final String REQUEST_RESULT_10 = "10";
    public static final String REQUEST_RESULT_11 = "11";
    /**
     * 数据异常
     */
    public static final String REQUEST_RESULT_ERROR = "-1";
    /**
     * Token失效
     */
    public static final String REQUEST_RESULT_TOKEN_FAIL = "-2";
    /**
     * A two-character string, so it matches "06" exactly and not "6".
     */
    public static final String REQUEST_RESULT_SERVICE_ERROR = "06";

    public static final String HTTP_REQUEST_GET = "get";
    public static final String HTTP_REQUEST_POST = "post";

}
