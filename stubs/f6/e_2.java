package f6;

/** Stand-in for the cast framework's cast session: c() tells whether it is connected. */
public class e_2 extends q_2 {

    boolean connected;

    public boolean c() {
        return connected;
    }
}
