// Stand-in for Matisse's R.style under its shrunk name c.k.a.i_2: the picker's theme.
package c.k.a;

import com.bralatro.HMAI.R;

public final class i_2 {
    public static final int Matisse_Zhihu = R.style.Matisse_Zhihu;
}
