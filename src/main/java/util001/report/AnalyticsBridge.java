/*
 * Keeps process-wide static state for an analytics layer: an application Context, session and
 * event counters, a FirebaseAnalyticsBase reference, and adapter methods found by reflection. Log
 * text, class names, method names and the event name are rebuilt during class initialization by
 * XOR-unpacking integer arrays into chars, and the counters start from values computed from
 * integer pairs. logDefaultEvent sends one fixed event through the analytics field.
 * setUserProperty sets up the adapter on first use: it loads a class by name, calls that class's
 * static factory with appContext, and invokes a two-String method on the object the factory
 * returns. The factory receives whatever appContext holds at that moment, so calling setContext
 * beforehand is what gives it a non-null Context.
 */
package util001.report;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util001.report.logadapter.FirebaseAnalyticsBase;

/**
 * Every member is static, so all callers in the process share one set of counters, one context and
 * one adapter.
 */
public class AnalyticsBridge {
    /**
     * Read by initAdapter as the factory argument; setContext guards it, but because the field is
     * public, a direct assignment skips that first-wins check.
     */
    public static Context appContext = null;

    /**
     * Static initializers run in textual order, so this counter is set before the String constants
     * further down are decoded.
     */
    private static int sessionCount = decodeSessionCountInit(962727896, 1071094756);

    private static int eventCount = decodeEventCountInit(570834072, 654423284);

    public static int getSessionCount() {
        return sessionCount;
    }

    /**
     * No bound check: past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
     */
    public static void incrementSessionCount() { sessionCount += 1; }

    public static int getEventCount() {
        return eventCount;
    }

    public static void incrementEventCount() { eventCount += 1; }

    /**
     * Uses separate reset pairs with their own masks, so the values after a reset come from those
     * decoders and need not match the starting values.
     */
    public static void resetCounters() {
        eventCount = decodeEventCountReset(115395248, 1663708476);
        sessionCount = decodeSessionCountReset(547532360, 807327564);
    }

    /**
     * The first non-null context wins and later calls are ignored; passing null while the field is
     * still unset leaves it unset, so a later call can still fill it.
     */
    public static void setContext(Context c) {
        if (appContext != null) {
            return;
        }
        appContext = c;
    }

    public static FirebaseAnalyticsBase analytics = null;

    /**
     * Writes a debug line, then sends eventName with an empty Bundle; if analytics is still null,
     * it writes a second message and returns without sending anything.
     */
    public static void logDefaultEvent() {
        DebugLog.out(AnalyticsBridge.decodeEventLogMessage());

        if (analytics == null) {
            DebugLog.out(decodeNoAnalyticsMessage());
            return;
        }
        // A new empty Bundle on each call, so the event carries no parameters.
        Bundle params = new Bundle();
        analytics.logEvent(eventName, params);
    }

    /**
     * Ends the session with its final event.
     */
    public static void endSession() {
        // Shares logDefaultEvent's early return when analytics is null, and leaves both counters
        // unchanged.
        logDefaultEvent();
    }

    /**
     * Together with setPropertyMethod, caches what initAdapter finds; setUserProperty treats a
     * non-null setPropertyMethod as proof that setup succeeded and adapterInstance is usable.
     */
    private static Object adapterInstance = null;
    private static Method setPropertyMethod = null;
    private static Method logEventMethod = null;

    /**
     * These public constants are decoded once, during class initialization, and each one's text
     * depends only on the arrays inside its decoder.
     */
    final public static String firstConstant = AnalyticsBridge.decodeFirstConstant();

    final public static String secondConstant = AnalyticsBridge.decodeSecondConstant();

    final public static String eventName = AnalyticsBridge.decodeEventName();
    final public static String thirdConstant = AnalyticsBridge.decodeThirdConstant();
    final public static String fourthConstant = AnalyticsBridge.decodeFourthConstant();
    /**
     * Passed to Class.forName, so it must be a fully qualified binary class name.
     */
    private static String adapterClassName = AnalyticsBridge.decodeAdapterClassName();

