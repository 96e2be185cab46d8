// Stand-in for Matisse's R: R.style, the picker's theme (the app's Matisse.Zhihu style).
package com.zhihu.matisse;

public final class R {
    public static final class style {
        public static final int Matisse_Zhihu = com.bralatro.HMAI.R.style.Matisse_Zhihu;
    }
}
