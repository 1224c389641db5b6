/*
 * Maps the action codes of bridge requests to enum constants. Each constant stores its code, which
 * getAction() returns, and the static getAction(String) resolves a code back to its constant.
 */
package com.brimetor.art.x5.web.jsbridge;

/**
 * The business actions H5 pages send through WebViewJavascriptBridge.jsEvent; the JSON "action"
 * field carries the number. UNKNOWN stands for any other value.
 */
public enum BasicJsBridgeActions {
    ACTION_10000001("10000001"),
    ACTION_10000002("10000002"),
    ACTION_10000004("10000004"),
    ACTION_10000005("10000005"),
    ACTION_10000006("10000006"),
    ACTION_10000007("10000007"),
    ACTION_10000008("10000008"),
    ACTION_10000009("10000009"),
    ACTION_10000010("10000010"),
    ACTION_10000011("10000011"),
    ACTION_10000012("10000012"),
    ACTION_10000013("10000013"),
    ACTION_10000014("10000014"),
    ACTION_10000015("10000015"),
    ACTION_10000016("10000016"),
    ACTION_10000017("10000017"),
    ACTION_10000018("10000018"),
    ACTION_10000021("10000021"),
    ACTION_10000022("10000022"),
    ACTION_10000023("10000023"),
    ACTION_10000024("10000024"),
    ACTION_10000026("10000026"),
    ACTION_20000001("20000001"),
    UNKNOWN("");

    private final String action;

    BasicJsBridgeActions(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public static BasicJsBridgeActions getAction(String action) {
        for (BasicJsBridgeActions value : values()) {
            // UNKNOWN is skipped here, so it is only returned as the fallback below. A null code
            // matches nothing, because equals(null) is false, so it also yields UNKNOWN.
            if (value != UNKNOWN && value.action.equals(action)) {
                return value;
            }
        }
        // A code with no constant, such as 10000003, ends here.
        return UNKNOWN;
    }
}
