// Stand-in for Matisse's SelectionSpec: the picker's settings, one instance shared by the caller and
// the picker activity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive, showSingleMediaType;
    public int themeId, orientation = -1;
    public boolean countable;
    public int maxSelectable = 1, maxImageSelectable, maxVideoSelectable;
    public List<?> filters;
    public boolean capture;
    public int spanCount = 3, gridExpectedSize;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    /** autoHideToobar: spelt as in Matisse */
    public boolean hasInited, originalable, autoHideToobar;
    public int originalMaxSize = Integer.MAX_VALUE;

    /**
     * Matisse also has getCleanInstance, which resets these fields. Here the single instance keeps
     * the last values set.
     */
    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
