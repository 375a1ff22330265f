/*
 * Checks the two local caches on Robolectric's application. ServerLocal turns a stored JSON array
 * into ServerModel objects, and ServerSaved stores and returns the one chosen server. fields()
 * flattens a model into a list in constructor order, so a failed comparison shows which field
 * differs.
 */
package com.renvavio.javavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvavio.javavpn.local.ServerLocal;
import com.renvavio.javavpn.local.ServerSaved;
import com.renvavio.javavpn.model.ServerModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static List<Object> fields(ServerModel model) {
        return Arrays.asList(model.getId(), model.getCode(), model.getName(), model.getIcon(), model.getUsername(),
                model.getPassword(), model.getConfig(), model.getCreated(), model.getExpired(), model.isVip());
    }

    @Test
    public void serverListKeepsEachFieldAndPlaceholderIsEmpty() {
        ServerLocal local = new ServerLocal(app);
        local.save("[{\"id\":\"1\",\"code\":\"DE\",\"name\":\"Germany\",\"icon\":\"de.png\",\"username\":\"u\","
                + "\"password\":\"p\",\"config\":\"client\",\"created\":\"01-01-2026\",\"expired\":\"31-12-2030\",\"vip\":1}]");
        assertEquals(Arrays.asList("1", "DE", "Germany", "de.png", "u", "p", "client", "01-01-2026", "31-12-2030", 1),
                fields(local.getListLocal().get(0)));

        // An array holding one empty object reads back as no servers, not as one blank model.
        // Syncs that fail store this same "[{}]".
        local.save("[{}]");
        assertTrue(local.getListLocal().isEmpty());
    }

    @Test
    public void savedServerComesBackWholeAndReadsNullBeforeSave() {
        ServerSaved saved = new ServerSaved(app);
        // Before any save, every string field reads back as the four-letter text "null", not a
        // Java null, and vip reads 0.
        assertEquals(Arrays.asList("null", "null", "null", "null", "null", "null", "null", "null", "null", 0),
                fields(saved.getConfiguration()));

        List<Object> server = Arrays.asList("2", "SG", "Singapore", "sg.png", "u", "p", "client", "01-01-2026", "31-12-2030", 1);
        saved.save(new ServerModel("2", "SG", "Singapore", "sg.png", "u", "p", "client", "01-01-2026", "31-12-2030", 1));
        assertEquals(server, fields(saved.getConfiguration()));
    }
}
