package c.c.a;

// Stand-in for Glide's TransitionOptions under its shrunk name c.c.a.m (a superclass only: this
// loader shows results without transitions).
public abstract class m<CHILD extends m<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
}
