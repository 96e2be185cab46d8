// Stand-in for AndroidX's androidx.fragment.app.FragmentTransaction under the name f.j.a.FragmentTransaction,
// over a real transaction: a(id, fragment, tag, 2) is the replace op, c(fragment) hide, e(fragment) show,
// c() commit.
package f.j.a;

import androidx.fragment.app.Fragment;

public final class FragmentTransaction {
    private final androidx.fragment.app.FragmentTransaction transaction;

    public FragmentTransaction(androidx.fragment.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd): opcmd 2 replaces, otherwise adds */
    public void a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** hide */
    public void c(Fragment fragment) {
        transaction.hide(fragment);
    }

    /** show */
    public void e(Fragment fragment) {
        transaction.show(fragment);
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
