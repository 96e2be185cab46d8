/*
 * Binds a list of note nodes to editable rows, each with a top text field, a bottom text field and
 * an image. Binding fills the fields from the node, then attaches new focus listeners and text
 * watchers that write edits back into the node and into the adapter's shared state:
 * insertPosition, firstItemText and notify. Each watcher is also stored as its field's tag, so the
 * next binding of the same view can detach it before filling the fields again. Images load through
 * Glide into a square image view.
 */
package app.note.picker;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.base.ItemClickForwarder;
import app.base.ItemLongClickForwarder;
import app.base.ViewIds;
import app.glide.GlideRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.map.NoteActivity;
import com.bralatro.pf5.model.NodeListItem;
import com.bralatro.pf5.view.SquareImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NodeListAdapter extends BaseRecyclerAdapter<NodeListItem> {
    /**
     * Index at which a new node would go, set by the focus listeners: 0 when row 0's top field
     * gains focus, otherwise one past the focused row.
     */
    public int insertPosition;
    /**
     * Text of node 0. It is captured when row 0 binds and refreshed when row 0's top or bottom field
     * changes.
     */
    public String firstItemText;
    /**
     * Set to true by either text watcher on any edit in a row's fields.
     */
    public boolean notify;
    public final NoteActivity activity;
    /**
     * The same list object is handed to the base adapter, so row positions index it directly.
     */
    public final ArrayList<NodeListItem> data;
    /**
     * Nodes whose rows are drawn selected; bindNode tests membership with contains, so
     * NodeListItem equality decides it.
     */
    public final ArrayList<NodeListItem> selectedNodes;

    public NodeListAdapter(NoteActivity activity, ArrayList<NodeListItem> data) {
        // requireArguments runs inside the super call because nothing may come before it in a
        // constructor; it checks activity too, though it passes on only data.
        super(requireArguments(activity, data));
        this.activity = activity;
        this.data = data;
        this.selectedNodes = new ArrayList<>();
    }

    // Null checks on the arguments that have to run before the super constructor.
    private static ArrayList<NodeListItem> requireArguments(NoteActivity activity, ArrayList<NodeListItem> data) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (data != null) {
            return data;
        } else {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // Inflated with attachToRoot false so RecyclerView can attach the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_node, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…item_node, parent, false)");
            return inflate;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) holder;
        if (viewHolder != null) {
            // Ordinary binds always reload the image; the reloadImage flag lets other callers
            // refresh the fields without a new image request.
            bindNode(viewHolder, position, true);
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public ArrayList<NodeListItem> getItems() {
        return this.data;
    }

    /**
     * Starts a Glide request for the node's image path, with no animation, into the row's square
     * image view; the request is tied to the activity's lifecycle.
     */
    public final void loadImage(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // position indexes nodes directly, with no header offset, so it must be a valid index in
            // nodes.
            RequestBuilder request = ((GlideRequestManager) Glide.with(this.activity)).loadFromString(this.data.get(position).getImagePath()).dontAnimate();
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            request.into((SquareImageView) view.findViewById(ViewIds.imageView));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    public final void bindNode(BaseRecyclerAdapter.ViewHolder viewHolder, int position, boolean reloadImage) {
        if (viewHolder != null) {
            // Clicks and long clicks on the image panel go to forwarders built from this holder.
            viewHolder.itemView.findViewById(R.id.imagePanel).setOnClickListener(new ItemClickForwarder(viewHolder));
            viewHolder.itemView.findViewById(R.id.imagePanel).setOnLongClickListener(new ItemLongClickForwarder(viewHolder));
            NodeListItem item = this.data.get(position);
            // firstItemText is taken when row 0 binds; the watchers refresh it on edits.
            if (position == 0) {
                this.firstItemText = item.getText();
            }
            View view = viewHolder.itemView;
            // Detach the watchers left over from a previous binding of this view
            EditText editText = view.findViewById(ViewIds.topEdt);
            EditText editText2 = view.findViewById(ViewIds.topEdt);
            Intrinsics.checkNotNullExpressionValue(editText2, "topEdt");
            // This must come before the setText calls below; otherwise filling the fields would
            // fire the old watchers, writing into the node bound earlier and raising notify and
            // save mode.
            editText.removeTextChangedListener((TextWatcher) editText2.getTag());
            EditText editText3 = view.findViewById(ViewIds.bottomEdt);
            EditText editText4 = view.findViewById(ViewIds.bottomEdt);
            Intrinsics.checkNotNullExpressionValue(editText4, "bottomEdt");
            editText3.removeTextChangedListener((TextWatcher) editText4.getTag());
            EditText editText5 = view.findViewById(ViewIds.topEdt);
            Intrinsics.checkNotNullExpressionValue(editText5, "topEdt");
            // Only the first node shows a top field.
            editText5.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            view.setSelected(this.selectedNodes.contains(item));
            EditText editText6 = view.findViewById(ViewIds.topEdt);
            String text = item.getText();
            if (text == null) {
                text = "";
            }
            editText6.setText(text);
            EditText editText7 = view.findViewById(ViewIds.bottomEdt);
            String text2 = item.getText2();
            if (text2 == null) {
                text2 = "";
            }
            editText7.setText(text2);
            // When skipped, the view keeps the image it last showed.
            if (reloadImage) {
                loadImage(viewHolder, position);
            }
            ((EditText) view.findViewById(ViewIds.topEdt)).setOnFocusChangeListener(new TopFocusListener(item, this, position, viewHolder, reloadImage));
            ((EditText) view.findViewById(ViewIds.bottomEdt)).setOnFocusChangeListener(new BottomFocusListener(item, this, position, viewHolder, reloadImage));
            // The watchers are added only after the fields are filled, so setting the text is not
            // counted as an edit.
            TopTextWatcher topTextWatcher = new TopTextWatcher(item, this, position, viewHolder, reloadImage);
            ((EditText) view.findViewById(ViewIds.topEdt)).addTextChangedListener(topTextWatcher);
            EditText editText8 = view.findViewById(ViewIds.topEdt);
            Intrinsics.checkNotNullExpressionValue(editText8, "topEdt");
            // The tag keeps this watcher so the next bindNode on this view can remove it.
            editText8.setTag(topTextWatcher);
            BottomTextWatcher bottomTextWatcher = new BottomTextWatcher(item, this, position, viewHolder, reloadImage);
            ((EditText) view.findViewById(ViewIds.bottomEdt)).addTextChangedListener(bottomTextWatcher);
            EditText editText9 = view.findViewById(ViewIds.bottomEdt);
            Intrinsics.checkNotNullExpressionValue(editText9, "bottomEdt");
            editText9.setTag(bottomTextWatcher);
            return;
        }
        // A null holder makes the Kotlin null check throw, so the throw after it is never reached.
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }
}
