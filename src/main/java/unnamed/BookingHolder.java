/*
 * Wraps one Book reference, fixed at construction and exposed read-only.
 */
package unnamed;

public final class BookingHolder {
  private final Book book;
  
  public final Book getBook() {
    return this.book; 
  }
  
  public BookingHolder(Book book) {
    super();
    this.book = book;
  }
}
