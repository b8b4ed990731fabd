package androidx.media3.exoplayer;

/** Stand-in for the media library's seek parameters: the tolerances before and after, in microseconds. */
public class SeekParameters {

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * Takes negative tolerances, which the media library rejects.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
