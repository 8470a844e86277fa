package unnamed;

final class SchedulerTransformer<Upstream, Downstream> implements ObservableTransformer {

    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override public ObservableSource apply(Observable upstream) {
        return (ObservableSource) applySchedulers(upstream);
    }

    /**
     * Subscribes upstream on an RxJava scheduler and sends results to the Android main thread, so
     * callbacks can touch views.
     */
    public final Observable applySchedulers(Observable upstream) {
        Intrinsics.b(upstream, "upstream");
        return upstream.b(Schedulers.c())
            .a(AndroidSchedulers.a());
    }
}
