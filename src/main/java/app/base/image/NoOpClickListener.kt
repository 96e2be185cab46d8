/*
 * Click listener that does nothing, letting a view swallow taps.
 */
package app.base.image

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
