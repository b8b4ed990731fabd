package q1;

/** Stand-in for the media library's media load data: the track type (b). */
public class b0_2 {

    public int b;
}
