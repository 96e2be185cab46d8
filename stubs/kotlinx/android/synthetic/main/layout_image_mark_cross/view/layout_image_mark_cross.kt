// Stand-in for the Kotlin Android Extensions synthetic views of layout layout_image_mark_cross
// (kotlinx.android.synthetic.main.layout_image_mark_cross.view.*): each view found by its id.
package kotlinx.android.synthetic.main.layout_image_mark_cross.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bralatro.HMAI.R

/**
 * Throws when the id is absent; the plugin's accessor gives null.
 */
val View.crossPanel: FrameLayout get() = findViewById<FrameLayout>(R.id.crossPanel)!!
val View.tv: TextView get() = findViewById<TextView>(R.id.tv)!!
val View.deleteIv: ImageView get() = findViewById<ImageView>(R.id.deleteIv)!!
