// Stand-in for RxPermissions under its shrunk name c.j.a.RxPermissions; it is
// com.tbruyelle.rxpermissions2.RxPermissions.
package c.j.a;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
