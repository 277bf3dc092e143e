/*
 * Runs the report session on one java.util.Timer: start() schedules the probe at once and then
 * every period milliseconds, and schedules the status-line task one period later at the same rate,
 * so each status line follows a probe.
 */
package util001.report;

import java.util.Timer;

public class ReportScheduler {
    static final long period = 500;

    static boolean enabled = false;
    /**
     * Counts status lines; a session started with this at 0 ends with it equal to phase.
     */
    static int status = 0;
    static int phase = 3;
    static Timer reportTimer;

    /**
     * Starts the session: the probe and the status line run on one timer, which PrintTask
     * cancels once status reaches phase.
     */
    public static void start() {
        reportTimer = new Timer();
        reportTimer.schedule(new ProbeTask(), 0, period);
        reportTimer.schedule(new PrintTask(), period, period);
    }

    static void runTick() {
        SecurityChecker.runChecks();
    }

    static String getHeaderText() {
        return "Report status ";
    }

    static String getSeparatorText() {
        return ", sessions ";
    }

    static String getFooterText() {
        return ".";
    }
}
