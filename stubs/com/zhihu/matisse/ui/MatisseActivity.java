// Stand-in for Matisse's picker activity: a grid of the device's images of the spec's types, newest
// first; tapping ticks an image (numbered when the spec is countable, up to maxSelectable) and the
// button returns the ticked images' URIs under extra_result_selection.
package com.zhihu.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike Matisse's activity, there is no album list, preview, camera cell, original-size toggle or
 * video. Filters, capture and the per-type limits in the spec are never read.
 */
public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final ArrayList<Uri> images = new ArrayList<>();
    private final ArrayList<Boolean> gifs = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private SelectionSpec spec;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) setRequestedOrientation(spec.orientation);
        query();
        int width = getResources().getDisplayMetrics().widthPixels;
        int span = spec.gridExpectedSize > 0 ? Math.max(1, width / spec.gridExpectedSize) : spec.spanCount;
        int cell = width / span;
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, span));
        grid.setAdapter(new Adapter(cell));
        apply = new Button(this);
        apply.setOnClickListener(v -> {
            // Only the URI list is returned. Matisse also puts file paths under
            // extra_result_selection_path and the original-size choice under
            // extra_result_original_enable.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(apply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        refreshApply();
    }

    private void query() {
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypeSet) Collections.addAll(types, type.mimeTypes);
        String selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(types.size(), "?")) + ")";
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                selection, types.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
                gifs.add("image/gif".equals(cursor.getString(1)));
            }
        }
    }

    private void refreshApply() {
        apply.setText(getString(R.string.matisse_button_apply) + " (" + selected.size() + ")");
        apply.setEnabled(!selected.isEmpty());
    }

    private void toggle(Uri uri) {
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() < spec.maxSelectable) {
            selected.add(uri);
        } else {
            Toast.makeText(this, getString(R.string.matisse_error_over_count, spec.maxSelectable), Toast.LENGTH_SHORT).show();
            return;
        }
        refreshApply();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int cell;

        Adapter(int cell) {
            this.cell = cell;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(cell, cell));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(cell, cell));
            TextView check = new TextView(parent.getContext());
            check.setTextColor(Color.WHITE);
            check.setBackgroundColor(0xff1e8ae8);
            check.setGravity(Gravity.CENTER);
            frame.addView(check, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Uri uri = images.get(position);
            FrameLayout frame = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) frame.getChildAt(0);
            int size = (int) (cell * spec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            if (gifs.get(position) && spec.imageEngine.supportAnimatedGif()) {
                spec.imageEngine.loadGifThumbnail(MatisseActivity.this, size, placeholder, image, uri);
            } else {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, size, placeholder, image, uri);
            }
            TextView check = (TextView) frame.getChildAt(1);
            int index = selected.indexOf(uri);
            check.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            check.setText(spec.countable ? String.valueOf(index + 1) : "\u2713");
            frame.setOnClickListener(v -> {
                toggle(uri);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
