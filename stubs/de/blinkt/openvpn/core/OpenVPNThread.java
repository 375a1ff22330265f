/*
 * Stand-in for the OpenVPN library's OpenVPNThread (de.blinkt.openvpn, served nowhere here): stop()
 * ends the pretended tunnel, so the state becomes DISCONNECTED and is broadcast.
 */
package de.blinkt.openvpn.core;

public class OpenVPNThread {

    public static void stop() {
        OpenVPNService.changeState(null, "DISCONNECTED");
    }
}
