/*
 * Exposes audio playback to the Kony JavaScript runtime as a library. It reports its method names
 * and namespace, and creates an AudioPlayer per script instance from the given parameters and
 * instance number. execute takes the AudioPlayer passed as the first argument and calls play,
 * pause or stop on it according to the method name, logging each call. All names and log texts are
 * String constants computed once at class load, except the namespace and the strings inside
 * execute, which are computed again on every call.
 */
package app.audio;

import com.konylabs.android.KonyApplication;
import com.konylabs.libintf.JSLibrary;

public class AudioFocusLibrary extends JSLibrary {
	public static final String logPrefixCall = StringDecoder.decodeWithTwoKeys("",
			(char) (CharKeySourceA.getKey() ^ 0xcfc29d5a),
			(char) (CharKeySourceB.getKey() ^ 0xed8cee06));
	public static final String logPrefixMissingInstance = StringDecoder.decodeWithTwoKeys("",
			(char) (CharKeySourceA.getKey() ^ 0xcfc29d7d),
			(char) (CharKeySourceB.getKey() ^ 0xed8cee0b));
	public static final String logPrefixOther = StringDecoder.decodeWithTwoKeys("",
			(char) (CharKeySourceA.getKey() ^ 0xcfc29df4),
			(char) (CharKeySourceC.getKey() ^ 0x3d043add));
	private static final String namespacePrefix = StringDecoder.decodeWithTwoKeys("",
			(char) (CharKeySourceD.getKey() ^ 0x15966c56),
			(char) (CharKeySourceC.getKey() ^ 0x3d043ad8));
	/**
	 * getMethods returns this array, but execute builds its own copies of the names for
	 * comparison, so editing one set does not update the other.
	 */
	public static final String[] methodNames = new String[]{
		StringDecoder.decodeWithTwoKeys("",
		(char) (CharKeySourceA.getKey() ^ 0xcfc29d1d),
		(char) (CharKeySourceB.getKey() ^ 0xed8cee08)),
		StringDecoder.decodeWithTwoKeys("",
		(char) (CharKeySourceB.getKey() ^ 0xed8ceeea),
		(char) (CharKeySourceB.getKey() ^ 0xed8cee0d)),
		StringDecoder.decodeWithTwoKeys("",
		(char) (CharKeySourceA.getKey() ^ 0xcfc29d54),
		(char) (CharKeySourceC.getKey() ^ 0x3d043ad4))};

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	/**
	 * Computed again on each call rather than stored in a constant.
	 */
	public String getNameSpace() {
		return StringDecoder.decodeWithThreeKeys("",
				(char) (CharKeySourceC.getKey() ^ 0x3d043a59),
				(char) (CharKeySourceA.getKey() ^ 0xcfc29d07),
				(char) (CharKeySourceB.getKey() ^ 0xed8cee09));
	}

	@Override
	public Object[] execute(String method, Object[] params) {
		KonyApplication.getKonyLoggerInstance()
				.ѝ045D045D045D045Dѝ045D045D(1,
				StringDecoder.decodeWithTwoKeys("",
				(char) (CharKeySourceD.getKey() ^ 0x15966c25),
				(char) (CharKeySourceA.getKey() ^ 0xcfc29de7)),
				StringDecoder.decodeWithThreeKeys("",
				(char) (CharKeySourceB.getKey() ^ 0xed8cee9f),
				(char) (CharKeySourceD.getKey() ^ 0x15966ca0),
				(char) (CharKeySourceC.getKey() ^ 0x3d043add)) + method);
		// A null or empty params array yields no player. A first element that is not an
		// AudioPlayer throws ClassCastException here instead of being logged.
		AudioPlayer player = params != null && params.length != 0
				? (AudioPlayer) params[0] : null;
		if (player == null) {
			KonyApplication.getKonyLoggerInstance()
					.ѝ045D045D045D045Dѝ045D045D(1,
					StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceC.getKey() ^ 0x3d043a43),
					(char) (CharKeySourceA.getKey() ^ 0xcfc29de0)),
					StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceB.getKey() ^ 0xed8cee59),
					(char) (CharKeySourceA.getKey() ^ 0xcfc29de1)) + method
					+ StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceC.getKey() ^ 0x3d043a58),
					(char) (CharKeySourceC.getKey() ^ 0x3d043ada)));
			// Without a player nothing is dispatched. The method name is logged between two text
			// pieces before returning.
			return null;
		}
		// Method names are interned so they can be compared by reference
		String fnName = method.intern();
		// The == test only matches when the computed name is the very same String object as the
		// interned method name, so a decoder result that is not interned would never match.
		if (fnName == StringDecoder.decodeWithThreeKeys("",
				(char) (CharKeySourceB.getKey() ^ 0xed8ceefe),
				(char) (CharKeySourceC.getKey() ^ 0x3d043a7b),
				(char) (CharKeySourceB.getKey() ^ 0xed8cee09))) {
			player.play();
			KonyApplication.getKonyLoggerInstance()
					.ѝ045D045D045D045Dѝ045D045D(1,
					StringDecoder.decodeWithThreeKeys("",
					(char) (CharKeySourceB.getKey() ^ 0xed8cee28),
					(char) (CharKeySourceD.getKey() ^ 0x15966c05),
					(char) (CharKeySourceB.getKey() ^ 0xed8cee0e)),
					StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceC.getKey() ^ 0x3d043a0a),
					(char) (CharKeySourceC.getKey() ^ 0x3d043adc)) + method);
		} else if (fnName == StringDecoder.decodeWithThreeKeys("",
				(char) (CharKeySourceB.getKey() ^ 0xed8cee3e),
				(char) (CharKeySourceB.getKey() ^ 0xed8ceebf),
				(char) (CharKeySourceB.getKey() ^ 0xed8cee0a))) {
			player.pause();
			KonyApplication.getKonyLoggerInstance()
					.ѝ045D045D045D045Dѝ045D045D(1,
					StringDecoder.decodeWithThreeKeys("",
					(char) (CharKeySourceB.getKey() ^ 0xed8cee49),
					(char) (CharKeySourceD.getKey() ^ 0x15966cc1),
					(char) (CharKeySourceC.getKey() ^ 0x3d043ade)),
					StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceD.getKey() ^ 0x15966cea),
					(char) (CharKeySourceB.getKey() ^ 0xed8cee0d)) + method);
		} else if (fnName == StringDecoder.decodeWithTwoKeys("",
				(char) (CharKeySourceD.getKey() ^ 0x15966cd6),
				(char) (CharKeySourceA.getKey() ^ 0xcfc29de5))) {
			player.stop();
			KonyApplication.getKonyLoggerInstance()
					.ѝ045D045D045D045Dѝ045D045D(1,
					StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeySourceA.getKey() ^ 0xcfc29d07),
					(char) (CharKeySourceB.getKey() ^ 0xed8cee08)),
					StringDecoder.decodeWithThreeKeys("",
					(char) (CharKeySourceC.getKey() ^ 0x3d043a03),
					(char) (CharKeySourceA.getKey() ^ 0xcfc29de1),
					(char) (CharKeySourceD.getKey() ^ 0x15966c60)) + method);
		}

		// A name matching none of the three branches falls through here silently, with only the
		// entry log line written.
		return null;
	}

	@Override
	public Object createInstance(Object[] params, long instanceNo) {
		// Each script instance gets its own AudioPlayer. The raw params and the runtime's instance
		// number are passed through unchanged.
		return new AudioPlayer(params, instanceNo);
	}
}
