/*
 * Holds two lookup tables indexed by MapProviderType ordinal that turn each provider into a small
 * fixed case number, filled once when the class loads.
 */
package unnamed;

public final class MapProviderSwitchMap {
    public static final int[] $SwitchMap$unnamed$MapProviders$MapProviderType = new int[MapProviders.MapProviderType.values().length];
    public static final int[] $SwitchMap$unnamed$MapProviders$MapProviderType$;

    static {
        $SwitchMap$unnamed$MapProviders$MapProviderType[MapProviders.MapProviderType.GOOGLE.ordinal()] = 1;
        $SwitchMap$unnamed$MapProviders$MapProviderType[MapProviders.MapProviderType.TENCENT.ordinal()] = 2;
        $SwitchMap$unnamed$MapProviders$MapProviderType[MapProviders.MapProviderType.LOCAL.ordinal()] = 3;
        // The second table puts LOCAL before TENCENT, so the same provider gets a different number
        // here, and any constant left unassigned keeps 0.
        $SwitchMap$unnamed$MapProviders$MapProviderType$ = new int[MapProviders.MapProviderType.values().length];
        $SwitchMap$unnamed$MapProviders$MapProviderType$[MapProviders.MapProviderType.GOOGLE.ordinal()] = 1;
        $SwitchMap$unnamed$MapProviders$MapProviderType$[MapProviders.MapProviderType.LOCAL.ordinal()] = 2;
        $SwitchMap$unnamed$MapProviders$MapProviderType$[MapProviders.MapProviderType.TENCENT.ordinal()] = 3;
    }
}
