/*
 * Acts as a one-argument Kotlin function that takes a MotionEvent and works on a GestureController
 * target, with the action picked by a mode fixed at construction. Both modes return false.
 */
package unnamed;

import android.view.MotionEvent;

import app.lib.ui.view.gesture.GestureController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// mode 0 passes the event on while the controller's state is enabled, mode 1 flips the toggle
public final class MotionEventHandler extends Lambda implements Function1 {
   public final int mode;
   public final Object target;

   @Override
   public final Object invoke(Object value) {
      int m = this.mode;
      if (m != 0) {
         if (m != 1) {
            // Modes other than 0 or 1 throw a NullPointerException when invoked.
            throw null;
         }
         // A null event fails through Intrinsics before the controller is touched.
         if ((MotionEvent)value == null) {
            Intrinsics.a("it");
            throw null;
         }
         GestureController controller = (GestureController)this.target;
         controller.toggled = !controller.isToggled();
         return false;
      }
      MotionEvent event = (MotionEvent)value;
      if (event == null) {
         Intrinsics.a("it");
         throw null;
      }
      if (((GestureController)this.target).state.isEnabled()) {
         GestureController controller = (GestureController)this.target;
         // The controller's own touch state is passed into the static handler together with the
         // event.
         GestureController.handleTouch(controller, event, controller.touchState);
      }
      return false;
   }

   public MotionEventHandler(int mode, Object target) {
      // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
      super(1);
      this.mode = mode;
      this.target = target;
   }
}
