/*
 * Holds one lazily created ApiBase specialised to ApiService and exposes its three Retrofit
 * clients under the names ApiRequestManager uses: default maps to deviceApi, common to tokenApi
 * and nft to baseApi.
 */
package app.api2;

import app.rest.ApiBase;

public final class ApiServiceManager extends ApiBase<ApiService> {

    public static volatile ApiServiceManager instance;

    public static ApiServiceManager getInstance(){
        if (instance == null){
            synchronized (ApiServiceManager.class){
                if (instance == null){
                    instance = new ApiServiceManager();
                }
            }
        }
        return instance;
    }

    @Override
    public Class<ApiService> getServiceClass() {
        return ApiService.class;
    }

    public ApiService getDefaultService(){
        return super.deviceApi();
    }

    public ApiService getCommonService(){
        return super.tokenApi();
    }

    public ApiService getNftService(){
        return super.baseApi();
    }
}
