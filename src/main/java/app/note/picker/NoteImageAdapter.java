/*
 * Shows map notes as image rows below one header row and lets the user tick notes into a
 * selection. Position 0 is the header, with view type 1; each position p from 1 up shows
 * notes.get(p - 1), with view type 2. Each note row gets its title, a formatted timestamp, a
 * center-cropped screenshot with rounded corners and a check icon whose state follows the selected
 * list, which SelectClickListener toggles.
 */
package app.note.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.view.SquareImageView;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class NoteImageAdapter extends BaseRecyclerAdapter<MapNote> {
    public final ArrayList<MapNote> notes;
    /**
     * Notes the user has ticked; SelectClickListener adds and removes entries, and rows test
     * membership with contains.
     */
    public final ArrayList<MapNote> selected;

    public NoteImageAdapter(ArrayList<MapNote> notes) {
        // requireData must run inside the super call, since a constructor can do nothing before
        // it.
        super(requireData(notes));
        this.notes = notes;
        this.selected = new ArrayList<>();
    }

    // Null check on the data that has to run before the super constructor.
    private static ArrayList<MapNote> requireData(ArrayList<MapNote> notes) {
        if (notes != null) {
            return notes;
        }
        Intrinsics.checkNotNullParameter(null, "data");
        throw null;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            View view;
            String nullCheckMessage;
            // Type 1 gets the header layout; every other type gets the note row layout.
            if (viewType == 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_list, viewGroup, false);
                nullCheckMessage = "LayoutInflater.from(pare…mage_list, parent, false)";
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_list2, viewGroup, false);
                nullCheckMessage = "LayoutInflater.from(pare…age_list2, parent, false)";
            }
            Intrinsics.checkNotNullExpressionValue(view, nullCheckMessage);
            return view;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) holder;
        if (viewHolder != null) {
            int itemViewType = getItemViewType(position);
            // Position 0 is the header row; notes start at position 1.
            if (itemViewType != 1) {
                // With three notes, positions 1 to 3 show notes 0 to 2.
                MapNote mapNote = this.notes.get(position - 1);
                TextView textView = viewHolder.itemView.findViewById(ViewIds.titleTv);
                Intrinsics.checkNotNullExpressionValue(textView, "titleTv");
                textView.setText(mapNote.getTitle());
                TextView textView2 = viewHolder.itemView.findViewById(ViewIds.timeTv);
                Intrinsics.checkNotNullExpressionValue(textView2, "timeTv");
                // The timestamp is read as milliseconds since the epoch and printed in the
                // device's default locale and time zone.
                textView2.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date(mapNote.getTimestamp())));
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // image; the radius comes from a dimension resource.
                RequestBuilder request = AppHelpers.glideWith((SquareImageView) viewHolder.itemView.findViewById(ViewIds.iv)).load(mapNote.getShotPath()).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.image_list_item_corner_corners))});
                request.into((SquareImageView) viewHolder.itemView.findViewById(ViewIds.iv));
                ImageView imageView = viewHolder.itemView.findViewById(ViewIds.checkIv);
                Intrinsics.checkNotNullExpressionValue(imageView, "checkIv");
                imageView.setSelected(this.selected.contains(mapNote));
                ((ImageView) viewHolder.itemView.findViewById(ViewIds.checkIv)).setOnClickListener(new SelectClickListener(mapNote, this, viewHolder));
                return;
            }
            // The header row needs no binding.
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three notes give four rows.
        return this.notes.size() + 1;
    }

    @Override
    public ArrayList<MapNote> getItems() {
        return this.notes;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }
}
