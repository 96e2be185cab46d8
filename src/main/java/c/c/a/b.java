package c.c.a;

/**
 * Adds no members. It only binds m's self type to b<TranscodeType>, so chained calls return b.
 */
public final class b<TranscodeType> extends m<b<TranscodeType>, TranscodeType> {

}
