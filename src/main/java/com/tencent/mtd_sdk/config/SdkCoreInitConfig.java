/*
 * Plain mutable settings object for SDK core setup: callers set the public fields directly, each
 * starting from the default shown, and the first SdkContext.init call keeps the instance it is
 * given. toString renders every field for logging.
 */
package com.tencent.mtd_sdk.config;

import com.tencent.mtd_sdk.util.StrUtil;

import java.io.File;
import java.util.List;

public class SdkCoreInitConfig {
    public boolean mEnableLog = false;
    public int mProductId = 101;
    public String mCustomId = "YOUR_CUSTOM_ID";
    public String mPublicKey = "d9140dd439ed059c554004dc94aca47ba66eebf45fb5bdb4cab3015143a4e67f435c7c4328b47fceb3b2873f75ece90e69f4f4eae95be0bdb3861ecccea2d488";
    public String mPublicKeyId = "test_keyid";
    public List<String> mDomainPorts;
    public List<String> mUrls;
    public String mChannel = "null";
    public File mLicenseFile;

    /**
     * Builds a one-line description of all nine fields. String fields are wrapped in single
     * quotes, while the two lists and the file print through their own toString, so an unset one
     * shows as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = StrUtil.newBuilder("SdkCoreInitConfig{mEnableLog=");
        sb.append(this.mEnableLog);
        sb.append(", mProductId=");
        sb.append(this.mProductId);
        sb.append(", mCustomId='");
        sb.append(this.mCustomId);
        sb.append('\'');
        sb.append(", mPublicKey='");
        sb.append(this.mPublicKey);
        sb.append('\'');
        sb.append(", mPublicKeyId='");
        sb.append(this.mPublicKeyId);
        sb.append('\'');
        sb.append(", mDomainPorts=");
        sb.append(this.mDomainPorts);
        sb.append(", mUrls=");
        sb.append(this.mUrls);
        sb.append(", mChannel='");
        sb.append(this.mChannel);
        sb.append('\'');
        sb.append(", mLicenseFile=");
        sb.append(this.mLicenseFile);
        sb.append('}');
        return sb.toString();
    }
}
