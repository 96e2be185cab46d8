// Stand-in for AndroidX's androidx.appcompat.widget.AppCompatImageView under its shrunk name f.b.p.n.
package f.b.p;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class n extends AppCompatImageView {
    public n(Context context) {
        super(context);
    }

    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public n(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
