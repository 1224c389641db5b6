package app.rest;

import io.reactivex.rxjava3.core.Observer;

/**
 * Adds nothing to Observer; NetObserver builds on this type.
 */
public abstract class BaseObserver<T> implements Observer<T> {
}
