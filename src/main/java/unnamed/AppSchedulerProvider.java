package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the Android main thread.
 */
public final class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        // Schedulers.io() draws on a thread pool that grows as needed, so blocking calls here
        // don't stall other work.
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
