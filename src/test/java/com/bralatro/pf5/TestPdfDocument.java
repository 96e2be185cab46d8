/*
 * Replaces PdfDocument under Robolectric. startPage records the page info and returns a real Page
 * whose canvas draws on a fresh bitmap of the page size, and whatever is drawn there is dropped.
 * writeTo emits a short ASCII PDF: a header, one page dictionary line per started page in start
 * order, then the end marker. finishPage and close do nothing, so the list of pages only grows for
 * the life of the shadow instance.
 */
package com.bralatro.pf5;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's PDF writer (native in Android, absent under Robolectric): pages are drawn on bitmap
 * canvases, and each is written as a PDF page object of its size.
 */
@Implements(PdfDocument.class)
public class TestPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        pages.add(info);
        // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative width or
        // height, so the page info must have a positive size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        // Page's constructor is not public, so reflection builds it from the canvas and the info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        for (PdfDocument.PageInfo page : pages) {
            // A 595 by 842 page, for example, produces "<< /Type /Page /MediaBox [0 0 595 842]
            // >>".
            pdf.append("<< /Type /Page /MediaBox [0 0 ").append(page.getPageWidth()).append(' ').append(page.getPageHeight()).append("] >>\n");
        }
        out.write(pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void close() {
    }
}
