package com.renvavio.javavpn.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvavio.javavpn.model.ServerModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches the server list as one JSON array string in private preferences.
 */
public class ServerLocal {
    private static final String APP_PREFS_NAME = "ZPN-LOCAL-SERVER-PREF";
    private static final String KEY_LIST = "ZPN-LIST-SERVER-PREF";

    // Shared Preference
    private final SharedPreferences mLocal;
    private final SharedPreferences.Editor mLocalEditor;

    private final ArrayList<ServerModel> serverLists;

    public ServerLocal(Context context) {
        mLocal = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
        mLocalEditor = mLocal.edit();

        serverLists = new ArrayList<>();
    }

    public String load() {
        // load local json array
        return mLocal.getString(KEY_LIST, "[{}]");
    }

    public void save(String list) {
        // save json array as string
        mLocalEditor.putString(KEY_LIST, list).apply();
    }

    public ArrayList<ServerModel> getListLocal() {
        // The same list instance is returned on every call, so earlier results are emptied and
        // refilled.
        serverLists.clear();

        // parse the stored JSON array into server models
        try {
            // An entry with a missing key or wrong type is skipped, and the servers after it are
            // still read. For "[{}]" the only entry is skipped, giving an empty list.
            JSONArray jsonArray = new JSONArray(load());
            for(int ij = 0; ij < jsonArray.length(); ij++) try {
                JSONObject jsonObject = jsonArray.getJSONObject(ij);

                serverLists.add(new ServerModel(
                        jsonObject.getString("id"),
                        jsonObject.getString("code"),
                        jsonObject.getString("name"),
                        jsonObject.getString("icon"),
                        jsonObject.getString("username"),
                        jsonObject.getString("password"),
                        jsonObject.getString("config"),
                        jsonObject.getString("created"),
                        jsonObject.getString("expired"),
                        jsonObject.getInt("vip")
                ));
            } catch (JSONException je) { /* entry skipped */ }

        } catch (JSONException je) { /* ignored */ }

        return serverLists;
    }

}
