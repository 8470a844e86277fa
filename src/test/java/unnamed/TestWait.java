package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The screens' tests wait for answers from the server stand-in's threads by running the main looper until done holds. */
final class TestWait {
    private TestWait() {
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 15000);
    }

    static void await(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Wall-clock deadline. At 20 ms sleeps, 15000 ms allows roughly 750 rounds.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
