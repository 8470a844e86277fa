package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws the character it covers with the width of a space before and after it, so the card number
 * shows its digit groups without spaces in the text.
 */
public final class CardSpaceSpan extends ReplacementSpan {
    private final int spacesBefore;
    private final int spacesAfter;

    public CardSpaceSpan(int spacesBefore, int spacesAfter) {
        this.spacesBefore = spacesBefore;
        this.spacesAfter = spacesAfter;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float space = paint.measureText(" ");
        // Adds room for the spaces. With a digit 10 px wide and one space of 5 px before and
        // after, the width is 20.
        return (int) (paint.measureText(text, start, end) + space * (spacesBefore + spacesAfter));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Only the spaces before shift the text; the spaces after stay blank inside the extra
        // width getSize reserved.
        canvas.drawText(text, start, end, x + paint.measureText(" ") * spacesBefore, y, paint);
    }
}
