package app.base.image;

import app.presenter.Stoppable;

/**
 * It declares nothing of its own beyond Stoppable.
 */
public interface ImageMarkListener extends Stoppable {
}
