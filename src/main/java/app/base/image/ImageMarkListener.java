package app.base.image;

import android.view.View;

import app.presenter.Stoppable;

import com.bralatro.pf5.db.objectbox.entity.ImageNote;

/**
 * The marking screen's exports: the marked shot kept on the note, the image put in the gallery and
 * the PDF shared.
 */
public interface ImageMarkListener extends Stoppable {
    void saveMarkImage(View view, ImageNote imageNote);

    void exportImage(View view);

    void exportPdf(View view);
}
