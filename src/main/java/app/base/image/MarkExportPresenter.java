/*
 * Presenter behind the mark screen's three ways of saving a view: saving a shot into an ImageNote,
 * exporting an image, and exporting a PDF. Each builds a Single from ImageSaver, BitmapExporter or
 * PdfExporter, does the work on the io scheduler, and delivers the result on the main thread. Both
 * exports show a progress dialog while they run, dismiss it when they end, and toast the outcome.
 * After a successful PDF export, the user is also offered a share chooser for the file.
 */
package app.base.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.presenter.DevicePresenter;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.ImageNote;

import app.util.AppHelpers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MarkExportPresenter extends DevicePresenter implements ImageMarkListener {

    /**
     * Used for the progress dialog, toasts, lifecycle checks and as the Context for sharing.
     */
    public final BaseActivity activity;

    public MarkExportPresenter(BaseActivity activity, ImageMarkView view) {
        super(activity, view);
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveMarkImage(View view, ImageNote imageNote) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (imageNote == null) {
            Intrinsics.checkNotNullParameter(imageNote, "imageNote");
            throw null;
        }
        // Saving a shot shows no progress and no toast: the File goes to NoteShotUpdater, which
        // stores its path on the note and puts the note, on the main thread, while failures are
        // only printed by ErrorPrinter.
        Single.create(new ImageSaver(view)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NoteShotUpdater(imageNote), ErrorPrinter.INSTANCE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void exportImage(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        Single.create(new BitmapExporter(view)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                // Kotlin's default-argument bridge; mask 1 leaves the first parameter at its
                // default, and the progress shows as soon as the chain is subscribed.
                BaseActivity.showProgress$default(MarkExportPresenter.this.activity, null, 1, null);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // doFinally runs after success, error or disposal; the dismissal is skipped once
                // the activity is finishing or destroyed.
                if (!MarkExportPresenter.this.activity.isFinishing() && !MarkExportPresenter.this.activity.isDestroyed()) {
                    MarkExportPresenter.this.activity.dismissProgress();
                }

            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object path) {
                // The emitted path is not used; only a success toast is shown.
                AppHelpers.toast(MarkExportPresenter.this.activity, R.string.export_image_successful);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object error) {
                ((Throwable) error).printStackTrace();
                // Any error, including the "export image failure" raised by BitmapExporter, gets
                // the same failure toast.
                AppHelpers.toast(MarkExportPresenter.this.activity, R.string.export_image_failure);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void exportPdf(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The same chain as exportImage, with PdfExporter emitting a File instead of a path
        // string.
        Single.create(new PdfExporter(view)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                BaseActivity.showProgress$default(MarkExportPresenter.this.activity, null, 1, null);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                if (!MarkExportPresenter.this.activity.isFinishing() && !MarkExportPresenter.this.activity.isDestroyed()) {
                    MarkExportPresenter.this.activity.dismissProgress();
                }

            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                File file = (File) value;
                // The success toast is shown even if the activity is closing; the share step below
                // is not.
                AppHelpers.toast(MarkExportPresenter.this.activity, R.string.export_pdf_successful);
                if (!MarkExportPresenter.this.activity.isFinishing() && !MarkExportPresenter.this.activity.isDestroyed()) {
                    Intrinsics.checkNotNullExpressionValue(file, "it");
                    Context context = MarkExportPresenter.this.activity;
                    if (context == null) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        throw null;
                    } else {
                        // Sends the PDF as a content URI from the app's FileProvider authority
                        // with the application/pdf type; the chooser has no title.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM",
                                FileProvider.getUriForFile(context, "com.bralatro.HMAI.fileProvider", file));
                        shareIntent.setType("application/pdf");
                        context.startActivity(Intent.createChooser(shareIntent, null));
                    }
                }

            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object error) {
                ((Throwable) error).printStackTrace();
                // Any failure in writing the PDF ends here with a toast, after its stack trace is
                // printed.
                AppHelpers.toast(MarkExportPresenter.this.activity, R.string.export_pdf_failure);
            }
        });
    }

}
