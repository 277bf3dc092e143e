/*
 * Runs a real session from start to end with a counting analytics adapter in a debug build. It
 * requires exactly one eventName event, status equal to phase after exactly phase status lines, a
 * cancelled timer, and the probe's 0x3030 left in the store's tracker.
 */
package util001.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util001.report.logadapter.FirebaseAnalyticsBase;

@RunWith(RobolectricTestRunner.class)
public class ReportSchedulerTest {
    @After
    public void tearDown() {
        AnalyticsBridge.analytics = null;
        DebugLog.setReleaseBuild();
    }

    @Test
    public void statusLinesRunToPhaseThenTheSessionEndsOnce() throws Exception {
        // Copy-on-write because the timer thread adds events while the test thread reads the list.
        List<String> events = new CopyOnWriteArrayList<>();
        CountDownLatch ended = new CountDownLatch(1);
        AnalyticsBridge.analytics = new FirebaseAnalyticsBase() {
            @Override
            public void logEvent(String name, Bundle params) {
                events.add(name);
                ended.countDown();
            }
        };
        DebugLog.setDebugBuild();
        // status is static and keeps its value from any earlier session, so it is reset before
        // start.
        ReportScheduler.status = 0;

        ReportScheduler.start();
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // Two more periods give any extra status line or event time to appear before the counts
        // are checked.
        Thread.sleep(2 * ReportScheduler.period);

        assertEquals(ReportScheduler.phase, ReportScheduler.status);
        assertEquals(List.of(AnalyticsBridge.eventName), events);
        // Timer.schedule throws IllegalStateException once the timer is cancelled, which shows the
        // session stopped it.
        assertThrows(IllegalStateException.class,
                () -> ReportScheduler.reportTimer.schedule(new ProbeTask(), 0));
        // Only verbose lines that begin with the header text are counted, so other verbose output
        // does not change the total.
        long lines = ShadowLog.getLogsForTag(DebugLog.buildVerboseTag()).stream()
                .filter(log -> log.type == Log.VERBOSE && log.msg.startsWith(ReportScheduler.getHeaderText()))
                .count();
        assertEquals(ReportScheduler.phase, lines);
        assertEquals(0x3030, ReportStore.instance.tracker.current);
    }
}
