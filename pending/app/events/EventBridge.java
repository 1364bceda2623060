/*
 * Each method of this one class reads the shared target field as a different type: a breadcrumb
 * receiver, a JSON encoder configuration, a measurement host, a crash controller, a stream source,
 * or a Type or Constructor used for reflective creation. The constructor used decides which of
 * these target holds, and calling a method whose cast doesn't match fails with ClassCastException.
 * Only createInstance and the int constructor look at kind. Static helpers forward log arguments
 * to every planted Timber tree.
 */
package app.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash.BreadcrumbReceiver;
import app.crash.CrashController;
import app.crash.CrashCore;
import app.crash.CrashReportTask;
import app.crash.TaskWaiter;
import app.crash.WriteLogTask;
import app.io.FullySkippingInputStream;
import app.json.JsonEncoderConfig;
import json.JsonValueWriter;
import app.lang.NullChecks;
import app.logging.LogRegistry;

public final class EventBridge implements EventListener, app.handlers.Listener, app.breadcrumbs.BreadcrumbSource, app.analytics.AnalyticsReceiver, app.construct.InstanceFactory, app.streams.StreamSource {
	/**
	 * In createInstance, 9 selects EnumMap creation from a parameterized type, and any other value
	 * uses a no-arg Constructor.
	 */
	public int kind;
	public Object target;

	public EventBridge() {
		// Defaults to kind 12, so target starts as a fresh ThreadLocal.
		this(12);
	}

	public static void broadcastDebug(Object... args) {
		NullChecks.checkParameter(args, "args");
		for(timber.log.Timber.Tree bridge : timber.log.Timber.forest()) {
			// Each tree gets its own copy of the argument array, so one tree's changes can't reach
			// the next.
			Object[] copy = Arrays.copyOf(args, args.length);
			bridge.getClass();
			bridge.d(null, copy);
		}

	}

	public static void broadcastWarning(Object... args) {
		NullChecks.checkParameter(args, "args");
		for(timber.log.Timber.Tree bridge : timber.log.Timber.forest()) {
			Object[] copy = Arrays.copyOf(args, args.length);
			bridge.getClass();
			bridge.w(null, copy);
		}
	}

	/**
	 * Builds an object with the event name and all bundle entries. For example, name "x" with
	 * bundle {a=1} gives name "x" and parameters {"a":1}. JSONObject.put with a null value removes
	 * the key, so null bundle entries are left out.
	 */
	public static String eventToJson(Bundle bundle, String name) throws JSONException {
		JSONObject root = new JSONObject();
		JSONObject parameters = new JSONObject();
		for(String key : bundle.keySet()) {
			parameters.put(key, bundle.get(key));
		}

		root.put("name", name);
		root.put("parameters", parameters);
		return root.toString();
	}

	public static void broadcastError(Object... args) {
		NullChecks.checkParameter(args, "args");
		for(timber.log.Timber.Tree bridge : timber.log.Timber.forest()) {
			Object[] copy = Arrays.copyOf(args, args.length);
			bridge.getClass();
			bridge.e(null, copy);
		}
	}

	public static EventBridge fromCode(String code) {
		// Only a one-character code is mapped. For example, "" or "ab" both yield UNINITIALIZED,
		// and the result is stored as target with kind 0.
		ConsentStatus result = !TextUtils.isEmpty(code) && code.length() <= 1 ? ConsentCodes.fromChar(code.charAt(0)) : ConsentStatus.UNINITIALIZED;
		return new EventBridge(result, 0);
	}

	@Override
	public final void leaveBreadcrumb(Bundle bundle, String name) {
		BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.target;
		// Until registerReceiver runs, target is null and breadcrumbs are silently dropped.
		if(receiver != null) {
			try {
				String message = "$A$:".concat(eventToJson(bundle, name));
				CrashCore session = receiver.core;
				session.getClass();
				// The breadcrumb time is milliseconds since the crash session started, not
				// wall-clock time.
				long elapsed = System.currentTimeMillis() - session.startTime;
				CrashController queue = session.controller;
				queue.getClass();
				WriteLogTask event = new WriteLogTask(queue, elapsed, message);
				// The write runs on the controller's worker, so this method returns before the log
				// entry exists.
				queue.worker.submit(event);
			} catch(JSONException e) {
				// A serialization failure only logs a warning; the breadcrumb is lost and nothing
				// is thrown.
				app.logger.CrashLog.instance.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
			}

		}
	}

	@Override
	public final void registerReceiver(BreadcrumbReceiver receiver) {
		// Replaces any earlier receiver; only the latest gets breadcrumbs.
		this.target = receiver;
		app.logger.CrashLog.instance.debug("Registered Firebase Analytics event receiver for breadcrumbs", null);
	}

