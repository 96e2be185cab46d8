package f.b.k;

/**
 * The app's own helper holder under its shrunk name; each overload is written from its callers.
 */
public final class v {

    // data: DataParse.parse(byte[]) and DevicePresenter's live readings
    /** Bytes to hex text, two upper-case digits a byte separated by single spaces: "40 42 0F 00". */
    public static String a(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}
