/*
 * Lets Tinker start the app through TinkerLoader and then hand the lifecycle to
 * AppApplicationLike.
 */
package com.brimetor.art.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class AppApplication extends TinkerApplication {

    public AppApplication() {
        super(15, "com.brimetor.art.app.AppApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
