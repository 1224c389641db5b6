/*
 * Keeps one lazily created holder and hands out the UserApi service that ApiBase builds from the
 * class returned by getServiceClass.
 */
package app.account;

import app.rest.ApiBase;

public final class UserApiHolder extends ApiBase<UserApi> {

    /**
     * volatile lets the double-checked lock publish a fully built instance.
     */
    public static volatile UserApiHolder instance;

    public static UserApiHolder getInstance() {
        if (instance == null) {
            synchronized (UserApiHolder.class) {
                if (instance == null) {
                    instance = new UserApiHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Class<UserApi> getServiceClass() {
        return UserApi.class;
    }

    public UserApi getApi() {
        return super.baseApi();
    }
}