    /**
     * Looked up with getDeclaredMethod and a single Context parameter, so the adapter class must
     * declare this method itself, not inherit it.
     */
    private static String initMethodName = AnalyticsBridge.decodeInitMethodName();
    private static String unusedName = AnalyticsBridge.decodeUnusedName();
    /**
     * Looked up with a (String, String) signature on the runtime class of whatever the factory
     * returns.
     */
    private static String setPropertyMethodName = AnalyticsBridge.decodeSetPropertyMethodName();
    /**
     * Returns at once when the method is already cached; otherwise every call tries again, so a
     * failed setup is retried on the next setUserProperty.
     */
    private static void initAdapter() {
        if (setPropertyMethod != null) {
            return;
        }

        try {
            Class adapterClass = Class.forName(adapterClassName);
            Method initializationMethod = adapterClass.getDeclaredMethod(initMethodName, Context.class);
            // invoke with a null receiver works only when the factory method is static.
            adapterInstance = initializationMethod.invoke(null, appContext);

            // A null factory result leaves setPropertyMethod null, so setUserProperty stays a
            // no-op until a later attempt yields an instance.
            if (adapterInstance ==  null) {
                return;
            }
            // getDeclaredMethod searches only the runtime class itself, so a method inherited from
            // a superclass is not found and ends in NoSuchMethodException.
            setPropertyMethod = adapterInstance.getClass().getDeclaredMethod(
                    setPropertyMethodName, String.class, String.class);
        } catch (InvocationTargetException ite) {
            // An exception thrown inside the factory arrives wrapped in InvocationTargetException;
            // it is logged, its stack trace is printed only when the cause is an
            // IllegalAccessException, and any other cause is dropped after the log line.
            Throwable cause = ite.getCause();
            DebugLog.out(AnalyticsBridge.decodeInitErrorMessage());
            if (cause instanceof IllegalAccessException) {
                try {
                    throw cause;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (ClassNotFoundException cnfe) {
            // Each of these failures prints a stack trace and leaves setPropertyMethod null, so no
            // exception reaches the caller.
            cnfe.printStackTrace();
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }

    /**
     * Logs the pair, makes sure the adapter is set up, then forwards the pair to it; if setup
     * fails, the call does nothing after the log line.
     */
    public static void setUserProperty(String key, String value) {
        // For key "k" and value "v" the message is prefix + "k, v" + suffix; a null key or value
        // appears as the text null here but is passed unchanged to the adapter.
        DebugLog.out(AnalyticsBridge.decodeSetPropertyLogPrefix() + key + ", " + value + AnalyticsBridge.decodeSetPropertyLogSuffix());

        initAdapter();
        if (setPropertyMethod == null) {
            return;
        }

        try {
            // adapterInstance is non-null here, because initAdapter assigns setPropertyMethod only
            // after its null check and then never runs its lookup again.
            setPropertyMethod.invoke(adapterInstance, key, value);
        } catch (InvocationTargetException ite) {
            // Failures follow the same pattern as initAdapter: log a message, print a stack trace
            // only for the IllegalAccessException cause, and return normally.
            Throwable cause = ite.getCause();
            DebugLog.out(decodeSetPropertyErrorMessage());
            if (cause instanceof IllegalAccessException) {
                try {
                    throw cause;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }

    private static void logEventViaAdapter(String name, Bundle params) {
        try {
            // Invokes logEventMethod on adapterInstance with the name and Bundle, handling
            // failures the same way as setUserProperty.
            logEventMethod.invoke(adapterInstance, name, params);
        } catch (InvocationTargetException ite) {
            Throwable cause = ite.getCause();
            DebugLog.out(decodeLogEventErrorMessage());
            if (cause instanceof IllegalAccessException) {
                try {
                    throw cause;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }

    // The decoders below rebuild obfuscated strings: each int is XORed with its
    // neighbour and a key, then unpacked into four little-endian chars.

    static String decodeFirstConstant() {
        // v holds the encoded words and k one key per word; str has ten slots, so two full words
        // plus only the two low bytes of the third are used.
        int v[] = {1317543592, 854343183, 1063109463};
        int k[] = {301953478, 235230420, 229740076};
        char str[] = new char[10];
        int n = 3;
        // Decoding runs from the last word downward, so each v[j-1] is still encoded when v[j] is
        // XORed with it; running upward would XOR against words that are already decoded and give
        // different text.
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            // Little-endian: byte i, counted from the low end, becomes char 8+i; a decoded word
            // 0x44332211 would yield chars 0x11, 0x22, 0x33, 0x44 in that order.
            str[8+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        // The first word has no word before it, so only its key is applied.
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        // Each char holds one byte value from 0 to 255, so the result contains only Latin-1 code
        // points.
        return new String(str);
    }

    static String decodeSecondConstant() {
        int v[] = {1573856834, 742863599, 728492558};
        int k[] = {45631788, 65626334, 122207637};
        // Eleven chars: two full words plus the three low bytes of the third.
        char str[] = new char[11];
        int n = 3;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[8+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeSetPropertyMethodName() {
        int v[] = {1552827138, 17714296, 1750260655, 1806269448};
        int k[] = {167388785, 233990665, 204273829, 58905557};
        // Fifteen chars: three full words plus three bytes of the fourth.
        char str[] = new char[15];
        int n = 4;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[12+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeEventLogMessage() {
        int v[] = {1038789628, 1320565123, 554198642, 1327770235, 176269879, 2134669406, 2097494214};
        int k[] = {63407825, 3144543, 183319172, 124398181, 13230370, 30652191, 37317040};
        // Twenty-six chars: six full words plus two bytes of the seventh.
        char str[] = new char[26];
        int n = 7;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            str[24+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeInitErrorMessage() {
        int v[] = {1252725829, 878335332, 1098891524, 1365063155};
        int k[] = {265059113, 178201687, 123195712, 268666520};
        // Fifteen chars, so the last of the four words gives three bytes.
        char str[] = new char[15];
        int n = 4;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[12+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeUnusedName() {
        int v[] = {1234466276, 766564461, 0};
        int k[] = {217258632, 273336575, 0};
        // Eight chars fill both words exactly, so there is no partial-word step; the zero third
        // entries are never read because the loop starts at n-1.
        char str[] = new char[8];
        int n = 2;
        for (int j = n-1; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeNoAnalyticsMessage() {
        int v[] = {1653245625, 1106830371, 555062208, 257372821, 1729687834, 459153754, 907577709, 0};
        int k[] = {234419452, 72505576, 26159244, 241550374, 107983078, 258384943, 208067666, 0};
        // Twenty-eight chars fill seven full words; n is 7, so the eighth, zero entries are never
        // read.
        char str[] = new char[28];
        int n = 7;
        for (int j = n-1; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeThirdConstant() {
        int v[] = {1691547027, 0};
        int k[] = {212243683, 0};
        char str[] = new char[4];
        int n = 1;
        // With n equal to 1 the loop body never runs, so the single word is decoded by its key
        // alone.
        for (int j = n-1; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeAdapterClassName() {
        int v[] = {659744398, 1075255902, 557469485, 1200816317, 1792827677, 228193151, 1629205280, 44421109, 1750029093, 67153912, 2130176702, 2024334302};
        int k[] = {155159021, 2790327, 117649439, 80494073, 53088961, 186973187, 267072550, 184046246, 193526178, 34511278, 244197671, 103574025};
        // Forty-seven chars: eleven full words plus three bytes of the twelfth.
        char str[] = new char[47];
        int n = 12;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[44+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeSetPropertyLogPrefix() {
        int v[] = {655017583, 2057043879, 801459041, 1191464401, 1870707469, 130661179, 1667145716, 189712206, 266367137};
        int k[] = {120911953, 149249211, 86823349, 229730754, 16614062, 219896607, 133318825, 108999118, 78564530};
        // Thirty-four chars: eight full words plus two bytes of the ninth.
        char str[] = new char[34];
        int n = 9;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            str[32+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeEventName() {
        int v[] = {1516404614, 658402107, 727235006};
        int k[] = {85266664, 137327055, 208058344};
        // Ten chars: two full words plus two bytes of the third.
        char str[] = new char[10];
        int n = 3;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            str[8+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeFourthConstant() {
        int v[] = {1690738247, 1873703064};
        int k[] = {61468960, 191400883};
        char str[] = new char[6];
        int n = 2;
        // With only two words, the partial second word is decoded against the still-encoded first
        // one, and no middle loop is needed.
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            str[4+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeInitMethodName() {
        int v[] = {1323987362, 601395201, 787921562};
        int k[] = {127800517, 205951693, 223037941};
        // Eleven chars: two full words plus three bytes of the third.
        char str[] = new char[11];
        int n = 3;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[8+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeLogEventErrorMessage() {
        int v[] = {1135648141, 886872875, 1208780204, 1196361402};
        int k[] = {114815713, 50488272, 245521319, 258142585};
        // Fifteen chars: three full words plus three bytes of the fourth.
        char str[] = new char[15];
        int n = 4;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 3; ++i) {
            str[12+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeSetPropertyErrorMessage() {
        int v[] = {1473100999, 62877147, 1711594574, 1217890191, 608990761, 624315592};
        int k[] = {45734324, 67155055, 13360871, 250228659, 61440995, 24779667};
        // Twenty-two chars: five full words plus two bytes of the sixth.
        char str[] = new char[22];
        int n = 6;
        v[n - 1] ^= v[n - 2] ^ k[n - 1];
        for (int i = 0; i < 2; ++i) {
            str[20+i] = (char) (v[n-1] >> i*8 & 0xff);
        }
        for (int j = n-2; j > 0; j--) {
            v[j] ^= v[j-1] ^ k[j];
            str[j*4+3] = (char) (v[j] >> 24 & 0xff);
            str[j*4+2] = (char) (v[j] >> 16 & 0xff);
            str[j*4+1] = (char) (v[j] >> 8 & 0xff);
            str[j*4+0] = (char) (v[j] >> 0 & 0xff);
        }
        v[0] ^= k[0];
        str[3] = (char) (v[0] >> 24 & 0xff);
        str[2] = (char) (v[0] >> 16 & 0xff);
        str[1] = (char) (v[0] >> 8 & 0xff);
        str[0] = (char) (v[0] >> 0 & 0xff);

        return new String(str);
    }

    static String decodeSetPropertyLogSuffix() {
        // A single negative int: after the XOR only the two low bytes are read, and & 0xff
        // discards the sign bits that >> copies in from the top.
        int v[] = {-7572};
        int k[] = {-24756};
        char str[] = new char[2];
        v[0] ^= k[0];
        for (int i = 0; i < 2; ++i) {
            str[i] = (char) (v[0] >> i*8 & 0xff);
        }

        return new String(str);
    }


    // Obfuscated int constants: orders the two arguments, then XORs them with a mask.
    static int decodeSessionCountInit(int v0, int v1) {
        // The larger argument goes first, and XOR is commutative, so the swap changes only which
        // branch returns, not the value; the two arguments must differ, because with equal ones
        // neither branch returns and the recursion runs until the stack overflows.
        if (v0 > v1) {
            return v0 ^ v1 ^ 0x6b5943c;
        }
        return decodeSessionCountInit(v1, v0);
    }

    static int decodeEventCountInit(int v0, int v1) {
        // Same ordering rule as decodeSessionCountInit with its own mask; equal arguments would
        // recurse without end.
        if (v0 > v1) {
            return v0 ^ v1 ^ 0x507886c;
        }
        return decodeEventCountInit(v1, v0);
    }

    static int decodeEventCountReset(int v0, int v1) {
        // Same scheme again, used by resetCounters for eventCount; the result depends only on the
        // pair and this mask.
        if (v0 > v1) {
            return v0 ^ v1 ^ 0x65cae78c;
        }
        return decodeEventCountReset(v1, v0);
    }

    static int decodeSessionCountReset(int v0, int v1) {
        // Same scheme for the session counter's reset value; the arguments must differ, as in the
        // other three counter decoders.
        if (v0 > v1) {
            return v0 ^ v1 ^ 0x10bc7904;
        }
        return decodeSessionCountReset(v1, v0);
    }
}
