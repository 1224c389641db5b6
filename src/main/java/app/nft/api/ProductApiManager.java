/*
 * Lazily built singleton whose getService returns the result of the inherited baseApi(), typed as
 * NftProductApi through its ApiBase parameter.
 */
package app.nft.api;

import app.rest.ApiBase;

/**
 * api配置
 */
public final class ProductApiManager extends ApiBase<NftProductApi> {

    public static volatile ProductApiManager instance;

    /**
     * Double-checked locking: the second null check inside the class lock keeps two racing threads
     * from each building an instance, and volatile makes the unlocked read see a finished object.
     */
    public static ProductApiManager getInstance() {
        if (instance == null) {
            synchronized (ProductApiManager.class) {
                if (instance == null) {
                    instance = new ProductApiManager();
                }
            }
        }
        return instance;
    }

    public NftProductApi getService() {
        return super.baseApi();
    }

    @Override
    public Class<NftProductApi> getServiceClass() {
        return NftProductApi.class;
    }
}
