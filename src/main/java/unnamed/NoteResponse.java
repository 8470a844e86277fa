/*
 * Response carrying a note string that starts empty and whose setter throws on null, so getNote
 * never returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteResponse extends BaseResponse {

    private String note = "";

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        this.note = string;
    }
}
