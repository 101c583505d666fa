/*
 * Immutable pair of an Android Context and a content Uri, from which AudioPlayer loads its media
 * source.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;

// The host's object that JavaScript hands to the bridge: a context and the uri of its content
public class HostObject {

	private final Context context;
	private final Uri uri;

	public HostObject(Context context, Uri uri) {
		this.context = context;
		this.uri = uri;
	}

	public Context getContext() {
		return context;
	}

	public Uri getUri() {
		return uri;
	}
}
