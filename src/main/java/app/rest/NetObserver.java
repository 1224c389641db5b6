/*
 * Adapts an RxJava Observer to four callbacks: onStart on subscription, onData for each item with
 * empty items turned into null, and onFailure for errors. onError converts known network
 * exceptions into NetException codes so subclasses see one error type. After each error an
 * onComplete is posted through MainThreadHelper.
 */
package app.rest;

import app.common.MainThreadHelper;
import app.config.LoginUtils;

import com.syrovio.netmodule.exception.NetException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.internal.http2.ConnectionShutdownException;

import retrofit2.HttpException;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class NetObserver<T> extends BaseObserver<T> {

    public abstract void onStart(Disposable d);

    public abstract void onData(T data);

    public abstract void onFailure(Throwable e);

    public abstract boolean isEmpty(T t);

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        // Subclasses define emptiness; an empty item arrives as onData(null), so onData
        // implementations must accept null.
        if (isEmpty(t)) {
            // 数据为空
            onData(null);
        } else {
            // 正常处理数
            onData(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Checked first so a NetException that is already built passes through as is instead of
        // being wrapped again.
        if (e instanceof NetException) {
            //接口回调
            onFailure(e);
        } else if (e instanceof UnknownHostException) { //网络错误
            onFailure(new NetException(NetException.NetState.ERRO_UNKNOWNHOSTEXCEPTION.getCode(), NetException.NetState.ERRO_UNKNOWNHOSTEXCEPTION.getMsg()));
        } else if (e instanceof SocketTimeoutException) { //连接超时
            onFailure(new NetException(NetException.NetState.ERRO_SOCKETTIMEOUTEXCEPTION.getCode(), NetException.NetState.ERRO_SOCKETTIMEOUTEXCEPTION.getMsg()));
        } else if (e instanceof ConnectException) { //网络连接错误
            onFailure(new NetException(NetException.NetState.ERRO_CONNECTEXCEPTION.getCode(), NetException.NetState.ERRO_CONNECTEXCEPTION.getMsg()));
        } else if (e instanceof ConnectionShutdownException) {
            onFailure(new NetException(NetException.NetState.ERRO_CONNECTION_SHUTDOWN.getCode(), NetException.NetState.ERRO_CONNECTION_SHUTDOWN.getMsg()));
        } else if (e instanceof HttpException) {
            // HTTP errors keep the exception's own message instead of a fixed one for the state.
            onFailure(new NetException(NetException.NetState.ERRO_HTTPEXCEPTION.getCode(), ((HttpException) e).getMessage()));
        } else if (e instanceof NullPointerException && e.getMessage() != null && e.getMessage().contains("onNext called with null")) {
            onData(null);
        } else if (e instanceof TimeoutException) {
            // Timeouts reach onFailure by posting emitTimeout through MainThreadHelper, while the
            // other branches call onFailure directly on the current thread.
            MainThreadHelper.getInstance().post(this::emitTimeout);
        } else if (e instanceof SSLException) {
            onFailure(e);
        } else {
            onFailure(e);
        }

        if (e != null) {
            if (LoginUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        // Posted after every error, including after the timeout's own post; the default onComplete
        // does nothing.
        MainThreadHelper.getInstance().post(this::onComplete);
    }

    private void emitTimeout() {
        onFailure(new NetException(NetException.NetState.ERRO_TIME_OUT.getCode(), NetException.NetState.ERRO_TIME_OUT.getMsg()));
    }

    @Override
    public void onComplete() {
    }
}
