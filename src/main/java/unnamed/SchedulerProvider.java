package unnamed;

import io.reactivex.Scheduler;

/**
 * Where the presenters and the data layer run their work (io) and deliver results (ui).
 */
public interface SchedulerProvider {

    Scheduler io();

    /**
     * Work that touches views must observe on ui, and blocking work belongs on io.
     */
    Scheduler ui();
}
