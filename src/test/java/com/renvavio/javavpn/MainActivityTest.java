/*
 * Exercises MainActivity under Robolectric against the local servers. It covers the saved-server
 * label and flag, the public-IP poll, connect and disconnect seen through OpenVPNService's status,
 * refusals without a server, consent or network, the connectionState broadcasts, and the picker
 * round trip. Tunnel status and the VPN consent answer are static, so resetTunnel clears them
 * before each test. Results are read as screen text, toasts and that status.
 */
package com.renvavio.javavpn;

import static com.renvavio.javavpn.LocalServers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvavio.javavpn.local.ServerSaved;
import com.renvavio.javavpn.model.ServerModel;
import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final LocalServers servers = new LocalServers();

    @Before
    public void resetTunnel() {
        // The status is static and would carry over from the previous test. The default is what
        // later reads as DISCONNECTED when nothing connects.
        OpenVPNService.setDefaultStatus();
        // consent given before, unless a test asks for the consent screen
        ShadowVpnService.setPrepareResult(null);
    }

    /**
     * Only id and name vary between tests; the icon is empty and the config has a remote line.
     */
    private static ServerModel server(String id, String name) {
        return new ServerModel(id, "DE", name, "", "user", "pass", "client\nremote vpn.example 1194\n",
                "01-01-2026", "31-12-2030", 0);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs what onCreate posted to the main looper, so the label and any connect at start
     * are done before the test asserts.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsSavedServerOrSelectCountry() throws Exception {
        MainActivity main = start();
        // With nothing saved, the label asks the user to select a country and no flag is set.
        // After a save, a new activity shows the saved name and some flag drawable.
        assertEquals(app.getString(R.string.select_country), text(main, R.id.country_now));
        assertNull(((ImageView) main.findViewById(R.id.flags)).getDrawable());

        new ServerSaved(app).save(server("1", "Germany"));
        main = start();
        assertEquals("Germany", text(main, R.id.country_now));
        assertNotNull(((ImageView) main.findViewById(R.id.flags)).getDrawable());
    }

    @Test
    public void showsPublicIpOrFallbackWhenServiceIsDown() throws Exception {
        MainActivity main = start();
        // The poll reaches ApiServer's /json/ through the proxy, and ApiServer echoes the loopback
        // caller, hence 127.0.0.1.
        waitUntil(() -> text(main, R.id.fill_status_ip_vpn).equals("127.0.0.1"));

        // Starting and stopping a server at once leaves a port nobody listens on. With the proxy
        // pointed there the IP lookup fails, and the screen shows 0.0.0.0.
        HttpServer down = LocalServers.answering("");
        down.stop(0);
        System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
        MainActivity offline = start();
        waitUntil(() -> text(offline, R.id.fill_status_ip_vpn).equals("0.0.0.0"));

        // the poll ends with its screen, e.g. when it is recreated on rotation
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Comparing against the thread snapshot taken before setup singles out the new
        // java.util.Timer thread, named Timer-N, that this activity started.
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
        Thread poll = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)).findFirst().get();
        closing.pause().stop().destroy();
        // join waits at most 2 s; isAlive then shows whether destroying the activity ended the
        // poll.
        poll.join(2000);
        assertFalse(poll.isAlive());
    }

    @Test
    public void savedServerConnectsAtStartAndButtonToggles() throws Exception {
        new ServerSaved(app).save(server("1", "Germany"));
        MainActivity main = start();
        // With a server saved, the activity connects at start, so the button already offers
        // Disconnect.
        assertEquals(app.getString(R.string.disconnect), text(main, R.id.action_connect_vpn));
        assertEquals("CONNECTED", OpenVPNService.getStatus());

        // Each click toggles the tunnel. The label changes later on the looper, so the test waits
        // for it.
        main.findViewById(R.id.action_connect_vpn).performClick();
        waitUntil(() -> text(main, R.id.action_connect_vpn).equals(app.getString(R.string.connect)));
        assertEquals("DISCONNECTED", OpenVPNService.getStatus());

        main.findViewById(R.id.action_connect_vpn).performClick();
        waitUntil(() -> text(main, R.id.action_connect_vpn).equals(app.getString(R.string.disconnect)));
    }

    @Test
    public void connectRefusesWithoutServerConsentOrNetwork() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.action_connect_vpn).performClick();
        // Without a saved server, a click only shows the no_server toast.
        assertEquals(app.getString(R.string.no_server), ShadowToast.getTextOfLatestToast());

        new ServerSaved(app).save(server("1", "Germany"));
        // A non-null prepare result means consent is still missing, so the start asks for it with
        // request code 1.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        MainActivity asking = start();
        ShadowActivity.IntentForResult consent = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(1, consent.requestCode);
        // Cancelling gives the denial toast and leaves the tunnel down. A later click asks again,
        // and RESULT_OK connects.
        shadowOf(asking).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertEquals("VPN PERMISSION DENIED BECAUSE YOU CANNOT ACCEPT PERMISSION!!", ShadowToast.getTextOfLatestToast());
        assertEquals("DISCONNECTED", OpenVPNService.getStatus());
        asking.findViewById(R.id.action_connect_vpn).performClick();
        consent = shadowOf(asking).getNextStartedActivityForResult();
        shadowOf(asking).receiveResult(consent.intent, Activity.RESULT_OK, null);
        shadowOf(asking.getMainLooper()).idle();
        assertEquals(app.getString(R.string.disconnect), text(asking, R.id.action_connect_vpn));

        OpenVPNService.setDefaultStatus();
        // With no active network, the activity neither asks for consent nor connects.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = start();
        assertNull(shadowOf(offline).getNextStartedActivityForResult());
        assertEquals("DISCONNECTED", OpenVPNService.getStatus());
    }

    private void broadcast(Intent intent) {
        // Sets the connectionState action on every intent, and idles so the receiver has run
        // before the test asserts.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent.setAction("connectionState"));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void connectionStatesSetLabelStartedFlagAndTraffic() throws Exception {
        new ServerSaved(app).save(server("1", "Germany"));
        MainActivity main = start();

        // WAIT shows the Connecting label, and the duration and traffic extras appear as sent,
        // traffic joined as "byteIn - byteOut".
        broadcast(new Intent().putExtra("state", "WAIT").putExtra("duration", "00:01:05")
                .putExtra("byteIn", "12 KB").putExtra("byteOut", "3 KB"));
        assertEquals(app.getString(R.string.connecting), text(main, R.id.action_connect_vpn));
        assertEquals("00:01:05", text(main, R.id.fill_status_net_duration));
        assertEquals("12 KB - 3 KB", text(main, R.id.fill_bit_now));

        broadcast(new Intent().putExtra("state", "NONETWORK"));
        assertEquals(app.getString(R.string.connect), text(main, R.id.action_connect_vpn));
        // RECONNECTING carries no extras, and afterwards the duration and traffic read as zeros.
        broadcast(new Intent().putExtra("state", "RECONNECTING"));
        assertEquals("RE-CONNECTING...", text(main, R.id.action_connect_vpn));
        assertEquals("00:00:00", text(main, R.id.fill_status_net_duration));
        assertEquals("0 KB - 0 KB", text(main, R.id.fill_bit_now));
        // A click while reconnecting stops the tunnel.
        main.findViewById(R.id.action_connect_vpn).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("DISCONNECTED", OpenVPNService.getStatus());

        // After AUTH and then NONETWORK, a click connects again; the status is CONNECTED right
        // after the click, without idling.
        broadcast(new Intent().putExtra("state", "AUTH"));
        assertEquals("AUTHENTICATING...", text(main, R.id.action_connect_vpn));
        broadcast(new Intent().putExtra("state", "NONETWORK"));
        main.findViewById(R.id.action_connect_vpn).performClick();
        assertEquals("CONNECTED", OpenVPNService.getStatus());
    }

    @Test
    public void pickedServerReloadsAndConnectsAndLeavingSavesIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The picker opens for a result with request code 300. Result code 303 then makes the
        // activity reload the saved server and connect.
        main.findViewById(R.id.action_select_country).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(300, picker.requestCode);
        assertEquals(SelectServerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The result intent carries no server, so the choice is saved first, as the picker does,
        // and the activity reads it from ServerSaved.
        new ServerSaved(app).save(server("2", "Singapore"));
        shadowOf(main).receiveResult(picker.intent, 303, new Intent());
        waitUntil(() -> text(main, R.id.action_connect_vpn).equals(app.getString(R.string.disconnect)));
        assertEquals("Singapore", text(main, R.id.country_now));

        // Leaving the screen writes its current server back, so the Japan entry saved behind its
        // back is replaced by Singapore.
        new ServerSaved(app).save(server("3", "Japan"));
        controller.pause().stop();
        assertEquals("Singapore", new ServerSaved(app).getConfiguration().getName());
    }
}
