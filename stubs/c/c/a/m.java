// Stand-in for Glide's TransitionOptions under its shrunk name c.c.a.m (a superclass only: this
// loader shows results without transitions).
package c.c.a;

public abstract class m<CHILD extends m<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
}
