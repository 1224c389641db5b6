/*
 * Static helpers that pass results to IUIKitCallback listeners, open chat screens through TUICore,
 * and join an IM group after a server-side eligibility check. joinGroup first fetches the user's
 * group-chat info through TuiContactServiceManager. Depending on chat-room mode, real-name status
 * and the ban flag, it then calls joinGroupInner, shows a toast, or hands off to showRealNameTip.
 * joinGroupInner calls the IM SDK's joinGroup and turns each outcome into a toast. The caller's
 * Context is held only through a WeakReference, so the real-name prompt is skipped once that
 * Activity is gone or finishing.
 */
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;

import app.common.DialogHelper;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.base.bean.UserGroupChatInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import app.util2.ToastUtils;
import com.tencent.qcloud.tuikit.tuicontact.R;

import app.util2.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import app.rest.ApiResponseHelper;
import app.rest.NetObserver;

import java.lang.ref.WeakReference;

import com.tencent.qcloud.tuikit.tuicontact.TuiContactServiceManager;

public class ContactUtils {
    /**
     * A null callback is ignored, so callers need no null check of their own. The listener gets
     * whatever ErrorMessageConverter.convertIMError returns for errCode and desc, not the raw
     * desc.
     */
    public static <T> void callbackOnError(IUIKitCallback<T> callback, String module, int errCode, String desc) {
        if (callback != null) {
            callback.onError(module, errCode, ErrorMessageConverter.convertIMError(errCode, desc));
        }
    }

    /**
     * Same as the four-argument form, except that the listener always receives a null module.
     */
    public static <T> void callbackOnError(IUIKitCallback<T> callback, int errCode, String desc) {
        if (callback != null) {
            callback.onError(null, errCode, ErrorMessageConverter.convertIMError(errCode, desc));
        }
    }

    /**
     * Lets callers report success without checking the callback for null themselves.
     */
    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Defaults contactAccess to true.
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        startChatActivity(chatId, chatType, chatName, groupType, true);
    }

    /**
     * A null or empty chatId returns before any bundle is built. chatType picks the screen: 1
     * opens TUIC2CChatActivity, 2 opens TUIGroupChatActivity, and any other value builds the
     * bundle but starts nothing.
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType, boolean contactAccess) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        bundle.putBoolean("contactAccess", contactAccess);
        if (isC2CChat(chatType)) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (isGroupChat(chatType)) {
            // Only group chats carry groupType; the C2C bundle never includes it.
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    public static boolean isC2CChat(int type) {
        return type == 1;
    }

    public static boolean isGroupChat(int type) {
        return type == 2;
    }

    /**
     * Returns the user ID that the IM SDK reports as currently logged in.
     */
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * 加入群聊
     */
    public static void joinGroup(Context context, String groupId, String reason) {
        // The pending request holds only a weak reference, so it does not keep the Context alive.
        // showRealNameTip checks that the reference is still usable before drawing anything.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        TuiContactServiceManager.getUserGroupChatInfo().subscribe(new NetObserver<IApiResponse<UserGroupChatInfo>>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onData(IApiResponse<UserGroupChatInfo> t) {
                // A null response ends silently, with no toast and no join.
                if (t == null) {
                    return;
                }
                // Code 1 takes the eligibility path; any other code shows the server's message as
                // a toast.
                if (t.getCode() == 1) {
                    //1.true:聊天室模式，直接加群
                    if (t.getData().isChatRoomType()) {
                        // Chat-room mode skips both the real-name check and the ban check.
                        ContactUtils.joinGroupInner(groupId, reason);
                    }
                    //2.false:普通模式
                    else {
                        //（1）true:已实名认证，未被禁止则加群
                        if (t.getData().isReal()) {
                            // A verified user who is banned gets a localized toast instead of a
                            // join.
                            if (t.getData().isBan()) {
                                ToastUtils.showToast(TUIConfig.getAppContext().getString(R.string.not_allowed_to_join_group));
                            } else {
                                ContactUtils.joinGroupInner(groupId, reason);
                            }
                        }
                        //（2）false:未实名认证，提示去实名认证
                        else {
                            // An unverified user is never joined; only the certification prompt is
                            // offered.
                            showRealNameTip(contextWeakReference);
                        }
                    }
                } else {
                    ToastUtils.showToast(t.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Any failure delivered here is shown to the user as the exception's own message.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public boolean isEmpty(IApiResponse<UserGroupChatInfo> r) {
                // Whether a response counts as empty is decided by
                // ApiResponseHelper.handleResponse, not by this observer.
                return ApiResponseHelper.handleResponse(r);
            }
        });
    }

    // 显示实名认证提示弹窗
    public static void showRealNameTip(WeakReference<Context> ref) {
        // The dialog needs a live Activity. A cleared reference, a Context that is not an
        // Activity, or a finishing Activity each return without showing anything.
        Context context = ref.get();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else {
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请先实名认证");

        // The only click listener passed is the final lambda. It navigates with the same context
        // to the real-name certification route.
        DialogHelper.showFullDialog(context,
                "提示",
                spannableStringBuilder,
                false,
                R.mipmap.ic_dialog_error_tips_icon,
                -1,
                "再看看",
                "立即认证",
                Gravity.CENTER,
                null,
                v -> {
                    // 跳转到实名认证
                    Navigation.INSTANCE.navigateToUrl(context, "/module_uc/activity/realNameCertActivity");
                });
    }

    /**
     * 加入群聊
     */
    private static void joinGroupInner(String groupId, String reason) {
        // Joins through the IM SDK directly, with no further server check. On success it shows the
        // localized success string.
        V2TIMManager.getInstance().joinGroup(groupId, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(TUIConfig.getAppContext().getString(R.string.success));
            }

            @Override
            public void onError(int code, String desc) {
                // Each recognized error code swaps the SDK's desc for a localized string resource;
                // any other code keeps desc exactly as the SDK sent it.
                if (code == 10007) {
                    desc = ServiceInitializer.getAppContext().getString(R.string.add_group_permission_deny);
                } else if (code == 10013) {
                    desc = ServiceInitializer.getAppContext().getString(R.string.add_group_allready_member);
                } else if (code == 10010) {
                    desc = ServiceInitializer.getAppContext().getString(R.string.add_group_not_found);
                } else if (code == 10014) {
                    desc = ServiceInitializer.getAppContext().getString(R.string.add_group_full_member);
                } else if (code == 10015) {
                    desc = ErrorMessageConverter.getLocalizedString(R.string.TUIKitErrorSVRGroupInvalidGroupId);
                }
                // Code 10007 shows the forbid_join string; every other code shows desc as set
                // above.
                if (code == 10007) {
                    ToastUtils.showToast(TUIConfig.getAppContext().getString(R.string.forbid_join));
                } else {
                    ToastUtils.showToast(desc);
                }
            }
        });
    }
}
