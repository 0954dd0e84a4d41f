package us.telmemex.sdk.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the example host under Robolectric and prints the SDK's log: `mvn -B test -Dtest=ExampleRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExampleHostActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The network part runs off the main thread: wait until it has logged how it ended.
        for (int wait = 0; ShadowLog.getLogsForTag("SdkCore").size() < 2 && wait < 100; wait++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
