/*
 * Immutable holder for a single string, which may be null.
 */
package unnamed;

public final class TextHolder {
   private final String text;

   public final String getText() {
      return this.text;
   }

   public TextHolder(String text) {
      super();
      this.text = text;
   }
}
