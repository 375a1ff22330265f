/*
 * The screen lists the servers stored in ServerLocal in a RecyclerView and offers a refresh dialog
 * to sync them. The dialog opens automatically when the stored list is empty, or when the sync
 * button is pressed. The dialog reports back through the OnFinishSyncListener callback onFinish,
 * which rebuilds the list from local storage. Tapping a server and returning a result are handled
 * by ServerAdapter, which receives this activity.
 */
package com.renvavio.javavpn;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvavio.javavpn.adapter.ServerAdapter;
import com.renvavio.javavpn.databinding.ActivityServerSelectBinding;
import com.renvavio.javavpn.fragment.dialog.ServerRefreshDialog;
import com.renvavio.javavpn.local.ServerLocal;
import com.renvavio.javavpn.model.ServerModel;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class SelectServerActivity extends AppCompatActivity implements ServerRefreshDialog.OnFinishSyncListener {

    private ActivityServerSelectBinding binding;

    private ArrayList<ServerModel> listServerModel = new ArrayList<ServerModel>();
    private ServerLocal mLocal;
    private ServerRefreshDialog mRefresh;

    private LinearLayout line1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityServerSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        line1 = findViewById(R.id.line1);

        initializeLogic();
        initializeClick();
    }

    /**
     * This is the listener callback from ServerRefreshDialog; it re-reads local storage so that
     * newly synced servers appear.
     */
    @Override
    public void onFinish() {
        loadServerLocal();
    }

    private void initializeLogic() {
        Banner bannerBottom = new Banner(this);
        ViewGroup.LayoutParams bannerBottomParameters = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // Default width
                ViewGroup.LayoutParams.WRAP_CONTENT  // Default height
        );
        bannerBottom.setLayoutParams(bannerBottomParameters);
        line1.addView(bannerBottom);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        mRefresh = new ServerRefreshDialog();
        mLocal = new ServerLocal(getApplicationContext());
        // The list must be loaded before cekList runs, or the emptiness check would always see the
        // initial empty list and open the dialog.
        loadServerLocal();
        cekList();
    }

    private void initializeClick() {
        binding.btnSync.setOnClickListener(view -> showRefresh());
        binding.btnBack.setOnClickListener(view -> finish());
    }

    private void cekList() {
        // An empty stored list, as on a first run, opens the refresh dialog at once.
        if (listServerModel != null) if (listServerModel.isEmpty()) showRefresh();
    }

    private void loadServerLocal() {
        listServerModel = mLocal.getListLocal();
        // Each call builds a fresh adapter on the new list, so the notifyDataSetChanged that
        // follows only redraws it.
        binding.recyclerview.setAdapter(new ServerAdapter(this, listServerModel));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if(binding.recyclerview.getAdapter() != null) binding.recyclerview.getAdapter().notifyDataSetChanged();
    }

    private void showRefresh() {
        if (mRefresh != null)
            mRefresh.show(getSupportFragmentManager(), "");
    }
}
