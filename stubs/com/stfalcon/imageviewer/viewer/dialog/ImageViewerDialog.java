// Stand-in for StfalconImageViewer's ImageViewerDialog: a full-screen black dialog paging through
// the images (swipe sideways, pinch to zoom), opened at the start position; it reports the page shown
// and its dismissal to the builder's listeners.
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> {
    /** show() opens the viewer */
    public final Dialog dialog;
    /** fade in when shown */
    public boolean animateOpen;
    private int position;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        dialog = new Dialog(context, data.shouldStatusBarHide ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        // Pages only sideways; StfalconImageViewer also closes the viewer when the image is swiped
        // up or down.
        RecyclerView pager = new RecyclerView(context);
        pager.setBackgroundColor(Color.BLACK);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                PhotoView page = new PhotoView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
                data.imageLoader.loadImage((PhotoView) holder.itemView, data.images.get(index));
            }

            @Override
            public int getItemCount() {
                return data.images.size();
            }
        });
        position = data.startPosition;
        pager.scrollToPosition(position);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION && shown != position) {
                    position = shown;
                    if (data.imageChangeListener != null) data.imageChangeListener.onImageChange(shown);
                }
            }
        });
        dialog.setContentView(pager);
        // Only a fade, and transitionView is never read, unlike StfalconImageViewer, which opens
        // by growing the image out of that view.
        dialog.setOnShowListener(shownDialog -> {
            if (animateOpen) {
                pager.setAlpha(0f);
                pager.animate().alpha(1f).start();
            }
        });
        dialog.setOnDismissListener(dismissedDialog -> {
            if (data.onDismissListener != null) data.onDismissListener.onDismiss();
        });
    }
}
