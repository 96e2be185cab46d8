/*
 * View contract for the marking screen, typed to ImageMarkListener as its presenter.
 */
package app.base.image;

import app.presenter.ViewContract;

public interface ImageMarkView extends ViewContract<ImageMarkListener> {

}
