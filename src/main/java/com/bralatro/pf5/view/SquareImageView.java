/*
 * Image view that measures itself square: its height is forced to equal whatever width the normal
 * measurement gives. The three constructors match the standard view constructors used from code
 * and from layout inflation. The two inflation constructors also reject a null attribute set.
 */
package com.bralatro.pf5.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attrs");
            throw null;
        }
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attrs");
            throw null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so that getMeasuredWidth holds the width chosen from the
        // spec. For example, a 300 px wide, 120 px tall result becomes 300 by 300, even if the
        // height spec allowed less.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
