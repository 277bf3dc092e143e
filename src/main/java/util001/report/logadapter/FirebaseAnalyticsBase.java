/*
 * Reduces an analytics client to one logEvent call, so that tests or the game can supply any
 * client.
 */
package util001.report.logadapter;

import android.os.Bundle;

/**
 * The analytics object that the game hands in through AnalyticsBridge.analytics.
 */
public abstract class FirebaseAnalyticsBase {
    public abstract void logEvent(String name, Bundle params);
}
