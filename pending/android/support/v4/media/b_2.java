/*
 * Holds eight untyped slots, a to h, whose meaning depends on which constructor or factory filled
 * them; each method below casts the slots to the types that role expects. The description case of
 * the shared creator fills a to h field by field and then passes them to a description
 * constructor. The factory d starts two background tasks and keeps them in g and h. The map
 * builders e and b then read a holder made by d through slot b, so that holder must exist before
 * either runs, and b also resets one timing value each time it is called.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.cz0;
import com.google.android.gms.internal.ads.dz0;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.ez0;
import com.google.android.gms.internal.ads.f41;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.l31;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.na0;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.tb_2;
import com.google.android.gms.internal.ads.wy0;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.ads.yl;
import com.google.android.gms.internal.ads.yy0;
import com.google.android.gms.internal.ads.zb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.k_2;
import com.ralretra.weathersunnypro.R;

import app.events.DensityUtils;

import app.platform.Platform;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import requests.RequestSupplier;

import locale.ContextLocaleUtil;

import views.ViewFinder;

import places.PlaceItemBinding;

import ads.client.AdSession;

import app.ui2.ResourceLoader;

import timers.TimerHolder;

import styleable.StyleableAttrs;

public final class b_2 {
	public Object a;
	public Object b;
	public Object d;
	public Object e;
	public Object g;
	public Object f;
	public Object c;
	public Object h;

	public b_2() {
	}

	/**
	 * Only kind 2 fills any slots, and it leaves a and f null; any other kind leaves all eight
	 * slots null.
	 */
	public b_2(int kind) {
		switch (kind) {
			case 2:
				this.b = new Platform(13);
				this.c = new na0(0);
				this.d = Collections.emptyList();
				this.e = f41.n;
				this.g = new Platform(19);
				this.h = lk.a;
				return;
			default:
				return;
		}
	}

	public b_2(Context context) {
		// Reads attributes from the material calendar style resolved from the theme. The indices
		// 4, 2, 3, 5, 9, 8 and 10 map to slots a, g, b, c, d, e and f, and index 7 gives the paint
		// color.
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(DensityUtils.resolveAttribute(context, k_2.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableAttrs.materialCalendar);
		this.a = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(4, 0));
		this.g = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(2, 0));
		this.b = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(3, 0));
		this.c = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(5, 0));
		ColorStateList colors = DensityUtils.getColorStateList(context, obtainStyledAttributes, 7);
		this.d = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(9, 0));
		this.e = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(8, 0));
		this.f = ResourceLoader.load(context, obtainStyledAttributes.getResourceId(10, 0));
		Paint paint = new Paint();
		this.h = paint;
		paint.setColor(colors.getDefaultColor());
		// The array is recycled only after every read, including the color lookup, because reads
		// after recycling are not allowed.
		obtainStyledAttributes.recycle();
	}

	public b_2(String str, PlaceItemBinding placeItemBinding, RequestSupplier requestSupplier, String str2, TimerHolder timerHolder, ContextLocaleUtil contextLocaleUtil, ReentrantLock reentrantLock) {
		this.a = str;
		this.c = placeItemBinding;
		this.d = requestSupplier;
		this.e = timerHolder;
		this.f = contextLocaleUtil;
		// Slot g starts empty here; every other slot comes from a parameter.
		this.g = null;
		this.h = reentrantLock;
		this.b = str2;
	}

	public b_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
	}

	/**
	 * Looks up each required child in turn and stops at the first one missing.
	 */
	public static b_2 a(View view) {
		// The id is updated before each lookup so the exception at the end names the first view
		// that was not found.
		int id = R.id.bt_popup_select_negative;
		TextView negativeButton = (TextView)ViewFinder.findChildView(R.id.bt_popup_select_negative, view);
		if (negativeButton != null) {
			id = R.id.bt_popup_select_positive;
			TextView positiveButton = (TextView)ViewFinder.findChildView(R.id.bt_popup_select_positive, view);
			if (positiveButton != null) {
				id = R.id.btn_container_normal;
				ConstraintLayout constraintLayout = (ConstraintLayout)ViewFinder.findChildView(R.id.btn_container_normal, view);
				if (constraintLayout != null) {
					id = R.id.guideline;
					Guideline guideline = (Guideline)ViewFinder.findChildView(R.id.guideline, view);
					if (guideline != null) {
						id = R.id.popup_select_description;
						TextView description = (TextView)ViewFinder.findChildView(R.id.popup_select_description, view);
						if (description != null) {
							id = R.id.popup_select_title;
							TextView title = (TextView)ViewFinder.findChildView(R.id.popup_select_title, view);
							if (title != null) {
								id = R.id.separate_line_vertical_normal;
								View separatorLine = ViewFinder.findChildView(R.id.separate_line_vertical_normal, view);
								if (separatorLine != null) {
									// The root view is stored in slot a, and the seven children
									// follow in b to h in lookup order.
									return new b_2((ConstraintLayout)view, negativeButton, positiveButton, constraintLayout, guideline, description, title, separatorLine);
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static b_2 d(Context context, ExecutorService executorService, wy0 handler, yy0 settings) {
		fz0 primary = new dz0();
		ez0 secondary = new ez0();
		final b_2 component = new b_2();
		component.a = context;
		component.b = executorService;
		component.c = handler;
		component.d = settings;
		component.e = primary;
		component.f = secondary;
		// When settings.b is false, slot g is an already completed task holding the primary
		// source's value, so no background work is started for it. Slot h is always computed on
		// the executor.
		if (settings.b) {
			component.g = Tasks.call((Executor)component.b, new cz0(component, 0)).addOnFailureListener((Executor)component.b, new p10(component, 25));
		} else {
			component.g = Tasks.forResult(primary.a());
		}
		component.h = Tasks.call((Executor)component.b, new cz0(component, 1)).addOnFailureListener((Executor)component.b, new p10(component, 25));
		return component;
	}

	public static void f(Context context, String flow) {
		Bundle bundle = new Bundle();
		bundle.putString("action", "no_ads_fallback");
		bundle.putString("flow", flow);
		AdSession adSession = AdSession.instance;
		su service = adSession.service;
		String id = adSession.details.id;
		// Sends a bundle with action "no_ads_fallback" and the given flow, keyed by the id of the
		// shared ad session's details.
		su.k(context, id, bundle, new ya_2(service, 7));
	}

	/**
	 * Expects a holder in which slot a is the settings, slot b is a holder built by d, slot d
	 * holds the "up" value and slot g holds optional counters.
	 */
	public final HashMap e() {
		HashMap hashMap = new HashMap();
		yy0 settings = (yy0) this.a;
		fz0 fallback = (fz0)((b_2)this.b).f;
		Task task = (Task)((b_2)this.b).h;
		t9_2 signals = fallback.a();
		// isSuccessful does not wait. If task h is still running or has failed, the value from the
		// fallback source in f is used instead.
		if (task.isSuccessful()) {
			signals = (t9_2)task.getResult();
		}
		hashMap.put("v", settings.a);
		hashMap.put("gms", ((yy0)this.a).c);
		hashMap.put("int", signals.t0());
		hashMap.put("up", ((kb_2)this.d).a);
		// A new Throwable captures the stack at the moment the map is built.
		hashMap.put("t", new Throwable());
		a0_2 counters = (a0_2)this.g;
		// The eight counter keys appear only when slot g is set.
		if (counters != null) {
			hashMap.put("tcq", counters.b);
			hashMap.put("tpq", ((a0_2)this.g).c);
			hashMap.put("tcv", ((a0_2)this.g).d);
			hashMap.put("tpv", ((a0_2)this.g).e);
			hashMap.put("tchv", ((a0_2)this.g).f);
			hashMap.put("tphv", ((a0_2)this.g).g);
			hashMap.put("tcc", ((a0_2)this.g).h);
			hashMap.put("tpc", ((a0_2)this.g).i);
		}
		return hashMap;
	}

	public final HashMap b() {
		long networkType;
		// Starts from every key that e adds, then adds device values taken from task g, or from
		// the fallback in slot e if g has not succeeded.
		HashMap params = e();
		fz0 fallback = (fz0)((b_2)this.b).e;
		Task task = (Task)((b_2)this.b).g;
		t9_2 signals = fallback.a();
		if (task.isSuccessful()) {
			signals = (t9_2)task.getResult();
		}
		params.put("gai", ((yy0)this.a).b);
		params.put("did", signals.s0());
		// h0 appears to be 1-based, so a result of 1 is reported as 0.
		params.put("dst", signals.h0() - 1);
		params.put("doo", signals.e0());
		ya_2 network = (ya_2)this.e;
		if (network != null) {
			Class<ya_2> cls = ya_2.class;
			// Locking on the class keeps this read consistent with any other code that locks on
			// the same class.
			synchronized (cls) {
				networkType = -1L;
				if (((NetworkCapabilities)network.b) != null) {
					// VPN is checked first, so a VPN running over Wi-Fi reports 2. If the network
					// has none of the three transports, or has no capabilities at all, the value
					// stays -1.
					if (((NetworkCapabilities)network.b).hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
						networkType = 2L;
					} else if (((NetworkCapabilities)network.b).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
						networkType = 1L;
					} else if (((NetworkCapabilities)network.b).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
						networkType = 0L;
					}
				}
			}
			params.put("nt", networkType);
		}
		tb_2 timing = (tb_2)this.f;
		if (timing != null) {
			// Reports b minus a only while flag d is set, and -1 otherwise.
			params.put("vs", timing.d ? timing.b - ((tb_2)this.f).a : -1L);
			tb_2 timingState = (tb_2)this.f;
			long previous = timingState.c;
			// The value is reset after it is read, so a second call reports -1 unless something
			// has set it again in between.
			timingState.c = -1L;
			params.put("vf", previous);
		}
		return params;
	}

	public final yl c() {
		ei eiValue = null;
		if ((Uri)this.f != null) {
			// The nested value is built only when slot f holds a Uri; otherwise null is passed.
			eiValue = new ei((Uri)this.f, (List)this.d, (l31)this.e);
		}
		String str = (String)this.a;
		if (str == null) {
			// A null id in slot a becomes an empty string before the object is built.
			str = "";
		}
		return new yl(str, new zb(), eiValue, new ng(), gp.y, (lk)this.h);
	}
}
