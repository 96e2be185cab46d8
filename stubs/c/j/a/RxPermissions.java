package c.j.a;

import androidx.fragment.app.FragmentActivity;

// Stand-in for RxPermissions under its shrunk name c.j.a.RxPermissions; it is
// com.tbruyelle.rxpermissions2.RxPermissions.
public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
