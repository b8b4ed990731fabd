package z0;

/** Stand-in for the media library's HTTP data source factory type. */
public interface r_2 extends g_2.a_2 {
}
