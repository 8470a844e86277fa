package unnamed;

import java.io.Serializable;

/**
 * A fleet's or a route's currency: ISO code and symbol.
 */
public final class CurrencyInfo implements Serializable {
    /**
     * Either field can be null; saveFleetInfo then stores "USD" and "$".
     */
    private String iso;
    private String symbol;

    public final String getIso() {
        return this.iso;
    }

    public final String getSymbol() {
        return this.symbol;
    }
}
