/*
 * A RecyclerView view holder whose subclasses fill their item view from an untyped data object in
 * bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object data);

    public BindableViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
