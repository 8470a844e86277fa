/*
 * An integer aspect ratio that can also be read as a float. UNSPECIFIED stores -1/-1 as a marker
 * value, so getRatio returns 1.0 and isSquare returns true for it.
 */
package unnamed;

import android.support.annotation.IntRange;

public class Ratio  {
    public static final Ratio UNSPECIFIED = new Ratio(-1, -1);
    private final int numerator;
    private final int denominator;


    public Ratio(@IntRange(from = 1L) int numerator, @IntRange(from = 1L) int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return this.numerator;
    }

    public boolean isSquare() {
        return this.numerator == this.denominator;
    }

    public int getDenominator() {
        return this.denominator;
    }

    public float getRatio() {
        // Float division keeps the fraction: 16/9 gives about 1.777, where integer division would
        // give 1.
        return (float) this.numerator / (float) this.denominator;
    }
}
