package f1;

/** Stand-in for the media library's platform media DRM; d is its default provider. */
public class j0_2 {

    public static final j0_2 d = new j0_2();
}
