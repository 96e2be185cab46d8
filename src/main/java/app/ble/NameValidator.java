/*
 * Vets names before a rename and sorts incoming notification text into rename replies and frames
 * to skip. All checks run on the decoded Java string, char by char, except the length limit, which
 * is counted in UTF-8 bytes.
 */
package app.ble;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * What the app expects of a device. Its name is one the rename could give it: at most 16 UTF-8 bytes, no
 * quote (the rename command quotes the name) and no control character. One characteristic, the common
 * serial-over-BLE one, notifies the measurement frames and the reply to a rename, and takes the rename
 * command.
 */
public final class NameValidator {
    /** The characteristic whose notifications carry the measurement frames. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** The characteristic the rename command is written to; its reply comes as a notification of it. */
    public static final UUID CHARACTERISTIC_UUID = SERVICE_UUID;
    private static final int MAX_NAME_BYTES = 16;

    private NameValidator() {
    }

    public static boolean isSupported(String name) {
        // Null and blank names are rejected before isValid, which would throw on null. Example:
        // six Chinese characters take 18 UTF-8 bytes and fail, while 16 ASCII letters pass.
        return name != null && !name.trim().isEmpty() && isValid(name)
                && name.getBytes(StandardCharsets.UTF_8).length <= MAX_NAME_BYTES;
    }

    /** A new name: no quote and no control character. */
    public static boolean isValid(String name) {
        return name.indexOf('"') < 0 && !hasControl(name, false);
    }

    /** The name as shown: without surrounding blanks. */
    public static String format(String name) {
        // Null becomes the empty string; normalizeName and displayName return exactly this.
        return name == null ? "" : name.trim();
    }

    public static String normalizeName(String name) {
        return format(name);
    }

    public static String displayName(String name) {
        return format(name);
    }

    /**
     * A rename reply is a line of text; a measurement frame is binary (its type byte is a control
     * character), and is ignored, as is an empty notification.
     */
    public static boolean shouldIgnore(String reply) {
        // U+FFFD is the replacement character a decoder puts in for bytes it can't map, so text
        // decoded from invalid bytes is skipped. Line ends are allowed, so a reply ending in CR LF
        // still counts.
        return reply.trim().isEmpty() || reply.indexOf('\uFFFD') >= 0 || hasControl(reply, true);
    }

    private static boolean hasControl(String text, boolean lineEndsAllowed) {
        for (char c : text.toCharArray()) {
            if (Character.isISOControl(c) && !(lineEndsAllowed && (c == '\r' || c == '\n'))) {
                return true;
            }
        }
        return false;
    }
}
