// Stand-in for AndroidX's androidx.lifecycle.LifecycleOwner under its shrunk name f.l.h_2.
package f.l;

import androidx.lifecycle.LifecycleOwner;

public interface h_2 extends LifecycleOwner {
}
