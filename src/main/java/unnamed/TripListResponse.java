/*
 * Response whose payload is a list of Notification objects, stored and returned by reference.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class TripListResponse extends BaseResponse implements Serializable {

	private List<Notification> response;

	public final List<Notification> getResponse () {
		return response;
	}

	public final void setResponse (List<Notification> list) {
		response = list;
	}
}
