package e5;

/** Stand-in for the ad SDK's reward listener. */
public interface p_2 {

    void a(z5.b_2 reward);
}
