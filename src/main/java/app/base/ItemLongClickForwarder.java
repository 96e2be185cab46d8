/*
 * Long-click listener that passes a long click to the holder's long-click listener, along with the
 * holder's adapter position.
 */
package app.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickForwarder implements View.OnLongClickListener {
	public final BaseRecyclerAdapter.ViewHolder holder;

	public ItemLongClickForwarder(BaseRecyclerAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final boolean onLongClick(View view) {
		BaseRecyclerAdapter.OnItemLongClickListener onItemLongClickListener = this.holder.longClickListener;
		// Returning false without a listener leaves the long click unconsumed; otherwise the
		// listener's result decides.
		if (onItemLongClickListener == null) {
			return false;
		}

		Intrinsics.checkNotNullExpressionValue(view, "it");
		return onItemLongClickListener.onItemLongClick(view, this.holder.getAdapterPosition());
	}
}
