/*
 * Response that carries a single Book as its info, read and replaced through plain accessors.
 */
package unnamed;

public final class BookingInfoResponse extends BaseResponse {

    private Book info;

    public final Book getInfo() {
        return this.info;
    }

    public final void setInfo(Book book) {
        this.info = book;
    }
}
