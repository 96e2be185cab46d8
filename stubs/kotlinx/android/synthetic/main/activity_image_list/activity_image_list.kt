// Stand-in for the Kotlin Android Extensions accessors of layout activity_image_list.
package kotlinx.android.synthetic.main.activity_image_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralatro.HMAI.R

/**
 * Looks up anew each access and throws if absent; the plugin caches and gives null.
 */
val Activity.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)!!
val Activity.backIv: ImageView get() = findViewById<ImageView>(R.id.backIv)!!
val Activity.rightIv: ImageView get() = findViewById<ImageView>(R.id.rightIv)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
