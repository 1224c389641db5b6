/*
 * Supplies the OpenIdGuard hooks for the network layer. Most hooks are empty. onRetCode normalizes
 * the raw code through RetCodeUtil and matches the result against fixed values to set five
 * connectivity flags, which are then written into a diagnostic string. createCrypto hands back a
 * fresh VidInfo on each call.
 */
package com.tencent.mtd_sdk.netconfig;

import com.tencent.mtd_sdk.errorcode.RetCodeUtil;
import com.tencent.mtd_sdk.network.OpenIdGuard;
import com.tencent.mtd_sdk.serverconfig.ServerConfigReader;
import com.tencent.mtd_sdk.vid.VidInfo;

/**
 * Extends OpenIdGuard with a return-code hook and empty command and exception hooks; the
 * constructor passes only name, reader and mode up to the parent.
 */
public class DefaultNetCallback extends OpenIdGuard {

    public DefaultNetCallback(String name, ServerConfigReader serverConfigReader, int mode ,String appKey,String appId) {
        super(name, serverConfigReader,  mode);
    }


    @Override
    public void onRetCode(int type, int retCode) {
        // Classification uses the normalized code, while the diagnostic string records the raw
        // retCode.
        int code = RetCodeUtil.normalize(retCode);
        boolean isNoConnect = code == -220000;
        boolean isNeedWifiApprove = code == -160000;
        boolean isNetworkUnreachable = code == -450000 || code == -540000;
        boolean isNoRoute = code == -70000 || code == -370000 || code == -380000;
        boolean isPermissionDenied = code == -350000 || code == -360000 || code == -430000;

        new StringBuilder().append("cmdId: ").append(type).
                append(" retCode: ").append(retCode).append(" isNoConnect: ").append(isNoConnect).
                append(" isNeedWifiApprove: ").append(isNeedWifiApprove).append(" isNetworkUnreachable: ").append(isNetworkUnreachable).
                append(" isNoRoute: ").append(isNoRoute).append(" isPermissionDenied: ").append(isPermissionDenied);

    }

    @Override
    public void onUncaughtException(Thread thread, Throwable throwable, String message, byte[] data) {
    }

    @Override
    public void onCmdStart(int cmdId, int retCode) {
    }

    @Override
    public void onCmdEnd(int cmdId, int retCode) {
    }

    @Override
    public VidInfo createCrypto() {
        // A new instance per call, so callers never share state through it.
        return new VidInfo();
    }
}
