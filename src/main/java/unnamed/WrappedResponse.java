/*
 * Pairs a UserInfo payload with an int return code that reads 0 when never set; both setters carry
 * the $app_bargRelease suffix in their names.
 */
package unnamed;

import java.io.Serializable;

/**
 * class representing server response wrapping user info
 */
public final class WrappedResponse implements Serializable {
	private UserInfo response;

	public final UserInfo getResponse () {
		return response;
	}

	public final void setResponse$app_bargRelease (UserInfo response) {
		this.response = response;
	}

	private int returnCode;

	public final int getReturnCode () {
		return returnCode;
	}

	public final void setReturnCode$app_bargRelease (int returnCode) {
		this.returnCode = returnCode;
	}

}
