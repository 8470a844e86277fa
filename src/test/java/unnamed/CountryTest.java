/*
 * Builds Country objects straight from comma-separated lines and checks the parsed fields and
 * which fields count for equality.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lines of assets/countries.dat that sign in lists: name, ISO, calling code, optional priority. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryTest {

  @Test
  public void parsesALineWithAndWithoutPriority() {
    Country vietnam = new Country("Vietnam,VN,84,1", 7);
    assertEquals("Vietnam", vietnam.getMName());
    assertEquals("VN", vietnam.getMCountryISO());
    // The calling code is parsed as a number, and the string form adds a plus sign, so "84"
    // becomes 84 and "+84".
    assertEquals(84, vietnam.getMCountryCode());
    assertEquals("+84", vietnam.getMCountryCodeStr());
    assertEquals(1, vietnam.getMPriority());
    // A line with only three fields gets priority 0.
    assertEquals(0, new Country("France,FR,33", 0).getMPriority());
  }

  @Test
  public void equalCountriesShareIsoAndCode() {
    // Name, priority and the second constructor argument differ here and are still equal; only ISO
    // and calling code decide.
    assertEquals(new Country("Vietnam,VN,84", 1), new Country("Viet Nam,VN,84,2", 5));
    assertNotEquals(new Country("Vietnam,VN,84", 1), new Country("Vietnam,VN,85", 1));
  }
}
