/*
 * Checks BitPermuter on the plain JVM: a full block scrambled byte by byte reads back unchanged,
 * and each self-check returns the value its mix function builds from fixed seeds.
 */
package util001.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitPermuterTest {
    @Test
    public void everyByteOfAScrambledBlockReadsBack() {
        byte[] blob = new byte[BitPermuter.blockSize];
        for (int i = 0; i < BitPermuter.blockSize; i++) {
            // i * 7 - 128 steps through values from -128; index 2 stores -114, and index 37 gives
            // 131, which the cast wraps to -125.
            BitPermuter.scrambleInto(blob, i, (byte) (i * 7 - 128));
        }
        for (int i = 0; i < BitPermuter.blockSize; i++) {
            assertEquals((byte) (i * 7 - 128), BitPermuter.unscrambleByte(blob, i));
        }
    }

    @Test
    public void selfChecksReturnTheirStartValues() {
        assertEquals(BitPermuter.mixSelfTestInit(1104048345, 1482211388), BitPermuter.selfTest());
        assertEquals(BitPermuter.mixVerifyInit(1113623369, 1712591068), BitPermuter.verifyIndexRoundTrip());
        assertEquals(BitPermuter.mixValueVerifyInit(483806945, 783997236), BitPermuter.verifyValueRoundTrip());
    }
}
