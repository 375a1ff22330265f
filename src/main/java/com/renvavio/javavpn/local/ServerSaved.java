/*
 * Keeps a single selected server in its own preferences file, one key per ServerModel field. save
 * overwrites all ten values at once, and getConfiguration rebuilds a ServerModel from them. Before
 * the first save, every string comes back as the literal text "null" and vip as 0.
 */
package com.renvavio.javavpn.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvavio.javavpn.model.ServerModel;

public class ServerSaved {
    private static final String APP_PREFS_NAME = "ZPN-SERVER-PREF";

    private static final String id = "id";
    private static final String code = "code";
    private static final String name = "name";
    private static final String icon = "icon";
    private static final String username = "username";
    private static final String password = "password";
    private static final String config = "config";
    private static final String created = "created";
    private static final String expired = "expired";
    private static final String vip = "vip";

    // Shared Preference
    private final SharedPreferences shared;
    /**
     * One editor is created per instance and reused; each save queues ten puts and commits them
     * together with one asynchronous apply.
     */
    private final SharedPreferences.Editor sharedEditor;

    public ServerSaved(Context context) {
        shared = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
        sharedEditor = shared.edit();

    }

    public void save(ServerModel serverModel) {

        // put string all
        sharedEditor.putString(id, serverModel.getId());
        sharedEditor.putString(code, serverModel.getCode());
        sharedEditor.putString(name, serverModel.getName());
        sharedEditor.putString(icon, serverModel.getIcon());
        sharedEditor.putString(username, serverModel.getUsername());
        sharedEditor.putString(password, serverModel.getPassword());
        sharedEditor.putString(config, serverModel.getConfig());
        sharedEditor.putString(created, serverModel.getCreated());
        sharedEditor.putString(expired, serverModel.getExpired());
        // vip is stored as an int, matching the int that isVip returns and the getInt read below.
        sharedEditor.putInt(vip, serverModel.isVip());

        sharedEditor.apply();
    }

    /**
     * Reads from the same preferences file, so a value saved with apply is visible here at once,
     * even before the disk write finishes.
     */
    public ServerModel getConfiguration() {
        // get all

        return new ServerModel(
                shared.getString(id, "null"),
                shared.getString(code, "null"),
                shared.getString(name, "null"),
                shared.getString(icon, "null"),
                shared.getString(username, "null"),
                shared.getString(password, "null"),
                shared.getString(config, "null"),
                shared.getString(created, "null"),
                shared.getString(expired, "null"),
                shared.getInt(vip, 0)
        );
    }

}
