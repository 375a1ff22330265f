/*
 * Covers start-up: the manifest's launcher picks Welcome or Main by the first-run flag, Welcome's
 * start button clears that flag and opens Main, and the custom Application and the banners are in
 * place. The LocalServers rule keeps any network calls from these screens on local servers.
 */
package com.renvavio.javavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.renvavio.javavpn.application.RenvavioApp;
import com.renvavio.javavpn.local.UserConfiguration;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final LocalServers servers = new LocalServers();

    private static String opened(Activity activity) {
        // getNextStartedActivity gives null if nothing was started, so opened() then fails with a
        // NullPointerException instead of an assertion message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    private static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest rather than naming SplashActivity, so the test
        // follows what the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherOpensWelcomeOnFirstRunAndMainAfter() throws Exception {
        Activity splash = launch();
        assertEquals(WelcomeActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());

        // Clearing the first-run flag makes a fresh launch go to MainActivity.
        new UserConfiguration(RuntimeEnvironment.getApplication()).setFirstTime(false);
        assertEquals(MainActivity.class.getName(), opened(launch()));
    }

    @Test
    public void welcomeStartClearsFirstRunAndOpensMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.mb_start).performClick();

        assertEquals(MainActivity.class.getName(), opened(welcome));
        assertTrue(welcome.isFinishing());
        assertFalse(new UserConfiguration(RuntimeEnvironment.getApplication()).isFirstTime());
    }

    @Test
    public void applicationIsSetUpAndScreensPlaceBanner() {
        // The Robolectric application is the manifest's RenvavioApp class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof RenvavioApp);
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, SelectServerActivity.class}) {
            LinearLayout line1 = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.line1);
            // On both screens the Banner is the first child of line1.
            assertTrue(line1.getChildAt(0) instanceof Banner);
        }
    }
}
