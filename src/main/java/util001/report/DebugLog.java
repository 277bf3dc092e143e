/*
 * A static logging switch wraps android.util.Log behind two flags: `releaseBuild`, which starts
 * true, and `loggingEnabled`, which starts false. Its three tags are built once when the class is
 * initialized, by XOR-unpacking int arrays into chars. `out` logs at verbose level only in debug
 * builds, while `info` logs only once enabled and picks its tag from the build flag. The setters
 * can be called in any order, and each call takes effect on the next log call.
 */
package util001.report;

import android.util.Log;

public class DebugLog
{
    /**
     * Because this starts true, `out` stays silent until `setDebugBuild` is called.
     */
    private static boolean releaseBuild = true;
    /**
     * Only `info` checks this flag; `out` ignores it.
     */
    private static boolean loggingEnabled = false;

    /**
     * These are computed once during class initialization, and the flag setters never change them.
     */
    private static String verboseTag = buildVerboseTag();
    private static String debugTag = buildDebugTag();
    private static String releaseTag = buildReleaseTag();

    public static void setReleaseBuild()
    {
        releaseBuild = true;
    }

    public static void setDebugBuild()
    {
        releaseBuild = false;
    }

    public static void disableLogging()
    {
        loggingEnabled = false;
    }

    // Unpacks the tag characters from the XOR-chained int arrays.
    static String buildVerboseTag()
    {
        int[] v = new int[] {1720540541, 135801994, 51375455};
        int[] k = new int[] {163650877, 16520848, 186106290};
        char[] str = new char[9];

        // The last word is unchained against `v[1]` while `v[1]` is still packed, so this step
        // must run before the loop below overwrites `v[1]`.
        v[2] = v[2] ^ v[1] ^ k[2];
        // Only the low byte of the last word is used, filling `str[8]`, the ninth of nine chars.
        for (int i = 0; i < 1; i++) {
            str[8+i] = (char) (v[2] >> 8*i & 0xff);
        }
        // This runs once with i=1, filling `str[4..7]` low byte first while `v[0]` is still
        // packed.
        for (int i = 1; i > 0; i--) {
            v[i] = v[i] ^ v[i-1] ^ k[i];
            str[i*4+3] = (char) (v[i] >> 24 & 0xff);
            str[i*4+2] = (char) (v[i] >> 16 & 0xff);
            str[i*4+1] = (char) (v[i] >> 8 & 0xff);
            str[i*4+0] = (char) (v[i] >> 0 & 0xff);
        }
        // `v[0]` has no earlier word in the chain, so only its key is removed.
        v[0] = v[0] ^ k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    // Unpacks the tag characters from the XOR-chained int arrays.
    static String buildReleaseTag()
    {
        int[] v = new int[] {2013443833, 317065547, 40656029};
        int[] k = new int[] {174454457, 93637341, 281679288};
        char[] str = new char[11];

        v[2] = v[2] ^ v[1] ^ k[2];
        // The three low bytes fill `str[8..10]` of the eleven chars.
        for (int i = 0; i < 3; i++) {
            str[8+i] = (char) (v[2] >> 8*i & 0xff);
        }
        for (int i = 1; i > 0; i--) {
            v[i] = v[i] ^ v[i-1] ^ k[i];
            str[i*4+3] = (char) (v[i] >> 24 & 0xff);
            str[i*4+2] = (char) (v[i] >> 16 & 0xff);
            str[i*4+1] = (char) (v[i] >> 8 & 0xff);
            str[i*4+0] = (char) (v[i] >> 0 & 0xff);
        }
        v[0] = v[0] ^ k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    // Unpacks the tag characters from the XOR-chained int arrays.
    static String buildDebugTag()
    {
        int[] v = new int[] {2028113226, 1752871906};
        int[] k = new int[] {227409709, 284578264};
        char[] str = new char[7];

        v[1] = v[1] ^ v[0] ^ k[1];
        // The three low bytes fill `str[4..6]` of the seven chars.
        for (int i = 0; i < 3; i++) {
            str[4+i] = (char) (v[1] >> 8*i & 0xff);
        }
        v[0] = v[0] ^ k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    public static void enableLogging()
    {
        loggingEnabled = true;
    }

    public static void out(String value)
    {
        if (!releaseBuild) {
            Log.v(verboseTag, value);
        }
    }

    public static void info(String value)
    {
        if (loggingEnabled) {
            // Enabled logging goes to the release tag or the debug tag depending on the build
            // flag.
            if (releaseBuild) {
                Log.i(releaseTag, value);
            } else {
                Log.i(debugTag, value);
            }
        }
    }
}
