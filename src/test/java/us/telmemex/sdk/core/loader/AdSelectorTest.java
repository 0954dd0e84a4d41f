/*
 * Runs AdLoader.AdSelector on Robolectric's main looper with real AdColony and StartApp adapters
 * and a stub network. It checks which networks load, failover after a failed load, the timer
 * giving up, and the loader reporting a no fill. AdColony.failLoads is a static switch that makes
 * AdColony loads fail; tearDown resets it so that later tests are not affected. Time passes only
 * when idle advances the main looper, so each step's seconds line up with the timer and loader
 * timeouts. Outcomes are read from the log lines EventBus writes for posted requests.
 */
package us.telmemex.sdk.core.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.adapters.AdColonyAdapter;
import us.telmemex.sdk.adapters.AdNetworkAdapter;
import us.telmemex.sdk.adapters.StartAppAdapter;
import us.telmemex.sdk.core.ActivityTracker;
import us.telmemex.sdk.core.connectivity.NetworkMonitor;
import us.telmemex.sdk.core.event.EventBus;
import us.telmemex.sdk.model.AdConfig;
import us.telmemex.sdk.model.AdType;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {
    /**
     * Sets only AdColony (app and zone) and StartApp; the other five fields are null.
     */
    private static final AdConfig ADCOLONY_AND_STARTAPP =
            new AdConfig("colony-app", "colony-zone", null, null, null, "startapp-app", null, null);

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdColony.failLoads = false;
    }

    private AdLoader.AdSelector selector(AdNetworkAdapter... adapters) {
        return selector(new AdTimer(30000, 500), new AdLoader(10000), adapters);
    }

    private AdLoader.AdSelector selector(AdTimer timer, AdLoader loader, AdNetworkAdapter... adapters) {
        // Each selector gets a new EventBus with no API client, so requests are only logged and
        // never uploaded.
        return new AdLoader.AdSelector(timer, loader, new EventBus(),
                new NetworkMonitor(activity), new ActivityTracker(activity), Arrays.asList(adapters));
    }

    /**
     * Runs the main-looper tasks due within the given seconds and advances the clock; posted
     * delays elapse only here.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Joins every EventBus log line, one per posted request, so a test can search for IMPRESSION
     * or NO_FILL.
     */
    private static String posted() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void preloadsOnlyTheNetworksThatTheConfigNames() {
        AdColonyAdapter adColony = new AdColonyAdapter();
        StartAppAdapter startApp = new StartAppAdapter();
        AdLoader.AdSelector selector = selector(adColony, startApp);

        // Only StartApp's ID is set, so AdColony must never be loaded.
        selector.loadAds(new AdConfig(null, null, null, null, null, "startapp-app", null, null));
        selector.showIfReady();
        // Nothing is ready until the looper runs, which shows that loading finishes
        // asynchronously.
        assertFalse(selector.hasReadyAd());
        idle(1);

        assertTrue(startApp.isReady());
        assertFalse(adColony.isReady());
        assertTrue(selector.hasReadyAd());
    }

    @Test
    public void aNetworkWhoseLoadFailsIsLeftForAnother() {
        AdColony.failLoads = true;
        // The first network is picked at random: each round fails over when AdColony comes first.
        for (int round = 0; round < 8; round++) {
            AdColonyAdapter adColony = new AdColonyAdapter();
            StartAppAdapter startApp = new StartAppAdapter();
            AdLoader.AdSelector selector = selector(adColony, startApp);
            selector.loadAds(ADCOLONY_AND_STARTAPP);
            selector.showIfReady();
            idle(1);

            assertTrue(startApp.isReady());
            assertFalse(adColony.isReady());
        }
    }

    @Test
    public void aLoadThatOutlastsTheTimersTimeoutIsGivenUp() {
        // With a 2000 ms timeout, the timer is still busy after 1 second and done once 3 seconds
        // have passed.
        AdTimer timer = new AdTimer(2000, 500);
        // SilentAdapter(false) never reports a load, so only the timer's timeout ends the attempt.
        AdLoader.AdSelector selector = selector(timer, new AdLoader(10000), new SilentAdapter(false));
        selector.loadAds(ADCOLONY_AND_STARTAPP);
        selector.showIfReady();
        idle(1);
        assertTrue(timer.isBusy());

        idle(2);
        assertFalse(timer.isBusy());
    }

    @Test
    public void showNextShowsTheReadyAdAndReportsItsImpression() {
        StartAppAdapter startApp = new StartAppAdapter();
        AdLoader.AdSelector selector = selector(startApp);
        selector.loadAds(ADCOLONY_AND_STARTAPP);
        selector.showIfReady();
        idle(1);

        selector.showNext();
        idle(1);

        // posted() doubles as the assertion message, so a failing check prints everything that was
        // logged.
        assertTrue(posted(), posted().contains("IMPRESSION"));
        assertFalse(posted(), posted().contains("NO_FILL"));
    }

    @Test
    public void anAdNotShownWithinTheLoadersTimeoutIsReportedAsNoFill() {
        AdLoader.AdSelector selector = selector(new AdTimer(30000, 500), new AdLoader(5000), new SilentAdapter(true));
        selector.loadAds(ADCOLONY_AND_STARTAPP);
        selector.showIfReady();
        idle(1);

        selector.showNext();
        // showNext runs at the 1-second mark, so 4 seconds later the 5000 ms loader timeout has
        // not yet run out.
        idle(4);
        assertFalse(posted(), posted().contains("NO_FILL"));
        // Six seconds after showNext the timeout has passed, and because the stub never reports a
        // show, a NO_FILL is posted.
        idle(2);
        assertTrue(posted(), posted().contains("NO_FILL"));
    }

    /** A network that fills at once, or never, and never reports a show. */
    private static final class SilentAdapter extends AdNetworkAdapter {
        private final boolean loaded;

        SilentAdapter(boolean loaded) {
            this.loaded = loaded;
        }

        @Override
        public void load(Activity activity) {
        }

        @Override
        public void show(Activity activity) {
        }

        @Override
        public boolean isLoaded() {
            // isLoaded reports the fixed value from the constructor. load and show do nothing, so
            // no listener is ever called.
            return loaded;
        }

        @Override
        public boolean matchesConfig(AdConfig config) {
            // Returning true lets the stub load under any configuration, including one that sets
            // no Vungle ID.
            return true;
        }

        @Override
        public AdType getType() {
            return AdType.VUNGLE;
        }
    }
}
