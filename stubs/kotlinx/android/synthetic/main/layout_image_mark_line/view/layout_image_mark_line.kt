// Stand-in for the Kotlin Android Extensions synthetic views of layout layout_image_mark_line
// (kotlinx.android.synthetic.main.layout_image_mark_line.view.*): each view found by its id.
package kotlinx.android.synthetic.main.layout_image_mark_line.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bralatro.HMAI.R

/**
 * Throws when the id is absent; the plugin's accessor gives null instead.
 */
val View.tvPanel: FrameLayout get() = findViewById<FrameLayout>(R.id.tvPanel)!!
val View.tv: TextView get() = findViewById<TextView>(R.id.tv)!!
val View.leftCircleIv: ImageView get() = findViewById<ImageView>(R.id.leftCircleIv)!!
val View.rightCircleIv: ImageView get() = findViewById<ImageView>(R.id.rightCircleIv)!!
