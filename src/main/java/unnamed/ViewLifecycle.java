/*
 * Three no-argument callbacks an implementer receives, for start, stop and destroy.
 */
package unnamed;

public interface ViewLifecycle {
    void onStart2();

    void onStop2();

    void onDestroy2();
}
