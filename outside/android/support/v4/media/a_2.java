package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.c_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.s0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.u1_2;
import androidx.recyclerview.widget.v1_2;
import androidx.versionedparcelable.ParcelImpl;

import activity.result.ParcelableRecord;
import activity.result.k_2;

import entries.ParcelableEntry;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import app.ui2.ParcelableBooleanFlag;

import la.i_2;

import loader.ClassLoaderOwner;

import views.ViewFinder;

import values.ParcelableInt;

import binders.DualBinderParcel;
import binders.FlaggedBinderParcel;

import ads.client.ParcelableIntValue;
import ads.client.ParcelableMixedState;
import ads.client.ParcelableTripleState;
import ads.client.ParcelableStringPair;

import java.util.ArrayList;

/**
 * Creator shared by several parcelable types; {@link #a} selects the type.
 */
public final class a_2 implements Parcelable.Creator {
	public final int a;

	public a_2(int type) {
		this.a = type;
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int[] array;
		switch (this.a) {
		case 0:
			return new MediaBrowserCompat$MediaItem(parcel);
		case 1:
			MediaDescription mediaDescription = (MediaDescription)MediaDescription.CREATOR.createFromParcel(parcel);
			if (mediaDescription != null) {
				b_2 builder = new b_2(0);
				builder.a = mediaDescription.getMediaId();
				builder.b = mediaDescription.getTitle();
				builder.c = mediaDescription.getSubtitle();
				builder.d = mediaDescription.getDescription();
				builder.e = mediaDescription.getIconBitmap();
				builder.f = mediaDescription.getIconUri();
				Bundle extras = mediaDescription.getExtras();
				Uri uri = null;
				if (extras != null) {
					extras.setClassLoader(ClassLoaderOwner.class.getClassLoader());
					uri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
				}
				// The media URI travels in the extras; a bundle holding only it and the null flag stands for no extras
				if (uri != null) {
					if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
						extras = null;
					} else {
						extras.remove("android.support.v4.media.description.MEDIA_URI");
						extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
					}
				}
				builder.h = extras;
				if (uri != null) {
					builder.g = uri;
				} else {
					builder.g = mediaDescription.getMediaUri();
				}
				MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat((String)builder.a, (CharSequence)builder.b, (CharSequence)builder.c, (CharSequence)builder.d, (Bitmap)builder.e, (Uri)builder.f, (Bundle)builder.h, (Uri)builder.g);
				mediaDescriptionCompat.r = mediaDescription;
				return mediaDescriptionCompat;
			}
			return null;
		case 2:
			return new MediaMetadataCompat(parcel);
		case 3:
			return new RatingCompat(parcel.readInt(), parcel.readFloat());
		case 4:
			return new MediaSessionCompat$QueueItem(parcel);
		case 5:
			MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
			wrapper.a = (ResultReceiver)ResultReceiver.CREATOR.createFromParcel(parcel);
			return wrapper;
		case 6:
			return new MediaSessionCompat$Token(parcel.readParcelable(null));
		case 7:
			ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
			parcelableVolumeInfo.a = parcel.readInt();
			parcelableVolumeInfo.c = parcel.readInt();
			parcelableVolumeInfo.d = parcel.readInt();
			parcelableVolumeInfo.n = parcel.readInt();
			parcelableVolumeInfo.b = parcel.readInt();
			return parcelableVolumeInfo;
		case 8:
			return new PlaybackStateCompat(parcel);
		case 9:
			return new ParcelableEntry(parcel);
		case 10:
			return new ParcelableRecord(parcel);
		case 11:
			i_2.h(parcel, "inParcel");
			Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
			i_2.e(parcelable);
			return new k_2((IntentSender)parcelable, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
		case 12:
			ParcelableBooleanFlag parcelableBooleanFlag = new ParcelableBooleanFlag(parcel);
			parcelableBooleanFlag.flag = parcel.readByte() != 0;
			return parcelableBooleanFlag;
		case 13:
			ParcelableInt parcelableInt = new ParcelableInt(parcel);
			parcelableInt.value = parcel.readInt();
			return parcelableInt;
		case 14:
			return new androidx.fragment.app.b_2(parcel);
		case 15:
			return new c_2(parcel);
		case 16:
			k0_2 entry = new k0_2();
			entry.a = parcel.readString();
			entry.b = parcel.readInt();
			return entry;
		case 17:
			p0_2 fragmentState = new p0_2();
			fragmentState.n = null;
			fragmentState.o = new ArrayList();
			fragmentState.p = new ArrayList();
			fragmentState.a = parcel.createStringArrayList();
			fragmentState.b = parcel.createStringArrayList();
			fragmentState.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
			fragmentState.d = parcel.readInt();
			fragmentState.n = parcel.readString();
			fragmentState.o = parcel.createStringArrayList();
			fragmentState.p = parcel.createTypedArrayList(c_2.CREATOR);
			fragmentState.q = parcel.createTypedArrayList(k0_2.CREATOR);
			return fragmentState;
		case 18:
			return new s0_2(parcel);
		case 19:
			d0_2 savedState = new d0_2();
			savedState.a = parcel.readInt();
			savedState.b = parcel.readInt();
			savedState.c = parcel.readInt() == 1;
			return savedState;
		case 20:
			u1_2 item = new u1_2();
			item.a = parcel.readInt();
			item.b = parcel.readInt();
			item.d = parcel.readInt() == 1;
			int length = parcel.readInt();
			if (length > 0) {
				array = new int[length];
				item.c = array;
				parcel.readIntArray(array);
			}
			return item;
		case 21:
			v1_2 itemState = new v1_2();
			itemState.a = parcel.readInt();
			itemState.b = parcel.readInt();
			int firstLength = parcel.readInt();
			itemState.c = firstLength;
			if (firstLength > 0) {
				array = new int[firstLength];
				itemState.d = array;
				parcel.readIntArray(array);
			}
			int secondLength = parcel.readInt();
			itemState.n = secondLength;
			if (secondLength > 0) {
				array = new int[secondLength];
				itemState.o = array;
				parcel.readIntArray(array);
			}
			itemState.q = parcel.readInt() == 1;
			itemState.r = parcel.readInt() == 1;
			itemState.s = parcel.readInt() != 1 ? false : true;
			itemState.p = parcel.readArrayList(u1_2.class.getClassLoader());
			return itemState;
		case 22:
			return new ParcelImpl(parcel);
		case 23:
			return new WrappedParcelable(parcel);
		case 24:
			IBinder iBinder = null;
			boolean flag = false;
			int flagEnd = ViewFinder.validateHeader(parcel);
			while (parcel.dataPosition() < flagEnd) {
				int header = parcel.readInt();
				char c = (char)header;
				if (c != '\u0001') {
					if (c != '\u0002') {
						ViewFinder.skipField(parcel, header);
					} else {
						iBinder = ViewFinder.readBinder(parcel, header);
					}
				} else {
					flag = ViewFinder.readBoolean(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, flagEnd);
			return new FlaggedBinderParcel(flag, iBinder);
		case 25:
			int dualEnd = ViewFinder.validateHeader(parcel);
			boolean dualFlag = false;
			IBinder secondBinder = null;
			IBinder firstBinder = null;
			while (parcel.dataPosition() < dualEnd) {
				int header = parcel.readInt();
				char c = (char)header;
				if (c != '\u0001') {
					if (c != '\u0002') {
						if (c != '\u0003') {
							ViewFinder.skipField(parcel, header);
						} else {
							secondBinder = ViewFinder.readBinder(parcel, header);
						}
					} else {
						firstBinder = ViewFinder.readBinder(parcel, header);
					}
				} else {
					dualFlag = ViewFinder.readBoolean(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, dualEnd);
			return new DualBinderParcel(dualFlag, firstBinder, secondBinder);
		case 26:
			String firstString = null;
			int pairEnd = ViewFinder.validateHeader(parcel);
			String secondString = null;
			while (parcel.dataPosition() < pairEnd) {
				int header = parcel.readInt();
				char c = (char)header;
				if (c != '\u0001') {
					if (c != '\u0002') {
						ViewFinder.skipField(parcel, header);
					} else {
						secondString = ViewFinder.readString(parcel, header);
					}
				} else {
					firstString = ViewFinder.readString(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, pairEnd);
			return new ParcelableStringPair(firstString, secondString);
		case 27:
			int intEnd = ViewFinder.validateHeader(parcel);
			int intValue = 0;
			while (parcel.dataPosition() < intEnd) {
				int header = parcel.readInt();
				if ((char)header != '\u0002') {
					ViewFinder.skipField(parcel, header);
				} else {
					intValue = ViewFinder.readInt(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, intEnd);
			return new ParcelableIntValue(intValue);
		case 28:
			int tripleEnd = ViewFinder.validateHeader(parcel);
			String text = null;
			int firstInt = 0;
			int secondInt = 0;
			while (parcel.dataPosition() < tripleEnd) {
				int header = parcel.readInt();
				char c = (char)header;
				if (c != '\u0001') {
					if (c != '\u0002') {
						if (c != '\u0003') {
							ViewFinder.skipField(parcel, header);
						} else {
							text = ViewFinder.readString(parcel, header);
						}
					} else {
						secondInt = ViewFinder.readInt(parcel, header);
					}
				} else {
					firstInt = ViewFinder.readInt(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, tripleEnd);
			return new ParcelableTripleState(firstInt, secondInt, text);
		default:
			IBinder mixedBinder = null;
			ParcelableMixedState inner = null;
			String secondText = null;
			String firstText = null;
			int number = 0;
			int mixedEnd = ViewFinder.validateHeader(parcel);
			while (parcel.dataPosition() < mixedEnd) {
				int header = parcel.readInt();
				char c = (char)header;
				if (c != 1) {
					if (c != 2) {
						if (c != 3) {
							if (c != 4) {
								if (c != 5) {
									ViewFinder.skipField(parcel, header);
								} else {
									mixedBinder = ViewFinder.readBinder(parcel, header);
								}
							} else {
								inner = (ParcelableMixedState)ViewFinder.readParcelable(parcel, header, ParcelableMixedState.CREATOR);
							}
						} else {
							secondText = ViewFinder.readString(parcel, header);
						}
					} else {
						firstText = ViewFinder.readString(parcel, header);
					}
				} else {
					number = ViewFinder.readInt(parcel, header);
				}
			}
			ViewFinder.ensureAtEnd(parcel, mixedEnd);
			return new ParcelableMixedState(number, firstText, secondText, inner, mixedBinder);
		}
	}

	@Override
	public final Object[] newArray(int size) {
		switch (this.a) {
		case 0:
			return new MediaBrowserCompat$MediaItem[size];
		case 1:
			return new MediaDescriptionCompat[size];
		case 2:
			return new MediaMetadataCompat[size];
		case 3:
			return new RatingCompat[size];
		case 4:
			return new MediaSessionCompat$QueueItem[size];
		case 5:
			return new MediaSessionCompat$ResultReceiverWrapper[size];
		case 6:
			return new MediaSessionCompat$Token[size];
		case 7:
			return new ParcelableVolumeInfo[size];
		case 8:
			return new PlaybackStateCompat[size];
		case 9:
			return new ParcelableEntry[size];
		case 10:
			return new ParcelableRecord[size];
		case 11:
			return new k_2[size];
		case 12:
			return new ParcelableBooleanFlag[size];
		case 13:
			return new ParcelableInt[size];
		case 14:
			return new androidx.fragment.app.b_2[size];
		case 15:
			return new c_2[size];
		case 16:
			return new k0_2[size];
		case 17:
			return new p0_2[size];
		case 18:
			return new s0_2[size];
		case 19:
			return new d0_2[size];
		case 20:
			return new u1_2[size];
		case 21:
			return new v1_2[size];
		case 22:
			return new ParcelImpl[size];
		case 23:
			return new WrappedParcelable[size];
		case 24:
			return new FlaggedBinderParcel[size];
		case 25:
			return new DualBinderParcel[size];
		case 26:
			return new ParcelableStringPair[size];
		case 27:
			return new ParcelableIntValue[size];
		case 28:
			return new ParcelableTripleState[size];
		default:
			return new ParcelableMixedState[size];
		}
	}
}
