package app.rest;

import eg.l_2;

/**
 * Adds nothing to l_2; NetObserver builds on this type.
 */
public abstract class BaseObserver<T> implements l_2<T> {
}
