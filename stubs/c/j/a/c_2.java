// Stand-in for RxPermissions' ensure(...) transformer under its shrunk name c.j.a.c_2: each item
// upstream asks for the permissions and becomes true when all are granted.
package c.j.a;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class c_2 implements ObservableTransformer<Object, Boolean> {
    private final RxPermissions rxPermissions;
    private final String[] permissions;

    public c_2(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .map(answers -> {
                    for (Permission answer : answers) {
                        if (!answer.b) return false;
                    }
                    return true;
                }));
    }
}
