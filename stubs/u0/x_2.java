package u0;

/** Stand-in for the media library's track format: its codecs (k). */
public class x_2 {

    public String k;
}
