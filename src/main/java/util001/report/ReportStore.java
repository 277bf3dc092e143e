/*
 * Holds the single tracker that probe results go to; updateEntry is synchronized on the class, so
 * concurrent calls update the tracker one at a time.
 */
package util001.report;

class ReportStore {
    /**
     * The one store that the probe writes to; its tracker keeps the latest code and label.
     */
    static final ReportStore instance = new ReportStore();

    final ValueTracker tracker = new ValueTracker(this);

    static synchronized void updateEntry(int code, String label) {
        instance.tracker.update(code, label);
    }

    static int mixChangeCountInit(int a, int b) { if (a > b) return a ^ b ^ 0x4a4a75d4; return mixChangeCountInit(b, a); }
}
