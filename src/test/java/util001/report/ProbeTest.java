/*
 * Checks how a probe run feeds ReportStore's tracker. A first tick records 0x3030 with the
 * root-path label. A repeat run with the same code leaves changed false and the count unchanged. A
 * new code sent through updateEntry sets changed, adds one to changeCount and moves the old code
 * into previous. The second test shows that a new tracker starts with no changes and no label.
 */
package util001.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probeKeepsItsResultInTheStoresTracker() {
        ValueTracker tracker = ReportStore.instance.tracker;

        // A root path exists on the build machines, so the path check's entry is written.
        ReportScheduler.runTick();
        assertEquals(0x3030, tracker.current);
        assertEquals(SecurityChecker.decodeRootPathLabel(), tracker.lastLabel);
        int changes = tracker.changeCount;

        SecurityChecker.runChecks();
        assertFalse(tracker.changed);
        assertEquals(changes, tracker.changeCount);
        // previous holds the code from before this update, which matches current because nothing
        // changed.
        assertEquals(0x3030, tracker.previous);

        ReportStore.updateEntry(0x3010, "clean");
        assertTrue(tracker.changed);
        assertEquals(changes + 1, tracker.changeCount);
        assertEquals(0x3030, tracker.previous);
        assertEquals("clean", tracker.lastLabel);
    }

    @Test
    public void newTrackerStartsUnchangedAndCountsOnlyNewValues() {
        ValueTracker tracker = new ValueTracker(ReportStore.instance);
        assertEquals(0, tracker.changeCount);
        assertNull(tracker.lastLabel);

        // 0 equals the tracker's starting value, so even a first update with 0 counts as no
        // change.
        tracker.update(0, "zero");
        assertFalse(tracker.changed);
        assertEquals(0, tracker.changeCount);

        tracker.update(5, "five");
        // A repeated value clears changed but still replaces the label.
        tracker.update(5, "again");
        assertFalse(tracker.changed);
        assertEquals(1, tracker.changeCount);
        assertEquals(5, tracker.previous);
        assertEquals("again", tracker.lastLabel);
    }
}
