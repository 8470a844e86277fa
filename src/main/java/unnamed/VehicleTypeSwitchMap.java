/*
 * Maps each Book.Mode ordinal to a case number: FROM_AIRPORT 1, TO_AIRPORT 2, HOURLY 3, every
 * other mode 0.
 */
package unnamed;

public final class VehicleTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Book$Mode = new int[Book.Mode.values().length];

    static {
        $SwitchMap$unnamed$Book$Mode[Book.Mode.FROM_AIRPORT.ordinal()] = 1;
        $SwitchMap$unnamed$Book$Mode[Book.Mode.TO_AIRPORT.ordinal()] = 2;
        $SwitchMap$unnamed$Book$Mode[Book.Mode.HOURLY.ordinal()] = 3;
    }
}
