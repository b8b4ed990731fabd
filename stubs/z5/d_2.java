package z5;

/** Stand-in for the ad SDK's rewarded ad load callback: a failed, b loaded. */
public abstract class d_2 {

    public abstract void a(e5.m_2 error);

    public abstract void b(Object ad);
}
