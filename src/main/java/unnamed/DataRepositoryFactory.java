/*
 * Dagger factory for DataRepository. It holds providers for the two sources and, on every get or
 * newInstance call, asks each provider for an instance and passes both to the DataRepository
 * constructor.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

// Builds a DataRepository from the local and remote data source providers.
public final class DataRepositoryFactory implements Factory {
    /**
     * The static block sets this to true, so the constructor's null checks are skipped and never
     * throw.
     */
    private static final boolean assertionsDisabled;
    
    private final Provider<UserPrefs> localDataSourceProvider;
    
    private final Provider<ApiService> remoteDataSourceProvider;

    @Override
    public Object get() {
        // The raw Factory get delegates here, returning the new repository typed as Object.
        return this.newInstance();
    }

    static {
        assertionsDisabled = true;
    }

    public DataRepositoryFactory(Provider<UserPrefs> localDataSourceProvider, Provider<ApiService> remoteDataSourceProvider) {
        super();
        if (!DataRepositoryFactory.assertionsDisabled && localDataSourceProvider == null) {
            throw new AssertionError();
        } else {
            this.localDataSourceProvider = localDataSourceProvider;
            if (!DataRepositoryFactory.assertionsDisabled && remoteDataSourceProvider == null) {
                throw new AssertionError();
            } else {
                this.remoteDataSourceProvider = remoteDataSourceProvider;
            }
        }
    }

    /**
     * No instance is kept here. Each call builds a new DataRepository from whatever the two
     * providers return at that moment.
     */
    public DataRepository newInstance() {
        return new DataRepository(
                this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get());
    }

    /**
     * Static entry point that only calls the constructor with the same two providers.
     */
    public static Factory<DataRepository> create(Provider<UserPrefs> localDataSourceProvider, Provider<ApiService> remoteDataSourceProvider) {
        return new DataRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
    }
}
