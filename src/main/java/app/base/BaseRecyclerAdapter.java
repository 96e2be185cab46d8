/*
 * Generic RecyclerView adapter base. Subclasses supply item views through createItemView and the
 * backing list through getItems, which also gives the item count. onCreateViewHolder wraps each
 * view in a ViewHolder that keeps the three listener fields. The holder handles whole-item clicks
 * itself, while ItemClickForwarder and ItemLongClickForwarder read its child and long-click
 * listeners.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
	public OnItemClickListener itemClickListener;
	public OnItemChildClickListener itemChildClickListener;
	public OnItemLongClickListener itemLongClickListener;

	public interface OnItemChildClickListener {

		void onItemChildClick(View view, int position);
	}

	public interface OnItemClickListener {

		void onItemClick(View view, int position);
	}

	public interface OnItemLongClickListener {

		boolean onItemLongClick(View view, int position);
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public final View itemView;

		public final OnItemClickListener clickListener;

		public final OnItemChildClickListener childClickListener;

		public final OnItemLongClickListener longClickListener;

		public ViewHolder(View view, OnItemClickListener onItemClickListener,
				OnItemChildClickListener onItemChildClickListener, OnItemLongClickListener onItemLongClickListener) {
			super(view);
			if (view == null) {
				Intrinsics.checkNotNullParameter(null, "view");
				throw null;
			}

			this.itemView = view;
			this.clickListener = onItemClickListener;
			this.childClickListener = onItemChildClickListener;
			this.longClickListener = onItemLongClickListener;

			// Only the whole-item click is wired here, with the holder itself as the listener.
			this.itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (view == null) {
				Intrinsics.checkNotNullParameter(null, "view");
				throw null;
			} else {
				OnItemClickListener onItemClickListener = this.clickListener;
				if (onItemClickListener != null) {
					// The click goes to the listener with the adapter position of this holder; with no listener it
					// is ignored.
					onItemClickListener.onItemClick(view, getAdapterPosition());
				}

			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewGroup == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		} else {
			// The listener fields are read at this moment, so changing them later affects only
			// holders created afterwards.
			return new ViewHolder(createItemView(viewGroup, viewType), itemClickListener, itemChildClickListener, itemLongClickListener);
		}
	}

	public abstract View createItemView(ViewGroup viewGroup, int viewType);

	public abstract ArrayList<T> getItems();

	/**
	 * The list is only checked for null; counts and items come from getItems().
	 */
	public BaseRecyclerAdapter(ArrayList<T> data) {
		if (data == null) {
			Intrinsics.checkNotNullParameter(null, "data");
			throw null;
		}
	}

	@Override
	public int getItemCount() {
		return getItems().size();
	}
}
