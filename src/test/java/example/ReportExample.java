/*
 * Drives the plug-in under Robolectric the way a game would: it wires a Firebase client into the
 * bridge, sets user properties, round-trips a few bytes through BitPermuter, then starts the
 * scheduler.
 */
package example;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util001.report.AnalyticsBridge;
import util001.report.BitPermuter;
import util001.report.DebugLog;
import util001.report.ReportScheduler;
import util001.report.logadapter.FirebaseAnalyticsBase;

/**
 * Does the game's part: sets the plug-in up through its public methods, starts the session and
 * waits for its final event. It asserts nothing; the run prints what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {
    @Test
    public void run() throws InterruptedException {
        // A debug build with logging enabled lets both DebugLog.out and DebugLog.info write, as
        // DebugLogTest shows.
        DebugLog.setDebugBuild();
        DebugLog.enableLogging();
        // Set before the client lookup below, which reads appContext.
        AnalyticsBridge.setContext(RuntimeEnvironment.getApplication());

        CountDownLatch ended = new CountDownLatch(1);
        FirebaseAnalytics client = FirebaseAnalytics.getInstance(AnalyticsBridge.appContext);
        // Forwards each event and releases the latch, so the first event logged ends the wait at
        // the bottom.
        AnalyticsBridge.analytics = new FirebaseAnalyticsBase() {
            @Override
            public void logEvent(String name, Bundle params) {
                client.logEvent(name, params);
                ended.countDown();
            }
        };

        AnalyticsBridge.setUserProperty("player_level", "12");
        AnalyticsBridge.setUserProperty("difficulty", "hard");
        AnalyticsBridge.incrementSessionCount();

        // Sized to one block, as BitPermuterTest does for a full round trip.
        byte[] blob = new byte[BitPermuter.blockSize];
        // -1 and 0 make sure that negative and zero bytes survive the round trip as well as
        // letters.
        byte[] mine = {'s', 'a', 'v', 'e', -1, 0, 42};
        for (int i = 0; i < mine.length; i++) {
            BitPermuter.scrambleInto(blob, i, mine[i]);
        }
        StringBuilder back = new StringBuilder();
        for (int i = 0; i < mine.length; i++) {
            // A byte widens to int in append, so a correct round trip prints 115 97 118 101 -1 0
            // 42.
            back.append(BitPermuter.unscrambleByte(blob, i)).append(' ');
        }
        System.out.println("scrambled bytes read back: " + back);
        // BitPermuterTest expects each of these to equal the value its mix function builds from
        // fixed seeds.
        System.out.println("self checks: " + BitPermuter.selfTest() + " "
                + BitPermuter.verifyIndexRoundTrip() + " " + BitPermuter.verifyValueRoundTrip());

        ReportScheduler.start();
        // await returns false on timeout, so a missing event prints the second message instead of
        // failing the run.
        System.out.println(ended.await(30, TimeUnit.SECONDS)
                ? "session ended with its final event" : "no final event within 30 s");
    }
}
