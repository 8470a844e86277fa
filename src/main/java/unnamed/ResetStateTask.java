/*
 * Listener under the key "state" whose clear call resets StateStore.
 */
package unnamed;

public final class ResetStateTask
  extends AbstractResponseListener
{
  @Override
  public final String getKey()
  {
    return "state";
  }
  
  @Override
  public final void clear()
  {
    StateStore.reset();
  }
}
