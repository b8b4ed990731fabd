package u0;

/** Stand-in for the media library's video size: width a, height b. */
public class o0_2 {

    public int a;
    public int b;
}
