package e5;

/** Stand-in for the ad SDK's ad request; a_2 builds it. */
public class g_2 {

    public static class a_2 {
        public g_2 k() {
            return new g_2();
        }
    }
}
