/*
 * Builds a 20-byte device frame: the header bytes AA 55, the type at position 3, then fields
 * written at 1-based positions by chained setters. Positions past 20 throw
 * ArrayIndexOutOfBoundsException. bytes() returns a copy, so a builder can be changed after a
 * frame is taken.
 */
package com.bralatro.pf5.ble.bledata;

/** Writes device frames by the field layout DataParse reads: 1-based positions, words low byte first. */
public final class DataFrames {
    private final byte[] bytes = new byte[20];

    public DataFrames(int type) {
        bytes[0] = (byte) 0xAA;
        bytes[1] = 0x55;
        bytes[2] = (byte) type;
    }

    /** A word in tenths whose low byte is at loPos and high byte at loPos + 1. */
    public DataFrames word(int loPos, double value) {
        // 25.3 becomes 253, written as FD 00; -12.5 becomes -125, whose low 16 bits are written as
        // 83 FF. Values outside the 16-bit range lose their high bits.
        int raw = (int) Math.round(value * 10);
        bytes[loPos - 1] = (byte) raw;
        bytes[loPos] = (byte) (raw >> 8);
        return this;
    }

    /** A little-endian int32 in millionths starting at pos. */
    public DataFrames millionths(int pos, long value) {
        for (int i = 0; i < 4; i++) {
            // Takes byte i of the value, lowest first: 1234567 is 0x0012D687 and is written as 87
            // D6 12 00.
            bytes[pos - 1 + i] = (byte) (value >> (8 * i));
        }
        return this;
    }

    public DataFrames set(int pos, int value) {
        // Only the low 8 bits of value are kept.
        bytes[pos - 1] = (byte) value;
        return this;
    }

    public byte[] bytes() {
        return bytes.clone();
    }
}
