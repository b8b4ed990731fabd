package f1;

import java.util.UUID;

/** Stand-in for the media library's DRM callback: answers a key request for a scheme with the licence. */
public interface r0_2 {

    byte[] a(UUID scheme, byte[] request) throws Exception;
}
