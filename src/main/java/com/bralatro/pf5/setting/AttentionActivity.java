/*
 * Shows a fixed notice screen. It inflates the attention layout, sets its title, and closes when
 * the back icon is tapped. Other screens open it through the static Launcher, and view lookups go
 * through a lazily created cache that maps view ids to views.
 */
package com.bralatro.pf5.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ViewIds;

import com.bralatro.HMAI.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AttentionActivity extends BaseActivity {
    public static final AttentionActivity.Launcher launcher = new AttentionActivity.Launcher(null);
    public HashMap viewCache;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, AttentionActivity.class));
            } else {
                // A null context fails the Kotlin parameter check, which throws before any intent
                // is built.
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }
    }

    /**
     * Looks each id up once and reuses the view, creating the map on first use. An id with no view
     * gives null from findViewById. That null is stored, but a stored null counts as a miss, so
     * later calls repeat the lookup.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        TextView titleTv = (TextView) findCachedView(ViewIds.titleTv);
        Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
        // Removes any width cap measured in ems, so only the layout limits how wide the title is.
        titleTv.setMaxEms(Integer.MAX_VALUE);
        ((TextView) findCachedView(ViewIds.titleTv)).setText(R.string.attention_title);
        ((ImageView) findCachedView(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttentionActivity.this.finish();
            }
        });
    }
}
