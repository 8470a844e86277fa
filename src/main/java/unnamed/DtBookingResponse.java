/*
 * Response whose info object pairs a full Book with its booking id; the id defaults to an empty
 * string and its setter throws on null, while the Book may be null.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DtBookingResponse extends BaseResponse {

    private DtBookingInfo info;

    public final DtBookingInfo getInfo() {
        return this.info;
    }

    public final void setInfo(DtBookingInfo dtBookingInfo) {
        this.info = dtBookingInfo;
    }

    /**
     * Inner, non-static class, so each instance refers to an enclosing DtBookingResponse.
     */
    public final class DtBookingInfo implements Serializable {

        private Book dt;

        public final Book getDt() {
            return this.dt;
        }

        public final void setDt(Book value) {
            this.dt = value;
        }

        private String bookId = "";

        public final String getBookId() {
            return this.bookId;
        }

        public final void setBookId(String string) {
            Intrinsics.checkParameterIsNotNull(string, "<set-?>");
            this.bookId = string;
        }

    }
}
