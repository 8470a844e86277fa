/*
 * Abstract serializable base for Gson-mapped responses, carrying a numeric return code and two
 * string identifiers, id and bookId. Both strings start as empty strings, and the setters reject
 * null through Kotlin parameter checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseResponse implements Serializable {

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final void setBookId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.bookId = str;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    private String id = "";

    private String bookId = "";

    /**
     * Gson fills this from either the "returnCode" key or the "code" key; when neither key is
     * present it keeps the int default of 0.
     */
    @SerializedName(alternate = {"code"}, value = "returnCode")
    private int returnCode;
}
