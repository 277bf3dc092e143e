package util001.report;

import java.util.TimerTask;

final class PrintTask extends TimerTask {
    @Override
    public void run() {
        ReportScheduler.enabled = true;
        ReportScheduler.status++;
        DebugLog.out(ReportScheduler.getHeaderText()
                + ReportScheduler.status + ReportScheduler.getSeparatorText()
                + AnalyticsBridge.getSessionCount() + ReportScheduler.getFooterText());
        // Once status reaches phase, the session ends, and cancelling the timer stops every
        // further task on it.
        if (ReportScheduler.status >= ReportScheduler.phase) {
            AnalyticsBridge.endSession();
            ReportScheduler.reportTimer.cancel();
        }
    }
}
