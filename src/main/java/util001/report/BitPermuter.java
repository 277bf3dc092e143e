package util001.report;

public class BitPermuter {
	// Each helper turns a pair of seeds into a fixed constant; the argument order does not matter.
	static int mixBlockSize(int a, int b) { if (a > b) return a ^ b ^ 0x4c06c824; return mixBlockSize(b, a); }
	static int mixScrambleStart(int a, int b) { if (a > b) return a ^ b ^ 0x38826524; return mixScrambleStart(b, a); }
	static int mixVerifyInit(int a, int b) { if (a > b) return a ^ b ^ 0x24749b94; return mixVerifyInit(b, a); }
	static int mixVerifyFail(int a, int b) { if (a > b) return a ^ b ^ 0x538df5a4; return mixVerifyFail(b, a); }
	static int mixScanStart(int a, int b) { if (a > b) return a ^ b ^ 0x608de8f4; return mixScanStart(b, a); }
	static int mixSelfTestInit(int a, int b) { if (a > b) return a ^ b ^ 0x1996b0e4; return mixSelfTestInit(b, a); }
	static int mixSelfTestFail(int a, int b) { if (a > b) return a ^ b ^ 0x454a22dc; return mixSelfTestFail(b, a); }
	static int mixFillStart(int a, int b) { if (a > b) return a ^ b ^ 0x49d2e764; return mixFillStart(b, a); }
	static int mixFillShift(int a, int b) { if (a > b) return a ^ b ^ 0x5ebb487c; return mixFillShift(b, a); }
	static int mixCheckStart(int a, int b) { if (a > b) return a ^ b ^ 0x495435b4; return mixCheckStart(b, a); }
	static int mixUnscrambleStart(int a, int b) { if (a > b) return a ^ b ^ 0x6c693704; return mixUnscrambleStart(b, a); }
	static int mixByteMask(int a, int b) { if (a > b) return a ^ b ^ 0x30881f3c; return mixByteMask(b, a); }
	static int mixScrambleMask(int a, int b) { if (a > b) return a ^ b ^ 0x2462c374; return mixScrambleMask(b, a); }
	static int mixEncodeMask1(int a, int b) { if (a > b) return a ^ b ^ 0x339b0d8c; return mixEncodeMask1(b, a); }
	static int mixEncodeShift(int a, int b) { if (a > b) return a ^ b ^ 0x6868f4a4; return mixEncodeShift(b, a); }
	static int mixEncodeMask2(int a, int b) { if (a > b) return a ^ b ^ 0x92e2844; return mixEncodeMask2(b, a); }
	static int mixEncodeShiftLeft(int a, int b) { if (a > b) return a ^ b ^ 0x41ce194; return mixEncodeShiftLeft(b, a); }
	static int mixEncodeMask3(int a, int b) { if (a > b) return a ^ b ^ 0x4b81d79c; return mixEncodeMask3(b, a); }
	static int mixFoldMask1(int a, int b) { if (a > b) return a ^ b ^ 0x37817024; return mixFoldMask1(b, a); }
	static int mixFoldShift(int a, int b) { if (a > b) return a ^ b ^ 0x2f04e6ec; return mixFoldShift(b, a); }
	static int mixFoldShiftLeft(int a, int b) { if (a > b) return a ^ b ^ 0x6738b61c; return mixFoldShiftLeft(b, a); }
	static int mixFoldMask2(int a, int b) { if (a > b) return a ^ b ^ 0xc2ac86c; return mixFoldMask2(b, a); }
	static int mixDecodeMask1(int a, int b) { if (a > b) return a ^ b ^ 0x187f6dbc; return mixDecodeMask1(b, a); }
	static int mixDecodeShift(int a, int b) { if (a > b) return a ^ b ^ 0x6f6cfa6c; return mixDecodeShift(b, a); }
	static int mixDecodeShiftLeft(int a, int b) { if (a > b) return a ^ b ^ 0x6f817fc4; return mixDecodeShiftLeft(b, a); }
	static int mixDecodeMask2(int a, int b) { if (a > b) return a ^ b ^ 0x64dd937c; return mixDecodeMask2(b, a); }
	static int mixSeedA(int a, int b) { if (a > b) return a ^ b ^ 0x54d9dcc4; return mixSeedA(b, a); }
	static int mixSeedB(int a, int b) { if (a > b) return a ^ b ^ 0xc2c913c; return mixSeedB(b, a); }
	static int mixSeedC(int a, int b) { if (a > b) return a ^ b ^ 0x2ea56f74; return mixSeedC(b, a); }
	static int mixSeedD(int a, int b) { if (a > b) return a ^ b ^ 0x53db94fc; return mixSeedD(b, a); }
	static int mixSeedE(int a, int b) { if (a > b) return a ^ b ^ 0xbe1cbc; return mixSeedE(b, a); }
	static int mixSeedF(int a, int b) { if (a > b) return a ^ b ^ 0x62e1e854; return mixSeedF(b, a); }
	static int mixSeedG(int a, int b) { if (a > b) return a ^ b ^ 0x188f7d0c; return mixSeedG(b, a); }
	static int mixSeedH(int a, int b) { if (a > b) return a ^ b ^ 0x6011e47c; return mixSeedH(b, a); }
	static int mixValueEncodeMask1(int a, int b) { if (a > b) return a ^ b ^ 0xebe20a4; return mixValueEncodeMask1(b, a); }
	static int mixValueEncodeShift(int a, int b) { if (a > b) return a ^ b ^ 0x27ac1e8c; return mixValueEncodeShift(b, a); }
	static int mixValueEncodeMask2(int a, int b) { if (a > b) return a ^ b ^ 0x714410ec; return mixValueEncodeMask2(b, a); }
	static int mixValueEncodeShiftLeft(int a, int b) { if (a > b) return a ^ b ^ 0x30974a24; return mixValueEncodeShiftLeft(b, a); }
	static int mixValueEncodeMask3(int a, int b) { if (a > b) return a ^ b ^ 0x5699c0b4; return mixValueEncodeMask3(b, a); }
	static int mixValueVerifyInit(int a, int b) { if (a > b) return a ^ b ^ 0x326c97d4; return mixValueVerifyInit(b, a); }
	static int mixValueScanStart(int a, int b) { if (a > b) return a ^ b ^ 0x41f8c01c; return mixValueScanStart(b, a); }
	static int mixValueVerifyFail(int a, int b) { if (a > b) return a ^ b ^ 0x3005dbec; return mixValueVerifyFail(b, a); }

