/*
 * Tests SelectServerActivity against the ServerLocal cache and the local API. It covers row
 * styling for the saved server, hiding expired entries, tap to save, the automatic sync on an
 * empty cache, and how each kind of sync reply is stored or reported, including a reply that
 * arrives after the screen was recreated.
 */
package com.renvavio.javavpn;

import static com.renvavio.javavpn.LocalServers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvavio.javavpn.local.ServerLocal;
import com.renvavio.javavpn.local.ServerSaved;
import com.renvavio.javavpn.model.ServerModel;
import com.renvavio.javavpn.router.ConstantRouter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectServerActivityTest {
    /**
     * One cached server, so a sync that keeps the old list leaves size 1, and one that overwrites
     * it leaves another size.
     */
    private static final String ONE_SERVER = "[{\"id\":\"9\",\"code\":\"NL\",\"name\":\"Netherlands\",\"icon\":\"\","
            + "\"username\":\"u\",\"password\":\"p\",\"config\":\"client\",\"created\":\"01-01-2026\","
            + "\"expired\":\"31-12-2030\",\"vip\":0}]";
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final LocalServers servers = new LocalServers();

    /**
     * Measure and layout are forced at 1080x1920 so the RecyclerView binds its rows as children
     * before they are searched by title.
     */
    private static View row(SelectServerActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(R.id.item_base);
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(name)) return item;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Gives the drawable resource id the background was created from, as recorded by Robolectric's
     * shadow.
     */
    private static int background(View item) {
        return shadowOf(item.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsCachedServersOutlinesSavedHidesExpiredAndTapSaves() throws Exception {
        ServerLocal local = new ServerLocal(app);
        local.save(Files.readString(Paths.get(LocalServers.DATA_FILE)));
        ArrayList<ServerModel> servers = local.getListLocal();
        // Stores entry 1 of servers.json as the saved server; the assertions show it is
        // Singapore's row that gets the outline.
        new ServerSaved(app).save(servers.get(1));
        SelectServerActivity activity = Robolectric.buildActivity(SelectServerActivity.class).setup().get();

        assertEquals(R.drawable.corner_alpha_gray_6dp, background(row(activity, "Germany")));
        assertEquals(R.drawable.corner_outline_6dp, background(row(activity, "Singapore")));
        // The expired entry still has a row, but it is GONE; other rows stay VISIBLE.
        assertEquals(View.GONE, row(activity, "United States (expired)").getVisibility());
        assertEquals(View.VISIBLE, row(activity, "Germany").getVisibility());

        // Tapping saves that server (id 1 for Germany in the data file), sets result 303 and
        // finishes.
        row(activity, "Germany").performClick();
        assertEquals("1", new ServerSaved(app).getConfiguration().getId());
        assertEquals(303, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        SelectServerActivity again = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
        again.findViewById(R.id.btn_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyCacheSyncsFromServerAndReloads() throws Exception {
        SelectServerActivity activity = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
        // With an empty cache, the screen syncs at once and shows one fragment while waiting. The
        // fragment is gone once the three servers of servers.json are loaded and cached, Germany
        // first.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("Germany", new ServerLocal(app).getListLocal().get(0).getName());
    }

    /** Each sync answer and what it leaves in the stored list: {reply, toast, stored list size}. */
    @Test
    public void syncAnswersStoreOrKeepTheList() throws Exception {
        // Each row holds the reply body (null means nothing listens), the expected toast (null
        // means any toast), and the list size left in the cache, as text.
        String[][] cases = {
                {"{\"success\": false}", null, "0"},
                {"{\"message\": []}", "Failed to sync data because response from server closed, please try again", "1"},
                {"not json", null, "1"},
                {null, "Failed to connecting server", "1"},
        };
        for (String[] answer : cases) {
            ServerLocal local = new ServerLocal(app);
            local.save(ONE_SERVER);
            ShadowToast.reset();
            HttpServer fixed = LocalServers.answering(answer[0] == null ? "" : answer[0]);
            // Stopping the server before the click makes the connection fail, the case that gives
            // the connecting-failure toast.
            if (answer[0] == null) fixed.stop(0);
            SelectServerActivity activity = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
            activity.findViewById(R.id.btn_sync).performClick();

            // Size 0 means the cache was overwritten with "[{}]". The other cases keep the
            // one-server list and end in a toast.
            if (answer[2].equals("0")) {
                waitUntil(() -> local.load().equals("[{}]"));
            } else {
                waitUntil(() -> ShadowToast.getLatestToast() != null);
                if (answer[1] != null) assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
            }
            assertEquals(Integer.parseInt(answer[2]), local.getListLocal().size());
            fixed.stop(0);
        }

        // a failure that reaches the dialog after its screen was recreated is dropped quietly
        ActivityController<SelectServerActivity> screen = Robolectric.buildActivity(SelectServerActivity.class).setup();
        // A socket that is bound with backlog 2 but never accepts lets the request hang, so the
        // sync is still open when recreate() runs. Closing the socket at the end of the try block
        // then makes that sync fail.
        try (ServerSocket held = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            ConstantRouter.ACCESS_LIST_SERVER = "http://127.0.0.1:" + held.getLocalPort() + "/sync";
            screen.get().findViewById(R.id.btn_sync).performClick();
            screen.recreate();
        }
        // The recreated screen ends with no fragments, so the late failure neither restores nor
        // shows a dialog.
        waitUntil(() -> screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
