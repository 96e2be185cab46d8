// Stand-in for Kotlin's kotlin.random.Random under its shrunk name j.k.c_2; the field b_3 is
// Random.Default, whose b(until) is nextInt(until).
package j.k;

import kotlin.random.Random;

public class c_2 {
    public static final c_2 b_3 = new c_2();

    private c_2() {
    }

    /** nextInt(until) */
    public int b(int until) {
        return Random.Default.nextInt(until);
    }
}