    /**
     * Every loop bound and array length below comes from this value, so encodeIndex must map each
     * index under it to a slot under it.
     */
    public static int blockSize = mixBlockSize(218681440, 1091443012);

    public static int seedA = mixSeedA(221283904, 1508465316);
    public static int seedB = mixSeedB(1629433344, 1832107836);
    public static int seedC = mixSeedC(214071064, 577181772);
    public static int seedD = mixSeedD(257604696, 1551968484);
    public static int seedE = mixSeedE(556345692, 563557796);
    public static int seedF = mixSeedF(587527984, 1105534764);
    public static int seedG = mixSeedG(203733740, 346802092);
    public static int seedH = mixSeedH(1037137528, 1572901460);

	/**
	 * Returns the start value unless some scanned index fails to survive encodeIndex then
	 * decodeIndex. The first such index stops the scan and yields the failure value.
	 */
	public static int verifyIndexRoundTrip() {
        int failures = mixVerifyInit(1113623369, 1712591068);
        for (int i = mixScanStart(929785032, 1474726972); i < blockSize; i++) {
            int encoded = encodeIndex(i);
            int decoded = decodeIndex(encoded);
            if (decoded != i) {
                failures = mixVerifyFail(358510496, 1188272644);
                break;
            }
        }
        return failures;
    }

	/**
	 * Reverses scrambleInto: it finds the same physical slot, undoes the value encoding, then
	 * removes the index XOR. The slot from encodeIndex must lie inside blob.
	 */
	public static byte unscrambleByte(byte[] blob, int logicalIndex) {
        int physicalIndex = encodeIndex(logicalIndex);
        byte rawValue = blob[physicalIndex];
        int decodedValue = decodeValue(rawValue);
        // The XOR with logicalIndex must come after decoding, because scrambleInto applied it
        // before encoding.
        return (byte) ((decodedValue ^ logicalIndex) & mixByteMask(1422371111, 1682945764));
    }

