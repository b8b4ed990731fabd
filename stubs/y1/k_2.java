package y1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media library's extractors factory: the flags it is given, as given. */
public class k_2 {

    public final List<Integer> flags = new ArrayList<>();

    public k_2 o(int flag) {
        flags.add(flag);
        return this;
    }
}
