/*
 * Holds one inbox message. No code here sets its fields; only the read flag has a setter, so the
 * rest stay as they were deserialized.
 */
package unnamed;

import java.io.Serializable;

/**
 * One inbox message, as listed by "getListInbox" and pushed by "newInbox".
 */
public final class Notification implements Serializable {
    private String _id;
    private String subject;
    private String content;
    private String createdDate;
    private boolean isRead;

    /**
     * getId and get_id both return the same _id value.
     */
    public final String getId() {
        return this._id;
    }

    public final String get_id() {
        return this._id;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    /**
     * Changes only this object's flag in memory.
     */
    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
