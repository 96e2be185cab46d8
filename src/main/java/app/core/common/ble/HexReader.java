/*
 * Picks single fields out of a space-separated hex string, splitting it again on every call, and
 * joins two fields into a signed 16-bit word.
 */
package app.core.common.ble;

/**
 * Reads fields of a device frame given as spaced hex text ("AA 55 01 FD ..."), the text AppHelpers.toHexString(byte[])
 * makes. Positions are 1-based field numbers, as DataParse writes them.
 */
public final class HexReader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The byte at field pos, signed (-128..127). */
        public short readByte(String hex, int pos) {
            // Field 1 is index 0; "FD" parses to 253, and the byte cast makes it -3.
            return (byte) Integer.parseInt(hex.split(" ")[pos - 1], 16);
        }

        /** A signed 16-bit word: the byte at hiPos is the high byte, the one at loPos the low byte. */
        public short readWord(String hex, int hiPos, int loPos) {
            // The low byte is masked so its sign bits do not spill into the high byte: high 0x01
            // and low 0xFD give 0x01FD = 509, and high 0xFF gives -3.
            return (short) (readByte(hex, hiPos) << 8 | readByte(hex, loPos) & 0xFF);
        }
    }
}
