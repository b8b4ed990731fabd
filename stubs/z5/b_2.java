package z5;

/** Stand-in for the ad SDK's reward. */
public class b_2 {
}
