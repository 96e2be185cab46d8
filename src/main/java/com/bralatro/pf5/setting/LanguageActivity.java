/*
 * Lets the user pick between following the system language, Simplified Chinese and English. Each
 * choice saves the locale through LanguageManager and applies it. It then redraws the blue tick,
 * restarts MainActivity in a cleared task and closes this screen. The tick comes from the locale
 * read back from LanguageManager, so onCreate and each later refresh show the saved choice. Views
 * come from a lazy id-to-view cache.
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
import app.ble.LanguageManager;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

public final class LanguageActivity extends BaseActivity implements View.OnClickListener {
    public static final LanguageActivity.Launcher launcher = new LanguageActivity.Launcher(null);
    public HashMap viewCache;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, LanguageActivity.class));
            } else {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }
    }

    /**
     * First clears the end drawable on all three rows so that only one tick remains. It then picks
     * a row by exact Locale equality: zh_CN ticks Simplified Chinese and plain en ticks English.
     * Anything else, including null or en_US, ticks follow system.
     */
    public final void refreshLanguageTicks() {
        ((TextView) findCachedView(ViewIds.followSystemTv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        ((TextView) findCachedView(ViewIds.simplifiedChineseTv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        ((TextView) findCachedView(ViewIds.englishTv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        Locale locale = LanguageManager.INSTANCE.getLocale(this);
        int tickedViewId;
        if (Intrinsics.areEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            tickedViewId = ViewIds.simplifiedChineseTv;
        } else if (Intrinsics.areEqual(locale, Locale.ENGLISH)) {
            tickedViewId = ViewIds.englishTv;
        } else {
            tickedViewId = ViewIds.followSystemTv;
        }
        ((TextView) findCachedView(tickedViewId)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_list_tick_blue, 0);
    }

    /**
     * saveLocale runs before applyLocale, and applyLocale is given only the context. Follow system
     * passes a null locale here.
     */
    public final void changeLanguage(Locale locale) {
        LanguageManager.INSTANCE.saveLocale(this, locale);
        LanguageManager.INSTANCE.applyLocale(this);
        refreshLanguageTicks();
        // MainActivity restarts in a fresh task and picks up the new locale.
        Intent intent = new Intent(this, MainActivity.class);
        // Start in a new task and clear the existing back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same lazy cache as in the other screens. Because a null result counts as a miss, an id with
     * no view is looked up again on every call.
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
        setContentView(R.layout.activity_language);
        TextView titleTv = (TextView) findCachedView(ViewIds.titleTv);
        Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
        titleTv.setMaxEms(Integer.MAX_VALUE);
        ((TextView) findCachedView(ViewIds.titleTv)).setText(R.string.language_title);
        ((ImageView) findCachedView(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LanguageActivity.this.finish();
            }
        });
        ((TextView) findCachedView(ViewIds.followSystemTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.simplifiedChineseTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.englishTv)).setOnClickListener(this);
        // Marks the current choice as soon as the screen opens.
        refreshLanguageTicks();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            // Dispatches on the clicked id: englishTv gives ENGLISH, followSystemTv gives null and
            // simplifiedChineseTv gives SIMPLIFIED_CHINESE. Any other id returns with no change.
            if (id != R.id.englishTv) {
                if (id == R.id.followSystemTv) {
                    changeLanguage(null);
                    return;
                } else if (id != R.id.simplifiedChineseTv) {
                    return;
                } else {
                    changeLanguage(Locale.SIMPLIFIED_CHINESE);
                    return;
                }
            }
            changeLanguage(Locale.ENGLISH);
            return;
        }
        // A null view fails the Kotlin parameter check and throws.
        Intrinsics.checkNotNullParameter(null, "v");
        throw null;
    }
}
