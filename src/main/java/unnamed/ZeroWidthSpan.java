package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Pads the character it covers (the expiry date's slash) with the given number of space widths on
 * each side; the padding adds nothing to the text itself.
 */
public final class ZeroWidthSpan extends ReplacementSpan {
    private final int spaces;

    public ZeroWidthSpan(int spaces) {
        this.spaces = spaces;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Character width plus the padding on both sides. For example, a 6 px slash with 4 px
        // spaces and spaces = 2 gives 6 + 2·2·4 = 22; the cast drops any fraction.
        return (int) (paint.measureText(text, start, end) + 2 * spaces * paint.measureText(" "));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Shifted right by one side's padding, so the character sits centred in the width getSize
        // reported.
        canvas.drawText(text, start, end, x + spaces * paint.measureText(" "), y, paint);
    }
}
