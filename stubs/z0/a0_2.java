package z0;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/** Stand-in for the media library's UDP data source: receives one datagram on the URI's port (joining its group). */
public class a0_2 implements g_2 {

    private final int timeoutMs;

    public a0_2(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public InputStream a(Uri uri) throws u0.a0_2 {
        // Only one datagram is read before the socket closes, unlike the library's source, which
        // keeps receiving packets until closed.
        try (MulticastSocket socket = new MulticastSocket(uri.getPort())) {
            InetAddress group = InetAddress.getByName(uri.getHost());
            if (group.isMulticastAddress()) socket.joinGroup(group);
            socket.setSoTimeout(timeoutMs);
            DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
            socket.receive(packet);
            return new ByteArrayInputStream(packet.getData(), 0, packet.getLength());
        } catch (IOException e) {
            throw new u0.a0_2(2001, "UDP: " + e.getMessage());
        }
    }
}
