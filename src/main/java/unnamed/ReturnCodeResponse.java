/*
 * Holds only an int mapped from the "returnCode" JSON key; it reads 0 when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * class wrapping status code in server response
 */
public final class ReturnCodeResponse implements Serializable {
	@SerializedName("returnCode")
	private int returnCode;

	public final int getReturnCode () {
		return returnCode;
	}

	public final void setReturnCode$app_bargRelease (int returnCode) {
		this.returnCode = returnCode;
	}
}