	/**
	 * Returns the start value if every byte scrambled into a block reads back unchanged, otherwise
	 * the failure value.
	 */
	public static int selfTest() {
        byte[] original = new byte[blockSize];
        byte[] scrambled = new byte[blockSize];
        byte[] recovered = new byte[blockSize];

        for (int idx = mixFillStart(373449456, 1603306900); idx < blockSize; idx++) {
            // Values climb from blockSize shifted right and wrap to 0 past blockSize - 1. The byte
            // cast keeps only the low eight bits, so values above 127 turn negative.
            original[idx] = (byte) ((idx + (blockSize >> mixFillShift(63025881, 1568340644))) % blockSize);
        }

        for (int i = mixScrambleStart(412111264, 538064004); i < blockSize; i++) {
            scrambleInto(scrambled, i, original[i]);
        }

        for (int offset = mixUnscrambleStart(686085664, 1150148900); offset < blockSize; offset++) {
            recovered[offset] = unscrambleByte(scrambled, offset);
        }

        int mismatches = mixSelfTestInit(1104048345, 1482211388);
        for (int pos = mixCheckStart(129757928, 1324336988); pos < blockSize; pos++) {
            if (original[pos] != recovered[pos]) {
                mismatches = mixSelfTestFail(112378768, 1140384076);
                break;
            }
        }
        return mismatches;
    }

	/**
	 * The byte is sign-extended to int before the XOR with logicalIndex. Only the bits kept by the
	 * mask and the byte cast are stored.
	 */
	public static void scrambleInto(byte[] blob, int logicalIndex, byte value) {
        int encodedValue = encodeValue(value ^ logicalIndex);
        int physicalIndex = encodeIndex(logicalIndex);
        blob[physicalIndex] = (byte) (encodedValue & mixScrambleMask(271247319, 877143132));
    }

    // Rotates the bits of an index; decodeIndex undoes it.
    private static int encodeIndex(int value) {
        int lowPart = (value & mixEncodeMask1(1403425263, 1614650468)) << mixEncodeShiftLeft(1672258845, 1739605132);
        int highPart = (value >> mixEncodeShift(558853571, 1227331940)) & mixEncodeMask2(1113359599, 1265806516);
        int combined = lowPart | highPart;
        return combined & mixEncodeMask3(163357703, 1111323492);
    }

    // Rotates the bits of a stored value back; inverse of encodeValue.
    private static int decodeValue(int value) {
        // The & 7 keeps just the three bits brought down by the right shift. It drops the sign
        // bits an arithmetic shift copies in from a negative byte.
        int combined = ((value >> mixDecodeShift(206420805, 1663123756)) & 7)
                | ((value & mixDecodeMask1(750528975, 885212268))
                << mixDecodeShiftLeft(77026147, 1796615332));
        return combined & mixDecodeMask2(222385999, 1771881676);
    }

    /**
     * This is the inverse of encodeIndex, checked by verifyIndexRoundTrip. The & 7 again drops
     * bits shifted in from a negative input.
     */
    private static int decodeIndex(int value) {
        int maskedLow = value & mixFoldMask1(1534785951, 1828424100);
        int shiftedLow = maskedLow << mixFoldShiftLeft(878489747, 1399064204);
        int highBits = (value >> mixFoldShift(182053213, 635244468)) & 7;
        int rebuilt = shiftedLow | highBits;
        return rebuilt & mixFoldMask2(80686031, 149283676);
    }

    /**
     * Counterpart of decodeValue. verifyValueRoundTrip checks this pairing over the scanned range
     * below blockSize.
     */
    private static int encodeValue(int value) {
        int shiftedLeft = (value & mixValueEncodeMask1(1356504503, 1583660308)) << mixValueEncodeShiftLeft(40597277, 855391548);
        int shiftedRight = (value >> mixValueEncodeShift(150847315, 793879004)) & mixValueEncodeMask2(390074751, 1711538572);
        int merged = shiftedLeft | shiftedRight;
        return merged & mixValueEncodeMask3(1073675303, 1768373356);
    }

	/**
	 * Same scheme as verifyIndexRoundTrip, applied to encodeValue and decodeValue.
	 */
	public static int verifyValueRoundTrip() {
        int mismatches = mixValueVerifyInit(483806945, 783997236);
        for (int candidate = mixValueScanStart(113348680, 1194938452); candidate < blockSize; candidate++) {
            int encoded = encodeValue(candidate);
            int decoded = decodeValue(encoded);
            if (decoded != candidate) {
                mismatches = mixValueVerifyFail(1355197112, 1623421268);
                break;
            }
        }
        return mismatches;
    }
}
