// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under the name collection.util.i_2: each shrunk
// member calls the real public check that throws the same way.
package collection.util;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {
    }

    /** throwParameterIsNullException */
    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** throwNpe */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
