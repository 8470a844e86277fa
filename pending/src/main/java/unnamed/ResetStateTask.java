package unnamed;

/**
 * Task named "state" whose clear resets the shared StateStore.
 */
public final class ResetStateTask
  extends BaseTask
{
  @Override
  public final String getName()
  {
    return "state";
  }
  
  @Override
  public final void clear()
  {
    StateStore.reset();
  }
}
