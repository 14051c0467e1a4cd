/*
 * Collects small RxJava 3 callbacks that either return a fixed value, cast or filter items by
 * class, do nothing, or send an error to RxJavaPlugins. Each instance keeps only what its
 * constructor receives, and the no-op ones are shared through static singletons.
 */
package rx;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class Functions {

	public static final class ConstantSupplier<T, U> implements Callable<U>, io.reactivex.rxjava3.functions.Supplier<U>, io.reactivex.rxjava3.functions.Function<T, U> {
		public final U value;

		/**
		 * Accepts only an ArrayList and casts it unchecked to U, so a mismatched U fails only
		 * where the caller uses the value.
		 */
		public ConstantSupplier(ArrayList object) {
			this.value = (U) object;
		}

		/**
		 * The input t is ignored; apply, call and get all return the same stored reference.
		 */
		@Override
		public U apply(T t) {
			return value;
		}

		@Override
		public U call() {
			return value;
		}

		@Override
		public U get() {
			return value;
		}
	}

	public static final class ClassCaster<T, U> implements io.reactivex.rxjava3.functions.Function<T, U> {

		public final Class<U> clazz;

		public ClassCaster(Class<U> clazz) {
			this.clazz = clazz;
		}

		@Override
		public U apply(T t) {
			// Throws ClassCastException when t is neither null nor an instance of clazz; null is
			// returned as null.
			return clazz.cast(t);
		}
	}

	public static final class ClassFilter<T, U> implements io.reactivex.rxjava3.functions.Predicate<T> {

		public final Class<U> clazz;

		public ClassFilter(Class<U> clazz) {
			this.clazz = clazz;
		}

		@Override
		public boolean test(T t) {
			// isInstance is false for null, so this predicate rejects null as well as other types.
			return clazz.isInstance(t);
		}
	}

	public static final EmptyRunnable emptyRunnable = new EmptyRunnable();

	public static final class EmptyRunnable implements Runnable {
		@Override
		public void run() {
		}

		@Override
		public String toString() {
			return "EmptyRunnable";
		}
	}

	public static final EmptyAction emptyAction = new EmptyAction();

	public static final class EmptyAction implements io.reactivex.rxjava3.functions.Action {

		@Override
		public void run() {
		}

		@Override
		public String toString() {
			return "EmptyAction";
		}
	}

	public static final EmptyConsumer emptyConsumer = new EmptyConsumer();

	public static final class EmptyConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

		@Override
		public void accept(Object v) {
		}

		@Override
		public String toString() {
			return "EmptyConsumer";
		}
	}

	public static final ErrorConsumer errorConsumer = new ErrorConsumer();

	public static final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

		/**
		 * If no error handler is set in RxJavaPlugins, onError prints the stack trace and hands
		 * the error to the current thread's uncaught exception handler.
		 */
		@Override
		public void accept(Throwable v) throws Throwable {
			// The throwable is wrapped in OnErrorNotImplementedException before being handed to RxJavaPlugins.onError, not passed as is.
			io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(v));
		}
	}
}
