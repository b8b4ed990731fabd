/*
 * Encodes a licence string as UTF-8 bytes once, in the constructor, and returns those same bytes
 * from every call to a, whatever scheme or request it is given.
 */
package de.fenrito.m3uiptv;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The app's DRM callback: answers key requests with the local ClearKey licence that ClearKeyManager made. */
public class LocalDrmCallback implements f1.r0_2 {

    private final byte[] licence;
    /**
     * Stored by setDataSourceFactory; nothing in this class reads it.
     */
    public z0.g_2.a_2 dataSourceFactory;

    public LocalDrmCallback(String licence) {
        this.licence = licence.getBytes(StandardCharsets.UTF_8);
    }

    public void setDataSourceFactory(z0.g_2.a_2 factory) {
        dataSourceFactory = factory;
    }

    @Override
    public byte[] a(UUID scheme, byte[] request) {
        return licence;
    }
}
