package util001.report;

import android.util.Log;

public class DebugLog
{
    /**
     * Defaults stay release mode with logging off until a setter is called.
     */
    private static boolean releaseBuild = true;
    private static boolean loggingEnabled = false;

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
        int[] ChAt = new int[] {1720540541, 135801994, 51375455};
        int[] MaxRange = new int[] {163650877, 16520848, 186106290};
        char[] OutData = new char[9];

        // The last word is XORed with the still-encoded word before it, so it must be unpacked
        // before that word is decoded in place.
        ChAt[2] = ChAt[2] ^ ChAt[1] ^ MaxRange[2];
        for (int i = 0; i < 1; i++) {
            // Only one byte of the last word is used, giving 8 + 1 = 9 chars.
            OutData[8+i] = (char) (ChAt[2] >> 8*i & 0xff);
        }
        for (int i = 1; i > 0; i--) {
            // Runs from high index down so each word is chained against its neighbour's encoded
            // value, not the decoded one.
            ChAt[i] = ChAt[i] ^ ChAt[i-1] ^ MaxRange[i];
            OutData[i*4+3] = (char) (ChAt[i] >> 24 & 0xff);
            OutData[i*4+2] = (char) (ChAt[i] >> 16 & 0xff);
            OutData[i*4+1] = (char) (ChAt[i] >> 8 & 0xff);
            // Bytes go out low byte first: bits 0–7 fill the first char of each four-char group.
            OutData[i*4+0] = (char) (ChAt[i] >> 0 & 0xff);
        }
        ChAt[0] = ChAt[0] ^ MaxRange[0];
        OutData[3] = (char) (ChAt[0] >> 24 & 0xff);
        OutData[2] = (char) (ChAt[0] >> 16 & 0xff);
        OutData[1] = (char) (ChAt[0] >> 8 & 0xff);
        OutData[0] = (char) (ChAt[0] >> 0 & 0xff);

        return new String(OutData);
    }

    // Unpacks the tag characters from the XOR-chained int arrays.
    static String buildReleaseTag()
    {
        int[] ChAt = new int[] {2013443833, 317065547, 40656029};
        int[] MaxRange = new int[] {174454457, 93637341, 281679288};
        char[] OutData = new char[11];

        ChAt[2] = ChAt[2] ^ ChAt[1] ^ MaxRange[2];
        // Three bytes of the last word are used here, giving 8 + 3 = 11 chars.
        for (int i = 0; i < 3; i++) {
            OutData[8+i] = (char) (ChAt[2] >> 8*i & 0xff);
        }
        for (int i = 1; i > 0; i--) {
            ChAt[i] = ChAt[i] ^ ChAt[i-1] ^ MaxRange[i];
            OutData[i*4+3] = (char) (ChAt[i] >> 24 & 0xff);
            OutData[i*4+2] = (char) (ChAt[i] >> 16 & 0xff);
            OutData[i*4+1] = (char) (ChAt[i] >> 8 & 0xff);
            OutData[i*4+0] = (char) (ChAt[i] >> 0 & 0xff);
        }
        ChAt[0] = ChAt[0] ^ MaxRange[0];
        OutData[3] = (char) (ChAt[0] >> 24 & 0xff);
        OutData[2] = (char) (ChAt[0] >> 16 & 0xff);
        OutData[1] = (char) (ChAt[0] >> 8 & 0xff);
        OutData[0] = (char) (ChAt[0] >> 0 & 0xff);

        return new String(OutData);
    }

    // Unpacks the tag characters from the XOR-chained int arrays.
    static String buildDebugTag()
    {
        int[] ChAt = new int[] {2028113226, 1752871906};
        int[] MaxRange = new int[] {227409709, 284578264};
        char[] OutData = new char[7];

        ChAt[1] = ChAt[1] ^ ChAt[0] ^ MaxRange[1];
        // With two words, 4 + 3 = 7 chars.
        for (int i = 0; i < 3; i++) {
            OutData[4+i] = (char) (ChAt[1] >> 8*i & 0xff);
        }
        ChAt[0] = ChAt[0] ^ MaxRange[0];
        OutData[3] = (char) (ChAt[0] >> 24 & 0xff);
        OutData[2] = (char) (ChAt[0] >> 16 & 0xff);
        OutData[1] = (char) (ChAt[0] >> 8 & 0xff);
        OutData[0] = (char) (ChAt[0] >> 0 & 0xff);

        return new String(OutData);
    }

    public static void enableLogging()
    {
        loggingEnabled = true;
    }

    public static void out(String value)
    {
        // Depends only on the build flag and ignores loggingEnabled.
        if (!releaseBuild) {
            Log.v(verboseTag, value);
        }
    }

    public static void info(String value)
    {
        if (loggingEnabled) {
            if (releaseBuild) {
                Log.i(releaseTag, value);
            } else {
                Log.i(debugTag, value);
            }
        }
    }
}
