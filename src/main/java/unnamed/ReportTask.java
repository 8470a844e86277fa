/*
 * When run, it sends the operator info store's serialized state to the cache manager's reporter,
 * keyed by the owner's config value.
 */
package unnamed;

final class ReportTask implements Runnable {

    private ReportSource owner;

    @Override
    final public void run() {
            String key = owner.config.getValue();
            String value = OperatorInfoStore.getInstance().toSerializedString();

            CacheManager.getInstance().reporter.report(key, value);
    }

    ReportTask(ReportSource owner) {
        this.owner = owner;
    }
}
