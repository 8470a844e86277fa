package unnamed;

/**
 * Answer to adding a card: the card the server keeps, or no card and the server's message.
 */
public final class CardResponse extends BaseResponse {
    /**
     * Null when the server refused the card; check it before use, since msg is then the only
     * content.
     */
    private CreditCard card;

    private String msg;

    public final CreditCard getCard() {
        return this.card;
    }

    public final String getMsg() {
        return this.msg;
    }
}
