/*
 * Response carrying one nested object that holds a booking id, which starts as an empty string and
 * cannot be set to null.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BookIdResponse extends BaseResponse {

    private BookIdInfo info;

    public final BookIdInfo getInfo() {
        return this.info;
    }

    public final void setInfo(BookIdInfo bookIdInfo) {
        this.info = bookIdInfo;
    }

    public final class BookIdInfo implements Serializable{

        private String bookId = "";

        public final String getBookId() {
            return this.bookId;
        }

        public final void setBookId(String string) {
            // Kotlin's check throws on a null argument, so bookId stays non-null.
            Intrinsics.checkParameterIsNotNull(string, "<set-?>");
            this.bookId = string;
        }
    }
}
