package provider;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import app.cache2.CacheBackend;
import app.web2.X5WebManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cache CacheManager reports on: the X5 web kernel. The path is the kernel APK the download
 * worker saves, "cached" means the kernel is loaded, and the size slot carries the download state
 * X5WebManager keeps (100 downloading, 200 downloaded, -1 failed or none).
 */
public class CacheProviderImpl implements CacheBackend {

    @Override
    public void preload(Context context, Function1<? super Boolean, Unit> callback) {
        X5WebManager.INSTANCE.showLoadingDialog(context, success -> callback.invoke(success));
    }

    @Override
    public int getSize() {
        return X5WebManager.INSTANCE.getTbsVersion();
    }

    @Override
    public String getPath() {
        return X5WebManager.INSTANCE.getX5CorePath();
    }

    @Override
    public boolean isCached() {
        return QbSdk.isX5Core();
    }
}
