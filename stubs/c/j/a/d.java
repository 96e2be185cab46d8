// Stand-in for RxPermissions' ensureEach(...) transformer under its shrunk name c.j.a.d: each item
// upstream asks for the permissions and becomes one Permission per name.
package c.j.a;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class d implements ObservableTransformer<Object, Permission> {
    private final RxPermissions rxPermissions;
    private final String[] permissions;

    public d(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> rxPermissions.requestEach(permissions));
    }
}
