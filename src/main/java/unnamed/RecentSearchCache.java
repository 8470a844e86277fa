/*
 * Access-ordered string map that evicts its least recently used entry whenever an insert takes it
 * past 8.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class RecentSearchCache extends LinkedHashMap<String, String> {

  RecentSearchCache() {
    super(8, 1.0f, true);
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry<String, String> eldest) {
    return this.size() > 8;
  }
}
