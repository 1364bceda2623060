/*
 * Callback contract for delivering a named event with its parameter bundle.
 */
package app.events;

import android.os.Bundle;

public interface EventListener {
	void onEvent(String name, String event, Bundle params);
}
