/*
 * Runs two checks in a fixed order and records the outcome through ReportStore.updateEntry,
 * logging each step through DebugLog. runChecks first asks rootPathExists whether any file built
 * from a list of directory strings and file-name strings exists. Only if none does, it calls
 * checkDebuggableOn, which reads a string value by reflection through reflectInvoke and compares
 * it with an expected value. The strings these checks use, including messages, labels and the
 * reflected class and method names, are rebuilt at run time by the decode* helpers, which XOR
 * stored int arrays and unpack the bytes into characters. The only shared field is logPrefix,
 * fixed at class load and put in front of every logLine message.
 */
package util001.report;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All members are static and the class keeps no instance state, so runChecks is called on the
 * class itself.
 */
public class SecurityChecker {

	// Invokes a static method by reflection; returns null when the class or method is missing or the call fails.
	private static Object reflectInvoke(String path, String methodName, Class[] paramsClasses, Object[] params) {
		Class cls = null;
		Method method = null;
		// These flags gate the later stages, so a failure at any stage falls through to returning
		// null instead of throwing.
		boolean clsPresent = false;
		boolean methodPresent = false;
		try {
			// A missing class raises ClassNotFoundException; its stack trace is printed and
			// clsPresent stays false.
			cls = ClassLoader.class.getClassLoader().loadClass(path);
			clsPresent = true;
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}

		try {
			if (clsPresent) {
				// getMethod finds only public methods whose parameter types match paramsClasses
				// exactly.
				method = cls.getMethod(methodName, paramsClasses);
			}
			// This line runs only when getMethod did not throw; a NoSuchMethodException skips it
			// and leaves methodPresent false.
			methodPresent = clsPresent;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		Object result = null;
		if (methodPresent) {
			try {
				// The Class object is passed as the receiver. Method.invoke ignores the receiver
				// for a static method, while an instance method rejects it with
				// IllegalArgumentException. An exception thrown inside the target arrives as
				// InvocationTargetException. Both are caught below, leaving result null.
				result = method.invoke(cls, params);
			} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		// Null means either that a stage failed or that the target itself returned null; callers
		// cannot tell these apart.
		return result;
	}

	/**
	 * This is set once at class load; every logLine message starts with it, followed by
	 * decodeLogSeparator.
	 */
	private final static String logPrefix = decodeLogPrefix();

	/**
	 * Calls the method named by decodePropertyGetterName on the class named by
	 * decodePropertyClassName, with key as a String argument, and turns the outcome into a String.
	 */
	private static String invokeStringMethod(String key) {
		String path = decodePropertyClassName();
		String methodName = decodePropertyGetterName();
		// Array lengths and the slots written come from the decode*Count and decode*Index helpers.
		// Each index must be below its array's length or the store throws
		// ArrayIndexOutOfBoundsException. The type list must also match the target's signature for
		// getMethod to find it.
		Class[] paramsClasses = new Class[decodeParamTypeCount(14241737, 1560563868)];
		paramsClasses[decodeParamTypeIndex(33562960, 1068989764)] = String.class;
		Object[] params = new Object[decodeArgCount(575497641, 772419780)];
		// new String(key) passes a distinct String instance with the same characters.
		params[decodeArgIndex(1129275904, 1334861948)] = new String(key);
		Object result = reflectInvoke(path, methodName, paramsClasses, params);

		String defaultStr = decodeDefaultValue();
		// toString accepts any return type; a null result falls back to decodeDefaultValue, so a
		// failed call still yields a String.
		return result != null ? result.toString() : defaultStr;
	}

	/**
	 * Returns true only when the value read for decodeDebuggableKey equals decodeDebuggableValue
	 * exactly, character for character.
	 */
	private static boolean checkDebuggableOn() {
		logLine(decodeDebuggableCheckMessage());
		String key = decodeDebuggableKey();
		String result = invokeStringMethod(key);
		// If the reflective call fails, result is the zero-length default from decodeDefaultValue. It
		// can never equal the one-char decodeDebuggableValue, so a failure counts as not debuggable.
		boolean debuggableOn = result.equals(decodeDebuggableValue());
		if (debuggableOn) {
			logLine(decodePropertyLogPrefix() + key + decodePropertyLogSeparator() + result);
		}
		return debuggableOn;
	}

	/**
	 * Makes exactly one updateEntry call per run: 0x3030 with the path label, else 0x3030 with the
	 * debuggable label, else 0x3010.
	 */
	public static void runChecks() {
		DebugLog.out(decodeRunChecksMessage());
		boolean malDetected = SecurityChecker.rootPathExists();
		if (malDetected) {
			ReportStore.updateEntry(0x3030, decodeRootPathLabel());
		}

		// Skipped once a path was found, so the reflective lookup runs only after the file check
		// comes back negative.
		if (!malDetected) {
			malDetected = SecurityChecker.checkDebuggableOn();
			if (malDetected) {
				ReportStore.updateEntry(0x3030, decodeDebuggableLabel());
				logLine(decodeDebuggableFoundMessage());
			}
		}
		
		// malDetected is still false here only when both checks returned false.
		if (!malDetected) {
			ReportStore.updateEntry(0x3010, decodeNothingFoundLabel());
		}
	}

	// Decodes an obfuscated int: the larger argument XOR the smaller one XOR a fixed key.
	static  int decodeArgIndex(int first, int second) {
		if (first > second) {
			return (((first^second)^0xcdf027c));
		} else {
			return decodeArgIndex(second, first);
		}
	}
	/**
	 * Same scheme as decodeArgIndex with its own key; the result sets the length of the argument
	 * array in invokeStringMethod.
	 */
	static   int decodeArgCount(int first, int second) {
		if (first > second) {
			return (((first^second)^0xc47556c));
		} else {
			return decodeArgCount(second, first);
		}
	}
	/**
	 * Same scheme with its own key; the result sets the length of the parameter-type array in
	 * invokeStringMethod.
	 */
	static   int decodeParamTypeCount(int first, int second) {
		if (first > second) {
			return (((first^second)^0x5ddd1f54));
		} else {
			return decodeParamTypeCount(second, first);
		}
	}
	/**
	 * Same scheme with its own key; the result picks the slot that receives String.class.
	 */
	static   int decodeParamTypeIndex(int first, int second) {
		if (first > second) {
			return (((first^second)^0x3db75c14));
		} else {
			return decodeParamTypeIndex(second, first);
		}
	}
	// Decodes an obfuscated string; each int holds up to four characters, lowest byte first.
	static   String decodeSearchPath1() {
		int[] encec={1816612619, 0};
		char[] array=new char[4];
		// The XOR restores one word; only element 0 is read.
		encec[0]^=36580644;
		// Shift binds tighter than &, so this is (word >> 8*j) & 0xff, which keeps every character
		// in the range 0 to 255.
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	private static  void logLine(String message) {
		// decodeLogSeparator is decoded again on every call, while logPrefix was decoded once at
		// class load.
		DebugLog.out(logPrefix + decodeLogSeparator()+message);
	}

	static   String decodeSearchPath7() {
		int[] encec={1701088650, 1782960744};
		int[] decec={201784997, 253845388};
		char[] array=new char[5];
		// The last word is unmasked with the still-stored encec[0] and its own key, so it must
		// come before encec[0] is changed in place; only its lowest byte is used, as the fifth
		// character.
		encec[1]^=encec[0]^decec[1];
		for(int i=0; i<1; i++) array[4+i]=(char)(encec[1]>>i*8&0xff);
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchFile2() {
		int[] encec={1682591720, 448703492, 0};
		int[] decec={154087052, 193432963, 0};
		char[] array=new char[8];
		// The loop runs from the highest index down so that encec[i-1] still holds its stored
		// value when it is mixed into encec[i]. Running upward would mix in an already-decoded
		// word and give different characters.
		for(int i=1; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static  String decodePropertyGetterName() {
		int[] encec={72103139};
		int[] decec={70799748};
		char[] array=new char[3];
		encec[0]^=decec[0];
		// Only the three lowest bytes of the word become characters; the top byte is dropped.
		for(int i=0; i<3; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	static   String decodePropertyLogPrefix() {
		int[] encec={794640343, 733458894};
		int[] decec={254367391, 82488867};
		char[] array=new char[6];
		// The second word gives the last two characters, slots 4 and 5, and is decoded before
		// encec[0] changes.
		encec[1]^=encec[0]^decec[1];
		for(int i=0; i<2; i++) array[4+i]=(char)(encec[1]>>i*8&0xff);
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchPath3() {
		int[] encec={1904101229, 1553999863, 1057832312, 0};
		int[] decec={34026562, 45286894, 230979831, 0};
		char[] array=new char[12];
		// Three words give twelve characters, each word filling four slots from i*4.
		for(int i=2; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeRootPathLabel() {
		int[] encec={1556132951, 919660239, 1182852931, 670125539, 0};
		int[] decec={59045379, 256837579, 69429492, 68338881, 0};
		char[] array=new char[16];
		// Four words give sixteen characters; this string is the ReportStore label written when a
		// path is found.
		for(int i=3; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeRunChecksMessage() {
		int[] encec={2127753712, 488774874, 1956233494, 1682549601};
		int[] decec={300732366, 211982682, 116959651, 282070789};
		char[] array=new char[14];
		// The partial last word gives slots 12 and 13 and is decoded first, before the loop
		// changes encec[2], which it depends on.
		encec[3]^=encec[2]^decec[3];
		for(int i=0; i<2; i++) array[12+i]=(char)(encec[3]>>i*8&0xff);
		for(int i=2; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeDebuggableFoundMessage() {
		int[] encec={1726706251, 197483517, 1772909755, 1309808016, 0};
		int[] decec={46880865, 173755347, 235621921, 227819854, 0};
		char[] array=new char[16];
		// Sixteen characters from four full words, logged after the debuggable check matches.
		for(int i=3; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeCheckingPathMessage() {
		int[] encec={1644764261, 1105071088, 0};
		int[] decec={23884806, 65878014, 0};
		char[] array=new char[8];
		// Eight characters; logged in front of each candidate path before it is tested.
		for(int i=1; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeDebuggableValue() {
		int[] encec={221350741};
		int[] decec={221350756};
		char[] array=new char[1];
		encec[0]^=decec[0];
		// A single character from the lowest byte, the exact value checkDebuggableOn compares
		// against.
		for(int i=0; i<1; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	static  String decodeDefaultValue() {
		int[] encec={0};
		int[] decec={0};
		// A zero-length array gives a zero-length String whatever the word holds.
		char[] array=new char[0];
		encec[0]^=decec[0];
		return new String(array);
		}
	static   String decodePathFoundMessage() {
		int[] encec={836403031, 892011245};
		int[] decec={296621599, 82926976};
		char[] array=new char[6];
		// Six characters: four from the first word and two from the second, logged in front of a
		// path that exists.
		encec[1]^=encec[0]^decec[1];
		for(int i=0; i<2; i++) array[4+i]=(char)(encec[1]>>i*8&0xff);
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeNothingFoundLabel() {
		int[] encec={1586753788, 1058477576, 0};
		int[] decec={30913192, 82479546, 0};
		char[] array=new char[8];
		// Eight characters, the label for the 0x3010 entry written when neither check finds
		// anything.
		for(int i=1; i>0; i--)
		{
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeLogSeparator() {
		int[] encec={83055068};
		int[] decec={80969468};
		char[] array=new char[3];
		encec[0]^=decec[0];
		// Three characters, placed between logPrefix and the message in every logLine call.
		for(int i=0; i<3; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	static   String decodeSearchPath8() {
		int[] encec={626406062, 666945711};
		int[] decec={170082689, 49845091};
		char[] array=new char[7];
		encec[1]^=encec[0]^decec[1];
		// Seven characters: the second word adds three, in slots 4 to 6.
		for(int i=0; i<3; i++) array[4+i]=(char)(encec[1]>>i*8&0xff);
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeDebuggableCheckMessage() {
		int[] encec={1776249540, 222136736, 2095217518, 494349348, 1894731505, 1620044753};
		int[] decec={182536169, 260146700, 79533962, 66334765, 64423865, 274762760};
		char[] array=new char[22];
		// Five full words give twenty characters, and the partial sixth adds two more in slots 20
		// and 21, for 22 in all.
		encec[5]^=encec[4]^decec[5];
		for(int i=0; i<2; i++) array[20+i]=(char)(encec[5]>>i*8&0xff);
		for(int i=4; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchPath6() {
		int[] encec={1723233721, 1240369514, 590677942, 0};
		int[] decec={148046742, 2790327, 78834852, 0};
		char[] array=new char[12];
		// Twelve characters from three words, decoded highest word first.
		for(int i=2; i>0; i--)
		{
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchFile1() {
		int[] encec={232701021};
		int[] decec={232704302};
		char[] array=new char[2];
		encec[0]^=decec[0];
		// Two characters from the two low bytes; one of the two suffixes joined to every path.
		for(int i=0; i<2; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	static   String decodeDebuggableKey() {
		int[] encec={1808581660, 90562964, 1688364176, 1617531347};
		int[] decec={266513262, 165431277, 228975715, 80475430};
		char[] array=new char[13];
		// Thirteen characters: twelve from three full words plus one from the lowest byte of the
		// fourth.
		encec[3]^=encec[2]^decec[3];
		for(int i=0; i<1; i++) array[12+i]=(char)(encec[3]>>i*8&0xff);
		for(int i=2; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	/**
	 * The 27-character result is the class name passed to loadClass: six full words give 24, and
	 * the seventh adds three.
	 */
	static   String decodePropertyClassName() {
		int[] encec={2137090064, 1415916304, 1175810, 1617376696, 151606983, 1918349231, 2123429558};
		int[] decec={218433137, 90188399, 123382141, 84064195, 102511378, 254581784, 213138544};
		char[] array=new char[27];
		encec[6]^=encec[5]^decec[6];
		for(int i=0; i<3; i++) array[24+i]=(char)(encec[6]>>i*8&0xff);
		for(int i=5; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	/**
	 * Called once, through the logPrefix initializer, so its seven characters are fixed for the
	 * life of the class.
	 */
	static   String decodeLogPrefix() {
		int[] encec={1081078769, 1086694546};
		int[] decec={303668628, 14563340};
		char[] array=new char[7];
		encec[1]^=encec[0]^decec[1];
		for(int i=0; i<3; i++) array[4+i]=(char)(encec[1]>>i*8&0xff);
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeDebuggableLabel() {
		int[] encec={1473507742, 1018353489, 1422882474, 948569118, 0};
		int[] decec={144159690, 237327750, 253416601, 153686229, 0};
		char[] array=new char[16];
		for(int i=3; i>0; i--)
		{
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodePathCheckMessage() {
		int[] encec={1860530790, 59241940, 1945571072, 516173487, 1064059417, 787138983};
		int[] decec={232480587, 100786906, 137727879, 205998300, 164433880, 294030231};
		char[] array=new char[21];
		// Twenty-one characters: five full words plus the lowest byte of the sixth.
		encec[5]^=encec[4]^decec[5];
		for(int i=0; i<1; i++) array[20+i]=(char)(encec[5]>>i*8&0xff);
		for(int i=4; i>0; i--)
		      {
		          encec[i]^=encec[i-1]^decec[i];
		          for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		      }
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchPath5() {
		int[] encec={1686274409, 1137703212, 1317937735};
		int[] decec={182974278, 138352417, 221229577};
		char[] array=new char[11];
		// Eleven characters: the third word adds three to the eight from the first two.
		encec[2]^=encec[1]^decec[2];
		for(int i=0; i<3; i++) array[8+i]=(char)(encec[2]>>i*8&0xff);
		for(int i=1; i>0; i--)
		{
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodeSearchPath2() {
		int[] encec={2069894875, 1527684586, 1496571081};
		int[] decec={135882228, 251915845, 39004225};
		char[] array=new char[11];
		// Same eleven-character layout as decodeSearchPath5, with its own words and keys.
		encec[2]^=encec[1]^decec[2];
		for(int i=0; i<3; i++) array[8+i]=(char)(encec[2]>>i*8&0xff);
		for(int i=1; i>0; i--)
		{
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodePathSeparator() {
		int[] encec={49630662};
		int[] decec={49630697};
		char[] array=new char[1];
		encec[0]^=decec[0];
		// One character, inserted between each path and suffix in rootPathExists.
		for(int i=0; i<1; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	static  String decodeSearchPath4() {
		int[] encec={1646672467, 113599419, 0};
		int[] decec={274026364, 176831431, 0};
		char[] array=new char[8];
		for(int i=1; i>0; i--)
		{
		      // Eight characters from two words.
		      encec[i]^=encec[i-1]^decec[i];
		      for(int j=0; j<4; j++) array[i*4+j]=(char)(encec[i]>>j*8&0xff);
		}
		encec[0]^=decec[0];
		for(int j=0; j<4; j++) array[j]=(char)(encec[0]>>j*8&0xff);
		return new String(array);
		}
	static   String decodePropertyLogSeparator() {
		int[] encec={203104846};
		int[] decec={205196654};
		char[] array=new char[3];
		encec[0]^=decec[0];
		// Three characters placed between the key and its value in the log line written on a
		// match.
		for(int i=0; i<3; i++) array[i]=(char)(encec[0]>>i*8&0xff);
		return new String(array);
		}
	/**
	 * Tests every path with the first suffix, then the second, moving to the next path only after
	 * both, and returns true at the first candidate that exists.
	 */
	private static boolean rootPathExists() {
		logLine(decodePathCheckMessage());
		String[] paths = new String[] {
				decodeSearchPath1(),
				decodeSearchPath2(),
				decodeSearchPath3(),
				decodeSearchPath4(),
				decodeSearchPath5(),
				decodeSearchPath6(),
				decodeSearchPath7(),
				decodeSearchPath8()
		};
		String[] suffixes = new String[] {
				decodeSearchFile1(),
				decodeSearchFile2()
		};
		boolean fileFound = false;
		for (String path : paths) {
			for (String suffix : suffixes) {
				// Every path is joined to every suffix with decodePathSeparator between them. That gives
				// 8 × 2 = 16 candidates at most, and each one is logged before it is tested.
				String candidate = path + decodePathSeparator() + suffix;
				logLine(decodeCheckingPathMessage() + candidate);
				// File.exists is true for a directory as well as a file, so either one counts as
				// found.
				if (new File(candidate).exists()) {
					logLine(decodePathFoundMessage() + candidate);
					fileFound = true;
					// This break leaves only the suffix loop; the flag check below then ends the
					// path loop.
					break;
				}
			}
			if (fileFound) {
				break;
			}
		}

		return fileFound;
	}
}
