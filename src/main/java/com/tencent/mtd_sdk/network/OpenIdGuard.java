package com.tencent.mtd_sdk.network;

import com.tencent.mtd_sdk.serverconfig.ServerConfigReader;
import com.tencent.mtd_sdk.vid.VidInfo;

/**
 * The network layer's outlet: where it reports result codes, command starts and ends and uncaught
 * errors, and where it gets its VidInfo. DefaultNetCallback implements it.
 */
public abstract class OpenIdGuard {
    public final String name;
    public final ServerConfigReader serverConfigReader;
    public final int mode;

    public OpenIdGuard(String name, ServerConfigReader serverConfigReader, int mode) {
        this.name = name;
        this.serverConfigReader = serverConfigReader;
        this.mode = mode;
    }

    public abstract void onRetCode(int type, int retCode);

    public abstract void onUncaughtException(Thread thread, Throwable throwable, String message, byte[] data);

    public abstract void onCmdStart(int cmdId, int retCode);

    public abstract void onCmdEnd(int cmdId, int retCode);

    public abstract VidInfo createCrypto();
}
