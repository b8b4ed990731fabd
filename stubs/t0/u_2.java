package t0;

import u0.c0_2;

/** Stand-in for the cast player: the media item it gets is what the receiver plays; it fetches nothing here. */
public class u_2 extends c0_2 {

    public final f6.b_2 castContext;

    public u_2(f6.b_2 castContext) {
        this.castContext = castContext;
    }
}
