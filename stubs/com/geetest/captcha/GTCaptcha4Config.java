// Stand-in for the GeeTest captcha SDK's com.geetest.captcha.GTCaptcha4Config (the SDK is not served):
// the options handed to GTCaptcha4Client.init, built with its Builder.
package com.geetest.captcha;

import java.util.HashMap;
import java.util.Map;

public class GTCaptcha4Config {

    private final boolean canceledOnTouchOutside;
    private final Map<String, Object> params;

    private GTCaptcha4Config(Builder builder) {
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.params = builder.params;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private boolean canceledOnTouchOutside = true;
        private Map<String, Object> params = new HashMap<>();

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(this);
        }
    }
}
