package f6;

/** Stand-in for the cast framework's session. */
public class q_2 {
}
