/*
 * Shows a non-cancellable two-step guide: the first animated image starts when the dialog is
 * created, the first OK press hides the first panel and starts the second animation, and the next
 * press dismisses the dialog.
 */
package app.calibration

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ViewIds
import com.bralatro.HMAI.R

class MapGuideDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    init {
        setCancelable(false)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_map_guide, null)
        (v.findViewById<ImageView>(ViewIds.guideIv1).drawable as AnimationDrawable).start()
        setContentView(v)
        v.findViewById<TextView>(ViewIds.okBtn).setOnClickListener {
            // The second image's visibility records which step is showing, so it decides whether
            // OK moves to the next step or closes the dialog.
            if (v.findViewById<ImageView>(ViewIds.guideIv2).visibility != View.VISIBLE) {
                v.findViewById<ImageView>(ViewIds.guideIv2).visibility = View.VISIBLE
                v.findViewById<LinearLayout>(ViewIds.guide1Panel).visibility = View.GONE
                (v.findViewById<ImageView>(ViewIds.guideIv2).drawable as AnimationDrawable).start()
            } else dismiss()
        }
    }
}
