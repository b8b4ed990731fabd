package q1;

/** Stand-in for the media library's progressive media source: its factory takes any bytes. */
public class x0_2 {

    public static class b_2 extends f0_2.a_2 {
        public b_2(z0.g_2.a_2 dataSourceFactory) {
            super(dataSourceFactory, null);
        }
    }
}
