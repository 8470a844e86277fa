package unnamed;

import dagger.Binds;

/**
 * Binds ReportBookPresenter as the cancel screen's presenter.
 */
@dagger.Module
public abstract class CancelModule {

  /**
   * Binds needs Dagger to be able to build ReportBookPresenter itself.
   */
  @Binds
  public abstract ReportBookContract.Presenter bindPresenter(ReportBookPresenter presenter);
}
