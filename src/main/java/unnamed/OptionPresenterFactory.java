/*
 * Dagger factory for OptionPresenter. Each get call takes a fresh value from the holder and draft
 * providers, passes them to the constructor, then runs the stored MembersInjector on the new
 * presenter before returning it. Whether presenters share one holder or draft depends on how those
 * providers are scoped. create builds the factory from the same three arguments.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionPresenterFactory implements Factory {
    private static final boolean $assertionsOff;
    private final MembersInjector<OptionPresenter> presenterInjector;
    private final Provider<BookingStateHolder> tripViewModelProvider;
    private final Provider<OptionViewModel> optionViewModelProvider;



    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }

    public OptionPresenterFactory(MembersInjector<OptionPresenter> presenterInjector,
                                  Provider<BookingStateHolder> tripViewModelProvider,
                                  Provider<OptionViewModel> optionViewModelProvider) {
        super();
        if (!$assertionsOff && presenterInjector == null) {
            throw new AssertionError();
        }
        this.presenterInjector = presenterInjector;
        if (!$assertionsOff && tripViewModelProvider == null) {
            throw new AssertionError();
        }
        this.tripViewModelProvider = tripViewModelProvider;
        if (!$assertionsOff && optionViewModelProvider == null) {
            throw new AssertionError();
        }
        this.optionViewModelProvider = optionViewModelProvider;
    }

    /**
     * Constructor arguments come first and member injection second, so the presenter already has
     * its holder and draft when its injected members are set.
     */
    public OptionPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.presenterInjector,
                                  new OptionPresenter(this.tripViewModelProvider.get(),
                                                      this.optionViewModelProvider.get()));
    }

    public static Factory<OptionPresenter> create(MembersInjector<OptionPresenter> presenterInjector,
                                                  Provider<BookingStateHolder> tripViewModelProvider,
                                                  Provider<OptionViewModel> optionViewModelProvider) {
        return new OptionPresenterFactory(presenterInjector, tripViewModelProvider,
                                          optionViewModelProvider);
    }
}
