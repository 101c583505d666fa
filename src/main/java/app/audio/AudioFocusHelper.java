/*
 * Requests and releases Android audio focus through an AudioManager and logs whether a request was
 * granted. The manager sits in a static field, so all helpers share the one set by the most
 * recently constructed instance. From Android O on, a request is built from the duration hint,
 * attributes and listener. Earlier releases pass the stream type instead.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.konylabs.android.KonyApplication;

public class AudioFocusHelper {

  private static final String logTag = "AudioFocus";
	/**
	 * Static, so constructing a helper with another Context replaces the manager used by every
	 * existing helper.
	 */
	private static AudioManager audioManager = null;

	public AudioFocusHelper(Context ctx){
		audioManager = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
	}

  /* Returns true if focus request has been granted */
  public boolean requestFocus(AudioManager.OnAudioFocusChangeListener audioFocusChangeListener, int streamType, int durationHint, AudioAttributes audioAttributes){

    int result;

    // On API 26 and above streamType is not used, and below it audioAttributes is not used, so
    // callers should supply both.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(durationHint)
        .setAudioAttributes(audioAttributes)
        .setOnAudioFocusChangeListener(audioFocusChangeListener)
        .build();
      result = audioManager.requestAudioFocus(focusRequest);
    } else {
      result = audioManager.requestAudioFocus(audioFocusChangeListener, streamType, durationHint);
    }

    // Any result other than granted, such as failed, makes the method return false.
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(0, logTag, "AudioFocus Audio focus received");
      return true;
    } else {
      KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(0, logTag, "AudioFocus Audio focus not received");
      return false;
    }
  }

  /**
   * Releases focus held for this listener, and does nothing when no manager has been stored.
   */
  public void abandonFocus(AudioManager.OnAudioFocusChangeListener audioFocusChangeListener){
		if(audioManager != null)
			audioManager.abandonAudioFocus(audioFocusChangeListener);
  }
}
