package g1;

/** Stand-in for the media library's HLS extractor factory: the flags and the fallback, as given. */
public class c_2 {

    public final int flags;
    public final boolean exposeCea608WhenMissingDeclarations;

    public c_2(int flags, boolean exposeCea608WhenMissingDeclarations) {
        this.flags = flags;
        this.exposeCea608WhenMissingDeclarations = exposeCea608WhenMissingDeclarations;
    }
}
