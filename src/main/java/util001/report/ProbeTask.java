package util001.report;

import java.util.TimerTask;

final class ProbeTask extends TimerTask {
    @Override
    public void run() {
        // Runs on the Timer's own thread, not on the thread that scheduled it.
        ReportScheduler.runTick();
    }
}
