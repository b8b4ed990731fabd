package u0;

/** Stand-in for the media library's playback error: its code (field i) and the code's name (a()). */
public class a0_2 extends Exception {

    public final int i;

    public a0_2(int errorCode, String message) {
        super(message);
        i = errorCode;
    }

    public String a() {
        return switch (i) {
            case 2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
            case 6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
            // Other codes just give their number, unlike the media library's full naming.
            default -> "ERROR_CODE_" + i;
        };
    }
}
