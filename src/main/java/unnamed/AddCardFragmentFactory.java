/*
 * Builds a new AddCardFragment on each get() and runs the stored members injector on it before
 * returning it, so callers get a fragment whose fields are already filled.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddCardFragmentFactory implements Factory {
  private final MembersInjector<AddCardFragment> membersInjector;

  public AddCardFragmentFactory(MembersInjector<AddCardFragment> membersInjector2) {  
    assert membersInjector2 != null;
    this.membersInjector = membersInjector2;
  }

  @Override
  public Object get() {  
    return provideFragment();
  }

  public AddCardFragment provideFragment() {
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(membersInjector, new AddCardFragment());
  }

  public static Factory<AddCardFragment> create(MembersInjector<AddCardFragment> membersInjector2) {  
    return new AddCardFragmentFactory(membersInjector2);
  }
}
