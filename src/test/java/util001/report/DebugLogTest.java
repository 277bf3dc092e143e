/*
 * Checks DebugLog's two switches. out writes verbose lines only in a debug build, whatever the
 * logging switch says. info writes only while logging is enabled, under the debug or the release
 * tag depending on the build. tearDown returns both switches to release and disabled.
 */
package util001.report;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
    @After
    public void tearDown() {
        DebugLog.setReleaseBuild();
        DebugLog.disableLogging();
    }

    /**
     * Counts captured entries of one priority across all tags.
     */
    private static long count(int type) {
        return ShadowLog.getLogs().stream().filter(log -> log.type == type).count();
    }

    @Test
    public void outWritesOnlyInADebugBuild() {
        DebugLog.setReleaseBuild();
        DebugLog.enableLogging();
        DebugLog.out("hidden");
        // In a release build, enabled logging is not enough for out to write.
        assertEquals(0, count(Log.VERBOSE));

        DebugLog.setDebugBuild();
        DebugLog.disableLogging();
        DebugLog.out("shown");
        // Disabled logging does not stop out in a debug build.
        assertEquals(1, ShadowLog.getLogsForTag(DebugLog.buildVerboseTag()).size());
        assertEquals("shown", ShadowLog.getLogsForTag(DebugLog.buildVerboseTag()).get(0).msg);
    }

    @Test
    public void infoWritesOnlyWhileLoggingIsEnabled() {
        DebugLog.setDebugBuild();
        DebugLog.disableLogging();
        DebugLog.info("hidden");
        assertEquals(0, count(Log.INFO));

        DebugLog.enableLogging();
        DebugLog.info("debug");
        DebugLog.setReleaseBuild();
        DebugLog.info("release");
        // Two info lines: the build switch changes the tag info uses, not whether it writes.
        assertEquals(2, count(Log.INFO));
        assertEquals("debug", ShadowLog.getLogsForTag(DebugLog.buildDebugTag()).get(0).msg);
        assertEquals("release", ShadowLog.getLogsForTag(DebugLog.buildReleaseTag()).get(0).msg);
    }
}
