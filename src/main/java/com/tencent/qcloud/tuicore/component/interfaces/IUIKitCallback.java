package com.tencent.qcloud.tuicore.component.interfaces;

/**
 * Result of a TUIKit operation: a value on success, or the module, code and message of the error.
 */
public interface IUIKitCallback<T> {

    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
