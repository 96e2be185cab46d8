/*
 * ObjectBox data observer that copies each delivered image list into the activity's image list and
 * then notifies its adapter.
 */
package app.base.image;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.pf5.camera.ImageListActivity;

import io.objectbox.reactive.DataObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageListCallback<T> implements DataObserver {

   public final ImageListActivity activity;

   public ImageListCallback(ImageListActivity activity) {
      this.activity = activity;
   }

   // Replaces the shown images and refreshes the list.
   @Override
   public void onData(Object obj) {
      List images = (List) obj;
      // Clearing before addAll makes the list mirror the latest result instead of accumulating
      // earlier ones.
      ImageListActivity.getImages(this.activity).clear();
      ImageListActivity.getImages(this.activity).addAll(images);
      RecyclerView.f_2 adapter = this.activity.adapter;
      // An adapter that was never set throws as an uninitialized property.
      if (adapter != null) {
         adapter.a_4.b();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }
}
