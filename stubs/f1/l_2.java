package f1;

import java.util.function.Function;

import u0.t_2;

/**
 * Stand-in for the media library's DRM session manager provider, given to the default media source factory with
 * the HTTP data source factory for licence requests. The app plays DRM through its own managers, so it gives none.
 */
public class l_2 implements Function<t_2, h_2> {

    public z0.r_2 dataSourceFactory;

    public void c(z0.r_2 factory) {
        dataSourceFactory = factory;
    }

    @Override
    public h_2 apply(t_2 item) {
        // Always null, where the media library's provider builds a session manager for items with
        // DRM settings.
        return null;
    }
}
