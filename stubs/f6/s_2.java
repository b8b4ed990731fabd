/*
 * Declares nine session callbacks, each receiving the session and most an extra code, id or flag.
 */
package f6;

/** Stand-in for the cast framework's session listener. */
public interface s_2 {

    void a(q_2 session, int error);

    void b(q_2 session, int reason);

    void d(q_2 session, String sessionId);

    void e(q_2 session);

    void f(q_2 session);

    void g(q_2 session, String sessionId);

    void h(q_2 session, boolean wasSuspended);

    void i(q_2 session, int error);

    void j(q_2 session, int error);
}
