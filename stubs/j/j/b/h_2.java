// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReference under its shrunk name j.j.b.h_2: field b is
// the receiver; b() is getOwner, a() getName, c() getSignature, which subclasses override.
package j.j.b;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public abstract class h_2 extends FunctionReference {
    protected final Object b;

    public h_2(int arity, Object receiver) {
        super(arity, receiver);
        this.b = receiver;
    }

    public abstract j.m.d b();

    public abstract String a();

    public abstract String c();

    @Override
    public KDeclarationContainer getOwner() {
        return b();
    }

    @Override
    public String getName() {
        return a();
    }

    @Override
    public String getSignature() {
        return c();
    }
}
