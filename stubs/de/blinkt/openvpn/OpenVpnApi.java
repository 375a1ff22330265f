/*
 * Stand-in for the OpenVPN library's OpenVpnApi (de.blinkt.openvpn, served nowhere here). The
 * tunnel is a device service that can't run here: no tunnel is opened and the profile is not
 * read; the state becomes CONNECTED and is broadcast as the library would.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    public static void startVpn(Context context, String config, String name, String username, String password)
            throws RemoteException {
        OpenVPNService.changeState(context, "CONNECTED");
    }
}