	public final String toJsonString(Object value) {
		StringWriter writer = new StringWriter();

		try {
			// An IOException is swallowed, so the result holds whatever text was written before
			// the failure.
			writeJson(value, writer);
		} catch(IOException e) {}

		return writer.toString();
	}

	public final void writeJson(Object value, Writer writer) throws IOException {
		JsonEncoderConfig config;
		// target must be the encoder configuration, whose encoder maps, fallback and null handling
		// set up the writer.
		JsonValueWriter jsonWriter = new JsonValueWriter(writer, (config = (JsonEncoderConfig) this.target).objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
		jsonWriter.appendValue(value);
		jsonWriter.checkNotClosed();
		jsonWriter.writer.flush();
	}

	@Override
	public final void onEvent(String origin, String name, Bundle params) {
		// With no origin, the event is not dispatched. Instead its name is logged as an error if a
		// runtime exists, and nothing happens if it doesn't. With an origin, a DispatchTask is
		// posted to the host's scheduler and runs later.
		if(TextUtils.isEmpty(origin)) {
			MeasurementRuntime measurement = ((MeasurementHost) target).runtime;
			if(measurement != null) {
				EventLog logger = measurement.eventLog;
				MeasurementRuntime.checkInitialized(logger);
				logger.errors.logWithArg(name, "AppId not known when logging event");
			}
		} else {
			((MeasurementHost) target).scheduler().post(new app.tasks.DispatchTask(this, origin, name, params, 14));
		}
	}

	public final void handleUncaughtException(app.settings.CoNoBinding binding, Thread thread, Throwable e) {
		CrashController handler = (CrashController) this.target;
		// Locking the controller makes concurrent uncaught exceptions get handled one at a time.
		synchronized(handler) {
			app.logger.CrashLog.instance.debug("Handling uncaught exception \"" + e + "\" from thread " + thread.getName(), null);
			long currentTimeMillis = System.currentTimeMillis();
			Task task = handler.worker.submitTask(new CrashReportTask(handler, currentTimeMillis, e, thread, binding));
			try {
				// Blocks the failing thread until the report task finishes. A timeout or any other
				// failure is only logged and not rethrown.
				TaskWaiter.await(task);
			} catch(TimeoutException e1) {
				app.logger.CrashLog.instance.error("Cannot send reports. Timed out while fetching settings.", null);
			} catch(Exception e1) {
				app.logger.CrashLog.instance.error("Error handling uncaught exception", e1);
			}

		}
	}

	@Override
	public final InputStream openStream(Object source, String name) throws IOException {
		InputStream stream = ((app.streams.StreamSource) this.target).openStream(source, name);
		// Streams whose kind has ordinal 0 or 1 are wrapped in FullySkippingInputStream; all
		// others are returned as opened.
		int ordinal = app.streams.StreamKind.of(name).ordinal();
		if(ordinal != 0 && ordinal != 1) {
			return stream;
		} else {
			return new FullySkippingInputStream(stream);
		}
	}

	@Override
	public final Object createInstance() {
		switch(kind) {
			case 9:
				{
					Type raw = (Type) target;
					// Needs a parameterized type whose first argument is a Class. For example,
					// EnumMap<Color, String> yields new EnumMap(Color.class), while a raw EnumMap
					// or a wildcard argument throws JsonIOException.
					if(!(raw instanceof ParameterizedType)) {
						throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
					} else {
						Type argument = ((ParameterizedType) raw).getActualTypeArguments()[0];
						if(!(argument instanceof Class)) {
							throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
						} else {
							return new EnumMap((Class) argument);
						}
					}
				}
			default:
				try {
					// Here target must be a Constructor taking no arguments.
					return ((Constructor) target).newInstance();
				} catch(InstantiationException e) {
					throw new RuntimeException("Failed to invoke constructor \'" + app.reflect.ReflectionUtil.describe((Constructor) target) + "\' with no args", e);
				} catch(InvocationTargetException e) {
					// The cause is unwrapped so the constructor's own exception is reported rather
					// than the reflection wrapper.
					throw new RuntimeException("Failed to invoke constructor \'" + app.reflect.ReflectionUtil.describe((Constructor) target) + "\' with no args", e.getCause());
				} catch(IllegalAccessException e) {
					app.access.AccessChecker context = app.reflect.ReflectionUtil.ACCESS;
					throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
				}

		}
	}

	public EventBridge(int i) {
		// Kinds other than 12 leave target null until something assigns it.
		kind = i;
		// Kind 12 holds a per-thread value.
		if(i != 12) {
			return;
		} else {
			this.target = new ThreadLocal();
		}
	}

	public EventBridge(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public EventBridge(MaterialButtonToggleGroup group) {
		// The toggle group becomes target with kind 3; no method here branches on 3.
		this(group, 3);
	}
}
