// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager. The real SDK loads a native
// library at class init and talks to Tencent's servers; neither is possible here. This one keeps its
// state in this process only: whether the SDK is initialised, the logged-in user and the groups that
// user has joined; a message sent answers that there is no IM server. Callbacks are answered on the main thread, as the SDK does.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {

    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_COMM_INVALID_IDENTIFIER = 7003;
    public static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    public static final int ERR_NO_IM_SERVER = 9520;

    private static final V2TIMManager instance = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Groups joined, per user, for as long as the process lives.
    private final Map<String, Set<String>> joinedGroups = new HashMap<>();
    private Context context;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (!isValidIdentifier(userID)) {
            fail(callback, ERR_SDK_COMM_INVALID_IDENTIFIER, "invalid userID");
        } else if (TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userSig is empty");
        } else {
            loginUser = userID;
            succeed(callback);
        }
    }

    public synchronized void logout(V2TIMCallback callback) {
        if (context == null) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        loginUser = null;
        succeed(callback);
    }

    /**
     * The logged-in user's ID, or an empty string when nobody is logged in.
     */
    public synchronized String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!checkLoggedIn(callback)) {
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Set<String> groups = joinedGroups.get(loginUser);
        if (groups == null) {
            groups = new HashSet<>();
            joinedGroups.put(loginUser, groups);
        }
        if (!groups.add(groupID)) {
            fail(callback, ERR_SVR_GROUP_ALLREADY_MEMBER, "already group member");
        } else {
            succeed(callback);
        }
    }

    /**
     * Sends a text to a user (userID) or a group (groupID). A message needs Tencent's servers to be
     * delivered, and there are none here: a valid send answers with ERR_NO_IM_SERVER.
     */
    public synchronized void sendTextMessage(String text, String userID, String groupID, V2TIMCallback callback) {
        if (!checkLoggedIn(callback)) {
            return;
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(userID) == TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "text, or one receiver, is missing");
        } else {
            fail(callback, ERR_NO_IM_SERVER, "no IM server here");
        }
    }

    private boolean checkLoggedIn(V2TIMCallback callback) {
        if (context == null) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return false;
        }
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return false;
        }
        return true;
    }

    // A user ID is 1 to 32 bytes of printable ASCII.
    private static boolean isValidIdentifier(String userID) {
        if (TextUtils.isEmpty(userID) || userID.getBytes(StandardCharsets.UTF_8).length > 32) {
            return false;
        }
        for (int i = 0; i < userID.length(); i++) {
            char c = userID.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                return false;
            }
        }
        return true;
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
