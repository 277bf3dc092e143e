package util001.report;

class ValueTracker {
    final ReportStore store;
    int current;
    int previous;
    boolean changed;
    int changeCount;
    String lastLabel;

    /**
     * current starts at 0, so a first update with 0 counts as no change.
     */
    ValueTracker(ReportStore store) {
        this.store = store;
        this.current = 0;
        this.previous = 0;
        this.changed = false;
        this.changeCount = ReportStore.mixChangeCountInit(453134608, 1363688644);
        this.lastLabel = null;
    }

    /**
     * changed reflects only this call, and previous is overwritten even when the value repeats.
     */
    final void update(int newValue, String label) {
        if (newValue != current) {
            changed = true;
            changeCount++;
        } else {
            changed = false;
        }
        previous = current;
        current = newValue;
        lastLabel = label;
    }
}
