package u0;

import java.util.UUID;

/** Stand-in for the media library's DRM scheme ids: b common PSSH, c ClearKey, d Widevine, e PlayReady. */
public final class f_2 {

    public static final UUID b = UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b");
    public static final UUID c = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e");
    public static final UUID d = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    public static final UUID e = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95");
}
