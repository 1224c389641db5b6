package app.config;

import android.text.TextUtils;

/**
 * Switch for the optional "invite friends" entry on the Mine tab: it shows when the app config
 * names an invite page.
 */
public final class FeatureConfig {

    public static final FeatureConfig instance = new FeatureConfig();

    private FeatureConfig() {
    }

    public boolean isEnabled() {
        return !TextUtils.isEmpty(AppConfigManager.getInstance().getInviteUrl());
    }
}
