/*
 * BaseResponse subtype carrying an array of doubles; the getter returns the stored array itself.
 */
package unnamed;

public final class CurrencyRatesResponse extends BaseResponse {
    private double[] cur;

    public final double[] getCur() {
        return this.cur;
    }

    public final void setCur(double[] cur) {
        this.cur = cur;
    }
}
