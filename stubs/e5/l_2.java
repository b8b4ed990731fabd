package e5;

/** Stand-in for the ad SDK's full-screen callback: a clicked, b dismissed, c failed, d impression, e showed. */
public abstract class l_2 {

    public void a() {}

    public void b() {}

    public void c(b_2 error) {}

    public void d() {}

    public void e() {}
}
