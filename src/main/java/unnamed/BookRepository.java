package unnamed;

/**
 * The repository the presenters call: the local store and the remote source as one.
 */
public interface BookRepository extends ApiService, UserPrefs {
}
