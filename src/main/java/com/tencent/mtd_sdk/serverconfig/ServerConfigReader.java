/*
 * Reads the server settings from the config of the SdkContext singleton, looking it up again on
 * every call so that changes show up at once. The list getters return new copies, and an empty
 * list when the stored value is null, so callers may change the result freely. The two route
 * methods always return a fresh empty list.
 */
package com.tencent.mtd_sdk.serverconfig;

import com.tencent.mtd_sdk.core.SdkContext;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigReader {

    public String getCustomId() {

        // Unlike the lists, strings are returned as stored, which may be null.
        return SdkContext.SdkContextHolder.getInstance().getConfig().mCustomId;
    }


    public List getUrls() {
        List urls = SdkContext.SdkContextHolder.getInstance().getConfig().mUrls;
        if (urls == null) {
            urls = new ArrayList();
        }

        // Copying keeps callers from changing the shared config list.
        return new ArrayList<>(urls);
    }

    public String getPublicKey() {

        return SdkContext.SdkContextHolder.getInstance().getConfig().mPublicKey;
    }

    public String getPublicKeyId() {

        return SdkContext.SdkContextHolder.getInstance().getConfig().mPublicKeyId;
    }

    public List getDomainPorts() {
        List domainPorts = SdkContext.SdkContextHolder.getInstance().getConfig().mDomainPorts;
        if (domainPorts == null) {
            domainPorts = new ArrayList();
        }

        return new ArrayList<>(domainPorts);
    }

    /**
     * Both arguments are ignored.
     */
    public List listRoutes(int type, int index) {

        return new ArrayList();
    }

    public List listBackupRoutes(int type, int index) {

        return new ArrayList();
    }

}
