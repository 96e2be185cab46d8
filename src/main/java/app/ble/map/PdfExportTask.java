/*
 * Renders each given view as one page of a PDF on the io scheduler and writes the file to external
 * storage under a name made from the current time. Back on the main thread, it shows a toast and,
 * if the activity is still alive, offers the file through a share chooser. When the write fails,
 * it shows a failure toast instead. Either way the activity's progress is dismissed, unless the
 * activity is finishing or destroyed.
 */
package app.ble.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.map.NoteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PdfExportTask implements Runnable {
    public final NoteActivity activity;
    /**
     * Each element is cast to View; the views must already be measured, because each page takes
     * its size from the view's measured size.
     */
    public final ArrayList views;

    public PdfExportTask(NoteActivity activity, ArrayList views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void run() {
        io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<File>() {
            @Override
            public final void subscribe(io.reactivex.SingleEmitter<File> emitter) {
                File file = null;
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                String directory = externalStorageDirectory.getAbsolutePath() + "/Acme/files/";
                new File(directory).mkdirs();
                // For example, a name like files/<millis>.pdf under the Acme folder of external
                // storage.
                String path = directory + System.currentTimeMillis() + ".pdf";
                // One page per view, sized to the view's measured size.
                PdfDocument document = new PdfDocument();
                // Page numbers start at 1: the first view gives page 1, the second gives page 2.
                int count = 0;
                for (Object item : views) {
                    int pageNumber = count + 1;
                    View view = (View) item;
                    // PageInfo.Builder rejects a width or height that is not positive; that
                    // exception escapes subscribe and reaches the error consumer through
                    // Single.create.
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(view.getMeasuredWidth(),
                            view.getMeasuredHeight(), pageNumber).create());
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                    count = pageNumber;
                }
                try {
                    File output = new File(path);
                    try (FileOutputStream outputStream = new FileOutputStream(output)) {
                        document.writeTo(outputStream);
                    }
                    // Set only after writeTo finishes and the stream is closed; any exception
                    // leaves it null and takes the error path.
                    file = output;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The document is closed whether or not the write succeeded.
                    document.close();
                }
                if (file != null) {
                    emitter.onSuccess(file);
                    return;
                }
                NullPointerException exception = new NullPointerException("export pdf failure!");
                if (!emitter.tryOnError(exception)) {
                    io.reactivex.plugins.RxJavaPlugins.onError(exception);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // dismissProgress is skipped once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.dismissProgress();
                }
            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                File file = (File) o;
                app.util.AppHelpers.toast(activity, R.string.export_pdf_successful);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Share the exported PDF through the system chooser.
                    Context context = activity;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, "com.bralatro.HMAI.fileProvider", file));
                    intent.setType("application/pdf");
                    // A null title shows the chooser with its default title.
                    context.startActivity(Intent.createChooser(intent, null));
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                ((Throwable) o).printStackTrace();
                // Reached for any failure, including the generic exception above and a page-size
                // rejection.
                app.util.AppHelpers.toast(activity, R.string.export_pdf_failure);
            }
        });
    }
}
