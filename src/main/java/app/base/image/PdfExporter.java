/*
 * Draws a view onto a single-page PdfDocument the size of its measured bounds and writes it to a
 * time-named .pdf file in a fixed folder under external storage. The File is emitted to the
 * Single's subscriber, and any exception while writing becomes an "export pdf failure!" error.
 * MarkExportPresenter runs it on the io scheduler and then offers the file for sharing.
 */
package app.base.image;

import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PdfExporter<T> implements SingleOnSubscribe<File> {

    public final View targetView;

    @Override
    public final void subscribe(SingleEmitter<File> emitter) {
        File exported = null;
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "it");
            throw null;
        }
        // The folder is a fixed path under the external storage root, created with mkdirs if
        // missing.
        File externalRoot = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalRoot, "Environment.getExternalStorageDirectory()");
        StringBuilder stringBuilder = new StringBuilder();
        String path = externalRoot.getAbsolutePath();
        path = stringBuilder.append(path).append("/ExampleVendor/files/").toString();
        (new File(path)).mkdirs();
        // The name is the current time in milliseconds plus ".pdf".
        String pdfPath = path + System.currentTimeMillis() + ".pdf";
        View view = targetView;
        String targetPath = pdfPath;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (targetPath == null) {
            Intrinsics.checkNotNullParameter(targetPath, "path");
            throw null;
        } else {
            PdfDocument document = new PdfDocument();
            // The page matches the view's measured width and height and is page number 1, so the
            // view must have been laid out first.
            PdfDocument.PageInfo pageInfo = (new PdfDocument.PageInfo.Builder(view.getMeasuredWidth(), view.getMeasuredHeight(), 1)).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Intrinsics.checkNotNullExpressionValue(page, "page");
            view.draw(page.getCanvas());
            document.finishPage(page);

            File file;
            try {
                file = new File(targetPath);
                // try-with-resources closes the stream even if writeTo throws.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                // exported is set only after writeTo has finished, so any exception above leaves
                // it null and leads to the error below.
                exported = file;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                // The document, like the stream, is closed on success and on failure.
                document.close();
            }

            file = exported;
            if (file != null) {
                emitter.onSuccess(file);
            } else {
                NullPointerException error = new NullPointerException("export pdf failure!");
                if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }

        }
    }

    public PdfExporter(View view) {
        this.targetView = view;
    }
}
