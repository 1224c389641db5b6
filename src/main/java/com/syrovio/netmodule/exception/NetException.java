package com.syrovio.netmodule.exception;

import android.text.TextUtils;

import java.util.Locale;

/**
 * A request failure with a code and a message fit to show the user. NetObserver maps the usual
 * network exceptions to the NetState entries below.
 */
public class NetException extends RuntimeException {

    public enum NetState {
        ERRO_UNKNOWNHOSTEXCEPTION(-1001, "网络错误，请检查网络连接"),
        ERRO_SOCKETTIMEOUTEXCEPTION(-1002, "网络有点慢哦~"),
        ERRO_CONNECTEXCEPTION(-1003, "网络连接失败，请稍后重试"),
        ERRO_CONNECTION_SHUTDOWN(-1004, "网络连接已断开，请稍后重试"),
        ERRO_HTTPEXCEPTION(-1005, "服务器繁忙，请稍后重试"),
        ERRO_TIME_OUT(-1006, "请求超时，请稍后重试");

        private final int code;
        private final String msg;

        NetState(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    private static final String GENERIC_MESSAGE = "网络异常，请稍后重试";

    private final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Server messages pass unchanged; technical texts (exception names, hosts, timeouts) become a
     * plain notice, and null becomes "".
     */
    public static String filterErrorMsg(String msg) {
        if (msg == null) {
            return "";
        }
        String lower = msg.toLowerCase(Locale.ROOT);
        if (lower.contains("exception") || lower.contains("http") || lower.contains("unable to resolve host")
                || lower.contains("failed to connect") || lower.contains("timeout") || lower.contains("timed out")) {
            return GENERIC_MESSAGE;
        }
        return msg;
    }

    /**
     * A NetException already carries a user message; any other error is filtered, and an empty
     * result gives defaultMsg.
     */
    public static String filterErrorMsg(Throwable e, String defaultMsg) {
        String msg = e instanceof NetException ? e.getMessage() : filterErrorMsg(e == null ? null : e.getMessage());
        return TextUtils.isEmpty(msg) ? defaultMsg : msg;
    }
}
