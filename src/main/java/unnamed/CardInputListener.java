package unnamed;

/**
 * Told by the card fields when one is complete (0 card number, 1 expiry date, 2 security code), so
 * the form can move the focus on.
 */
public interface CardInputListener {
    /**
     * currentIndex is the field just completed, 0 to 2 as listed above.
     */
    void moveFocus(int currentIndex);
}
