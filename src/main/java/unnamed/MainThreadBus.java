/*
 * Wraps an Otto Bus so that posted events are delivered on the Android main thread. A post made on
 * the main thread goes straight to the wrapped bus; a post from any other thread is queued on a
 * main-looper Handler as a PostEventRunnable, which reads the wrapped bus through getBus when it
 * runs. Register and unregister pass straight through to the wrapped bus.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadBus extends Bus {
	private final Bus bus;
	private final Handler handler;

	public MainThreadBus(Bus bus) {
		this.handler = new Handler(Looper.getMainLooper());
		if (bus == null) {
			throw new NullPointerException("bus must not be null");
		} else {
			this.bus = bus;
		}
	}

	@Override
	public void register(Object obj) {
		Intrinsics.checkParameterIsNotNull(obj, "obj");
		Bus target = this.bus;
		if (target != null) {
			target.register(obj);
		}

	}

	@Override
	public void unregister(Object obj) {
		Intrinsics.checkParameterIsNotNull(obj, "obj");

		try {
			Bus target = this.bus;
			if (target != null) {
				target.unregister(obj);
			}
		} catch (IllegalArgumentException e) {
			// An object the wrapped bus refuses to unregister is logged, and the exception does
			// not propagate.
			e.printStackTrace();
		}

	}

	@Override
	public void post(Object event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		// On the main thread the post is synchronous, so subscribers run before post returns.
		if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
			Bus target = this.bus;
			if (target != null) {
				target.post(event);
			}
		} else {
			// Events from other threads are delivered on the main thread.
			this.handler.post((Runnable) (new MainThreadBus.PostEventRunnable(event)));
		}

	}

	public static final Bus getBus(MainThreadBus $this) {
		return $this.bus;
	}

	final class PostEventRunnable implements Runnable {
		private final Object event;

		public PostEventRunnable(Object event) {
			Intrinsics.checkParameterIsNotNull(event, "val$event");
			this.event = event;
		}

		@Override
		public void run() {
			Bus target = MainThreadBus.getBus(MainThreadBus.this);
			if (target != null) {
				target.post(this.event);
			}

		}
	}
}
