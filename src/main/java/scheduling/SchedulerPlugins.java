/*
 * Provides two optional hooks for schedulers. initSchedulerHandler replaces how a scheduler is
 * first created from a Callable, and schedulerHandler wraps or swaps an existing one. Both are
 * volatile static fields, so any thread may set them, and each entry method reads the field once
 * into a local before testing it for null.
 */
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerPlugins {
	public static volatile Function<Scheduler, Scheduler> schedulerHandler;
	public static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;
	
	/**
	 * Rethrows a failure from func as an unchecked exception. ExceptionHelper.wrapOrThrow throws
	 * Errors directly, returns RuntimeExceptions unchanged and wraps anything else in a
	 * RuntimeException.
	 */
	public static <T, R> R applyUnchecked(Function<T, R> func, T t) {
		try {
			return func.apply(t);
		} catch (Throwable ex) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}
	
	public static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> handler,
	                                  Callable<Scheduler> request) {
		return (Scheduler) Objects.requireNonNull(
				  applyUnchecked(handler, request), "Scheduler Callable returned null"
		);
	}
	
	/**
	 * requireNonNull sits inside the try, so a null result's NullPointerException passes through
	 * wrapOrThrow unchanged, being a RuntimeException.
	 */
	public static Scheduler callScheduler(Callable<Scheduler> request) {
		try {
			return (Scheduler) Objects.requireNonNull(request.call(), "Scheduler Callable returned null");
		} catch (Throwable ex) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}
	
	/**
	 * The request is null-checked before either path runs. With no init handler set, the Callable
	 * is simply called.
	 */
	public static Scheduler initScheduler(Callable<Scheduler> request) {
		Objects.requireNonNull(request, "scheduler == null");
		Function<Callable<Scheduler>, Scheduler> call = initSchedulerHandler;
		return call != null ? applyInitHandler(call, request) : callScheduler(request);
	}
	
	public static Scheduler decorateScheduler(Scheduler scheduler) {
		Objects.requireNonNull(scheduler, "scheduler == null");
		// The handler is read once, so a concurrent reset cannot null it between the test and the
		// call. Its result is returned directly.
		Function<Scheduler, Scheduler> call = schedulerHandler;
		return call != null ? applyUnchecked(call, scheduler) : scheduler;
	}
}
