// Stand-in for Kotlin's kotlin.reflect.KDeclarationContainer under its shrunk name j.m.d.
package j.m;

import kotlin.reflect.KDeclarationContainer;

public interface d extends KDeclarationContainer {
}
