package f6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the cast framework's session manager: its listeners and the current session (null when none). */
public class r_2 {

    private final List<s_2> listeners = new CopyOnWriteArrayList<>();
    private e_2 session;

    /**
     * Ignores the session type, so the listener hears every session.
     */
    public void a(s_2 listener, Class<? extends q_2> sessionType) {
        listeners.add(listener);
    }

    public void e(s_2 listener, Class<? extends q_2> sessionType) {
        listeners.remove(listener);
    }

    public e_2 c() {
        return session;
    }

    // Starts a session on the stand-in receiver, or ends the current one; the listeners hear each step
    void toggle() {
        if (session == null) {
            e_2 starting = new e_2();
            listeners.forEach(listener -> listener.f(starting));
            starting.connected = true;
            session = starting;
            // The session id is fixed, where the cast framework gives each session its own.
            listeners.forEach(listener -> listener.d(starting, "receiver"));
        } else {
            e_2 ending = session;
            listeners.forEach(listener -> listener.e(ending));
            ending.connected = false;
            session = null;
            listeners.forEach(listener -> listener.a(ending, 0));
        }
    }
}
