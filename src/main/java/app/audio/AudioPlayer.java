/*
 * Wraps one Android MediaPlayer for a host object's content uri and reports to JavaScript through
 * two optional callbacks read from a table at construction. The constructor sets attributes and
 * listeners, then loads and prepares the source synchronously. play asks for media audio focus
 * through the focus helper before starting, and natural completion or stop gives that focus back.
 * The stopped flag carries state from stop to the next play, because a stopped MediaPlayer must be
 * prepared again before start is legal.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.konylabs.js.api.KonyJSObject;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaNil;
import com.konylabs.vm.LuaTable;

import java.io.IOException;

// Plays the host object's uri, holding audio focus while it plays
public class AudioPlayer extends KonyJSObject implements AudioManager.OnAudioFocusChangeListener {

	private final AudioFocusHelper focusHelper;
	private final AudioAttributes audioAttributes = new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_MEDIA)
			.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
			.build();
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Stays nil when no table is passed; call ignores anything that is not a Function, so a
	 * missing callback is silently skipped.
	 */
	private Object onEnded = LuaNil.nil;
	private Object onError = LuaNil.nil;
	private boolean stopped = false;

	public AudioPlayer(Object[] params, long instanceNo) {
		// params[0] must be a HostObject; any other value throws ClassCastException and an empty
		// array throws ArrayIndexOutOfBoundsException.
		HostObject host = (HostObject) params[0];
		focusHelper = new AudioFocusHelper(host.getContext());
		if (params.length > 1 && params[1] instanceof LuaTable) {
			LuaTable attrTbl = (LuaTable) params[1];
			onEnded = attrTbl.getTable(StringDecoder.decodePair("", (char) (CharKeySourceD.value() ^ 0x15966c0d), (char) (CharKeySourceA.value() ^ 0xcfc29de5)));
			onError = attrTbl.getTable(StringDecoder.decodeTriple("", (char) (CharKeySourceB.value() ^ 0xed8ceea4), (char) (CharKeySourceB.value() ^ 0xed8ceebc), (char) (CharKeySourceD.value() ^ 0x15966c63)));
		}
		mediaPlayer.setAudioAttributes(audioAttributes);
		// Focus is given back before onEnded runs, so a play started from the callback asks for
		// focus anew.
		mediaPlayer.setOnCompletionListener(mp -> {
			focusHelper.abandonFocus(this);
			call(onEnded);
		});
		mediaPlayer.setOnErrorListener((mp, what, extra) -> {
			call(onError);
			// Returning true marks the error as handled, so MediaPlayer does not go on to call the
			// completion listener as well.
			return true;
		});
		try {
			mediaPlayer.setDataSource(host.getContext(), host.getUri());
			mediaPlayer.prepare();
		} catch (IOException e) {
			// A failed load is reported during construction, and the object is still returned to
			// the caller.
			call(onError);
		}
	}

	public void play() {
		// Focus comes first: when refused, onError runs and the MediaPlayer is left untouched in
		// its prepared state.
		if (!focusHelper.requestFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN, audioAttributes)) {
			call(onError);
			return;
		}
		try {
			// A stopped MediaPlayer rejects start until prepare succeeds again; clearing the flag
			// only after prepare means a failed prepare is retried on the next play.
			if (stopped) {
				mediaPlayer.prepare();
				stopped = false;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			call(onError);
		}
	}

	/**
	 * Focus stays held while paused; only completion or stop gives it back.
	 */
	public void pause() {
		mediaPlayer.pause();
	}

	public void stop() {
		mediaPlayer.stop();
		stopped = true;
		focusHelper.abandonFocus(this);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// The focus-loss codes (loss, transient loss, transient loss with ducking) are all
		// negative, so every loss pauses; a later gain does not resume playback.
		if (focusChange < 0) {
			mediaPlayer.pause();
		}
	}

	// Calls a JavaScript callback with this player; a nil one is skipped
	private void call(Object callback) {
		if (callback instanceof Function) {
			((Function) callback).call(new Object[]{this});
		}
	}
}
