/*
 * Backs a RecyclerView of image notes: a header row sits at position 0 and one row per note
 * follows, and the adapter tracks which notes are checked. Position 0 is view type 1 and every
 * other position is type 2. createItemView inflates item_image_list for type 1 and
 * item_image_list2 otherwise, and onBindViewHolder fills only type-2 rows. A note row shows its
 * title, formatted timestamp and a rounded, center-cropped thumbnail. Its check icon toggles the
 * note in selectedImages through NoteSelectListener, which then rebinds every row.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import app.glide.GlideRequestManager;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.ImageNote;
import com.bralatro.pf5.view.SquareImageView;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ImageListAdapter extends BaseRecyclerAdapter<ImageNote> {
    /**
     * The same list is passed to super and returned by getItems; adapter position p shows data
     * index p - 1.
     */
    public final ArrayList<ImageNote> data;
    /**
     * Holds the notes the user has checked; each bind derives the check icon's state from it, and
     * lookups go through contains, which uses ImageNote equality.
     */
    public final ArrayList<ImageNote> selectedImages = new ArrayList<>();

    public ImageListAdapter(ArrayList<ImageNote> data) {
        super(data);
        if (data != null) {
            this.data = data;
        } else {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
    }

    @Override
    public ArrayList<ImageNote> getItems() {
        return this.data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The header row at position 0 gets no binding; only note rows go into the branch below.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (getItemViewType(position) != 1) {
            // Position 0 is the header, so notes start at index position - 1
            ImageNote imageNote = this.data.get(position - 1);
            View view = holder.itemView;
            TextView textView = view.findViewById(ViewIds.titleTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "titleTv");
            textView.setText(imageNote.getTitle());
            TextView textView2 = view.findViewById(ViewIds.timeTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "timeTv");
            // The timestamp is read as epoch milliseconds and formatted as year/month/day with a
            // 24-hour time in the default locale; a new formatter is built on every bind.
            textView2.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date(imageNote.getTimestamp())));
            GlideRequestManager requestManager = AppHelpers.glideWith((SquareImageView) view.findViewById(ViewIds.iv));
            // The marked screenshot is shown when present, and the original image path is used
            // only when markShotPath is null.
            String markShotPath = imageNote.getMarkShotPath();
            // Glide applies the transformations in order, so the image is cropped to the square
            // view first and the corners are then rounded by the dimension resource.
            requestManager.loadFromString(markShotPath == null ? imageNote.getImagePath() : markShotPath).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(view.getResources().getDimensionPixelSize(R.dimen.image_list_item_corner_corners))}).into((SquareImageView) view.findViewById(ViewIds.iv));
            ImageView imageView = view.findViewById(ViewIds.checkIv);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "checkIv");
            // notifyDataSetChanged from the click listener rebinds this row, so the icon follows
            // selectedImages.
            imageView.setSelected(this.selectedImages.contains(imageNote));
            ((ImageView) view.findViewById(ViewIds.checkIv)).setOnClickListener(new NoteSelectListener(imageNote, this, holder));
        }
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        View view;
        String nullCheckMessage;
        if (viewGroup != null) {
            // The header type uses item_image_list, and any other type uses item_image_list2.
            if (viewType == 1) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_list, viewGroup, false);
                nullCheckMessage = "LayoutInflater.from(pare\u2026mage_list, parent, false)";
                view = inflate;
            } else {
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_list2, viewGroup, false);
                nullCheckMessage = "LayoutInflater.from(pare\u2026age_list2, parent, false)";
                view = inflate2;
            }
            Intrinsics.checkExpressionValueIsNotNull(view, nullCheckMessage);
            return view;
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header
        return this.data.size() + 1;
    }

    /**
     * Only position 0 is type 1. With 3 notes, getItemCount is 4 and positions 1 to 3 are type 2,
     * binding notes 0 to 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }
}
