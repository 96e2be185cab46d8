/*
 * Click listener that reports a click on a child view to the holder's child-click listener, along
 * with the holder's current adapter position.
 */
package app.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickForwarder implements View.OnClickListener {
	public final BaseRecyclerAdapter.ViewHolder holder;

	public ItemClickForwarder(BaseRecyclerAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener = this.holder.childClickListener;
		// With no child listener set, the click is dropped.
		if (onItemChildClickListener != null) {
			Intrinsics.checkNotNullExpressionValue(view, "it");
			onItemChildClickListener.onItemChildClick(view, this.holder.getAdapterPosition());
		}
	}
}
