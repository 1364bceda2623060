/*
 * Wraps an event's parameter Bundle as an iterable parcelable value. Readers get a fresh copy of
 * the bundle, and parceling writes such a copy as field 2 inside a header block.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.creators.ParcelCreator;
import app.parcel.ParcelableBase;
import app.writers.ParcelWriter;

public final class EventParams extends ParcelableBase implements Iterable {
	public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(22);
	public final Bundle params;

	public EventParams(Bundle params) {
		this.params = params;
	}

	public final Double getValue() {
		// Bundle.getDouble gives 0.0 when "value" is absent, so a missing value reads the same as
		// a real zero.
		return params.getDouble("value");
	}

	public final Bundle getParams() {
		// The copy keeps callers from changing the wrapped bundle through the returned one.
		return new Bundle(params);
	}

	@Override
	public final Iterator iterator() {
		return new androidx.datastore.preferences.protobuf.s1_2(this);
	}

	@Override
	public final String toString() {
		return params.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeBundle(parcel, 2, getParams());
		ParcelWriter.finishHeader(parcel, header);
	}
}
