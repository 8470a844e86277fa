/*
 * Serializable holder for a list of Promotion items. The list is null until set, and the getter
 * returns the stored list itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class ItemListResponse implements Serializable {
    private List<Promotion> list;

    public final List<Promotion> getList() {
        return this.list;
    }

    public final void setList(List<Promotion> list) {
        this.list = list;
    }
}
