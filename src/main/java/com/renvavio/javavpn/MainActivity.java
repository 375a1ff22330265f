/*
 * The screen builds its UI in onCreate, loads the saved server, starts a 4-second public-IP poll
 * and tries to connect at once if a server is saved. A click on the connect button goes through
 * prepareVpn, which may first ask the system for VPN consent; the answer returns in
 * onActivityResult under request 1 and then reaches startVpn. Service state and traffic arrive
 * through the local "connectionState" broadcast, which is only received between onResume and
 * onPause. These broadcasts feed setStatus and the status labels. A server picked on the selection
 * screen returns under request 300 with result 303, which reloads the server and reconnects.
 */
package com.renvavio.javavpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvavio.javavpn.databinding.ActivityMainBinding;
import com.renvavio.javavpn.helper.CheckInternetConnection;
import com.renvavio.javavpn.local.ServerSaved;
import com.renvavio.javavpn.model.ServerModel;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: shows the saved server, toggles the OpenVPN connection and polls the public IP.
 * vpnStarted follows the last state seen and decides whether a click connects or disconnects.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    private boolean vpnStarted = false;
    private ServerModel modelServer;
    private ServerSaved mSaved;
    private CheckInternetConnection connection;
    private final OpenVPNThread vpnThread = new OpenVPNThread();
    private final OpenVPNService vpnService = new OpenVPNService();
    /**
     * There is one timer for the life of the activity; cekIp schedules on it and onDestroy cancels
     * it, after which it cannot be scheduled again.
     */
    private final Timer ipTimer = new Timer();

    private LinearLayout line1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initializeClick attaches listeners, and line1 must be
        // found before initializeLogic adds the banner to it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        line1 = findViewById(R.id.line1);
        initializeLogic();
        initializeClick();
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // State and traffic are handled in separate try blocks, so a failure in setStatus
            // still lets the traffic labels update.
            try {
                setStatus(intent.getStringExtra("state"));
            } catch (Exception e) {
                // Just catch the exception and continue
            }

            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing extras fall back to zero values; with no byte extras at all, the traffic
                // label reads "0 KB - 0 KB".
                if (duration == null) duration = "00:00:00";
                if (lastPacketReceive == null) lastPacketReceive = "0";
                if (byteIn == null) byteIn = "0 KB";
                if (byteOut == null) byteOut = "0 KB";

                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        // The receiver is registered in onResume and removed in onPause, so broadcasts sent while
        // the screen is not in the foreground are not seen here.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        // mSaved is created in onCreate, so it is set by the time onStop runs; only the null model
        // is guarded.
        if (modelServer != null) mSaved.save(modelServer);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Without this cancel, the timer thread would keep posting getIP to a destroyed activity.
        ipTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 1 is the system VPN consent screen that prepareVpn launches; only RESULT_OK goes
        // on to start the tunnel.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startVpn();
            } else {
                Toast.makeText(getApplicationContext(), "VPN PERMISSION DENIED " + "BECAUSE YOU CANNOT ACCEPT PERMISSION!!",
                        Toast.LENGTH_LONG).show();

            }
        }
        // Request 300 is the server selection screen; any result other than 303, such as leaving
        // with the back button, changes nothing.
        if (requestCode == 300) {
            if (resultCode == 303) {
                loadConfigurationVpn();
                startAutomaticallyVpn();
            }
        }
    }

    private void initializeLogic() {
        StartAppSDK.setTestAdsEnabled(false);
        Banner startBanner = new Banner(this);
        ViewGroup.LayoutParams bannerParameters = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Default width
                ViewGroup.LayoutParams.WRAP_CONTENT  // Default height
        );
        startBanner.setLayoutParams(bannerParameters);
        line1.addView(startBanner);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        // mSaved must be created before loadConfigurationVpn reads from it, and that call sets the
        // modelServer that startAutomaticallyVpn checks.
        mSaved = new ServerSaved(getApplicationContext());
        connection = new CheckInternetConnection();


        loadConfigurationVpn();
        // check ip timer
        cekIp();
        // auto start vpn if exist
        startAutomaticallyVpn();
    }

    private void initializeClick() {
        binding.actionSelectCountry.setOnClickListener(view -> {
            startActivityForResult(new Intent(getApplicationContext(), SelectServerActivity.class), 300);
        });


        binding.actionConnectVpn.setOnClickListener(view -> {

            // The configuration is read again from ServerSaved on every click, and a config equal
            // to "NULL" in any letter case means no server is chosen.
            modelServer = mSaved.getConfiguration();

            if (!modelServer.getConfig().equalsIgnoreCase("NULL")) {
                if (vpnStarted) {
                    stopVpn();
                } else {
                    modelServer = mSaved.getConfiguration();
                    prepareVpn();
                }
            } else Toast.makeText(getApplicationContext(), getString(R.string.no_server), Toast.LENGTH_LONG).show();
        });
    }


    private void loadConfigurationVpn() {
        modelServer = mSaved.getConfiguration();
        // A name equal to "NULL" shows the select-country prompt and loads no flag icon.
        if (!modelServer.getName().equalsIgnoreCase("NULL")) {
            binding.countryNow.setText(modelServer.getName());
            Glide.with(getApplicationContext()).load(modelServer.getIcon())
                    .placeholder(R.drawable.app_icon_debug_mode).into(binding.flags);
        } else {
            binding.countryNow.setText(R.string.select_country);
        }
    }


    private void getIP() {
        String urls = "http://ip-api.com/json/";
        AndroidNetworking.get(urls)
                .setTag("ipcek")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String ips = object.getString("query");
                            binding.fillStatusIpVpn.setText(ips.toUpperCase());
                        } catch (JSONException e) {
                            // none response
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        binding.fillStatusIpVpn.setText("0.0.0.0");
                    }
                });
    }

    private void cekIp() {
        // The task fires at once and then every 4000 ms. Each run is posted to the UI thread so
        // that getIP starts from, and writes views on, the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getIP();
                    }
                });
            }
        };
        ipTimer.scheduleAtFixedRate(task, 0L, 4000L);
    }

    private void startAutomaticallyVpn() {
        // This runs only when a model exists, its config is not exactly "null" and nothing is
        // marked started; the config is then re-read before preparing.
        if (modelServer != null) if (!modelServer.getConfig().equals("null")) if (!vpnStarted) {
            modelServer = mSaved.getConfiguration();
            prepareVpn();
        }
    }

    public void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        // The lastPacketReceive value is passed in but is not shown.
        binding.fillStatusNetDuration.setText(duration);
        binding.fillBitNow.setText(byteIn + " - " + byteOut);
    }

    public boolean getInternetStatus() {
        // prepareVpn relies on this check; when it returns false, the click does nothing and shows
        // no message.
        return connection.netCheck(getApplicationContext());
    }

    public void isServiceRunning() {
        setStatus(OpenVPNService.getStatus());
    }

    /**
     * Maps service state names to the button label and vpnStarted. WAIT, AUTH and RECONNECTING
     * count as started, so a click during them stops the attempt. Unknown values leave both
     * unchanged, including the "CONNECTING..." passed by startVpn.
     */
    public void setStatus(String connectionState) {
        // A null state, as from a broadcast without the "state" extra, is ignored.
        if (connectionState != null) switch (connectionState) {
            case "DISCONNECTED":
                setTypeVPN(getString(R.string.connect));
                vpnStarted = false;
                OpenVPNService.setDefaultStatus();
                break;
            case "CONNECTED":
                vpnStarted = true;
                setTypeVPN(getString(R.string.disconnect));
                break;
            case "WAIT":
                vpnStarted = true;
                setTypeVPN(getString(R.string.connecting));
                break;
            case "AUTH":
                vpnStarted = true;
                setTypeVPN("AUTHENTICATING...");
                break;
            case "NONETWORK":
                vpnStarted = false;
                setTypeVPN(getString(R.string.connect));
                break;
            case "RECONNECTING":
                vpnStarted = true;
                setTypeVPN("RE-CONNECTING...");
                break;
        }
    }

    private void setTypeVPN(String status) {
        binding.actionConnectVpn.setText(status);
    }

    /**
     * This acts as a toggle: if a connection is already marked started, it stops instead.
     * VpnService.prepare returns null once consent has been given, so the tunnel starts directly;
     * otherwise the consent screen opens under request 1. The label changes to CONNECTING before
     * either path.
     */
    private void prepareVpn() {
        if (!vpnStarted) {
            if (getInternetStatus()) {
                Intent intent = VpnService.prepare(getApplicationContext());
                setTypeVPN("CONNECTING...");
                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else startVpn();
            }
        } else stopVpn();
    }

    /**
     * OpenVPNThread.stop is static. If it throws, vpnStarted and the label stay as they were and
     * false is returned, although the callers shown ignore the result.
     */
    public boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            setTypeVPN("CONNECT");
            vpnStarted = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startVpn() {

        // Reloading refreshes both modelServer and the visible server name before its config, name
        // and credentials go to OpenVpnApi.
        loadConfigurationVpn();

        if (modelServer != null) try {
            OpenVpnApi.startVpn(getApplicationContext(), modelServer.getConfig(), modelServer.getName(), modelServer.getUsername(), modelServer.getPassword());
            setStatus("CONNECTING...");
        } catch (RemoteException e) {
            // On a RemoteException, the flag and the button label are reset so the next click
            // tries to connect again.
            vpnStarted = false;
            setTypeVPN("CONNECT");
            Toast.makeText(getApplicationContext(), "Failed connected : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
