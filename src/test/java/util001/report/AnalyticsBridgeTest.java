/*
 * Tests AnalyticsBridge through its static calls: user properties reach the shared Firebase
 * client, the default event goes to the handed-in analytics or is logged as absent, counters count
 * and reset, and setContext keeps its first non-null context. The bridge's fields are static, so
 * tearDown clears analytics and returns DebugLog to a release build, which keeps one test from
 * leaking into another.
 */
package util001.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import util001.report.logadapter.FirebaseAnalyticsBase;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    @After
    public void tearDown() {
        AnalyticsBridge.analytics = null;
        DebugLog.setReleaseBuild();
    }

    @Test
    public void userPropertiesReachTheAnalyticsClient() {
        AnalyticsBridge.setContext(RuntimeEnvironment.getApplication());
        AnalyticsBridge.setUserProperty("level", "7");
        AnalyticsBridge.setUserProperty("mode", "hard");

        // getInstance hands back one shared client, so this is the object that setUserProperty
        // wrote to.
        FirebaseAnalytics client = FirebaseAnalytics.getInstance(AnalyticsBridge.appContext);
        assertEquals("7", client.userProperties.get("level"));
        assertEquals("hard", client.userProperties.get("mode"));
    }

    @Test
    public void defaultEventGoesToTheHandedInAnalyticsOrLogsItsAbsence() {
        List<String> events = new ArrayList<>();
        AnalyticsBridge.analytics = new FirebaseAnalyticsBase() {
            @Override
            public void logEvent(String name, Bundle params) {
                events.add(name);
            }
        };
        AnalyticsBridge.logDefaultEvent();
        // A single entry named eventName shows that logDefaultEvent called the adapter exactly
        // once.
        assertEquals(List.of(AnalyticsBridge.eventName), events);

        AnalyticsBridge.analytics = null;
        // The message about missing analytics is written at verbose level, which needs a debug
        // build.
        DebugLog.setDebugBuild();
        AnalyticsBridge.logDefaultEvent();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(DebugLog.buildVerboseTag());
        // The newest verbose entry must be the no-analytics message and the event list must still
        // hold one entry, so a null analytics is logged rather than called.
        assertEquals(AnalyticsBridge.decodeNoAnalyticsMessage(), logs.get(logs.size() - 1).msg);
        assertEquals(1, events.size());
    }

    @Test
    public void countersCountAndReset() {
        // Both counts are compared with the values read right after a reset, so the test holds
        // whatever value a reset leaves.
        AnalyticsBridge.resetCounters();
        int sessions = AnalyticsBridge.getSessionCount();
        int events = AnalyticsBridge.getEventCount();

        AnalyticsBridge.incrementSessionCount();
        AnalyticsBridge.incrementEventCount();
        AnalyticsBridge.incrementEventCount();
        assertEquals(sessions + 1, AnalyticsBridge.getSessionCount());
        assertEquals(events + 2, AnalyticsBridge.getEventCount());

        AnalyticsBridge.resetCounters();
        assertEquals(sessions, AnalyticsBridge.getSessionCount());
        assertEquals(events, AnalyticsBridge.getEventCount());
    }

    @Test
    public void firstNonNullContextWins() {
        Context saved = AnalyticsBridge.appContext;
        // Cleared so that setContext sees no earlier context; the saved one is put back at the
        // end.
        AnalyticsBridge.appContext = null;
        Context first = new ContextWrapper(RuntimeEnvironment.getApplication());

        // A null argument is ignored and the field stays null.
        AnalyticsBridge.setContext(null);
        assertNull(AnalyticsBridge.appContext);
        AnalyticsBridge.setContext(first);
        // A second non-null context does not replace the first; assertSame checks identity, not
        // equality.
        AnalyticsBridge.setContext(RuntimeEnvironment.getApplication());
        assertSame(first, AnalyticsBridge.appContext);

        AnalyticsBridge.appContext = saved;
    }
}
