/*
 * Bundles several unrelated helpers: the constructor that built an instance fixes kind and what
 * state, holder and ready hold, and each method casts those fields to what its own constructor
 * stored. The map-and-filter constructor serves createInstanceCreator, which picks a way to build
 * objects of a type; the StringBuilder one serves appendSeparated; the sink-and-outcome one serves
 * c and u; the track-type one serves createCodec; the list one serves clearFlags. The two-int
 * constructor's default case sets up the lifecycle methods, which lock on state and keep an fd
 * tracker in holder.
 */
package app.core;

import app.ads.AdsClientRegistry;
import app.construct.InstanceSupplier;
import app.encoding.FieldContainer;
import app.encoding.FieldDescriptor;
import app.encoding.FieldValueVisitor;
import app.events.ConfigRegistry;
import app.events.DensityUtils;
import app.events.EventBridge;
import app.fallback.FailingConstructor;
import app.filter.AccessFilters;
import app.platform.AppContextProvider;
import app.reflect.ReflectionSupport;
import app.tasks.ClassBoundTask;
import app.tasks.MessageBoundTask;
import app.typeinfo.TypeReference;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import com.google.android.gms.common.api.internal.z0_2;
import com.google.android.gms.internal.ads.a21;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.k71;
import com.google.android.gms.internal.ads.lp1;
import com.google.android.gms.internal.ads.ns1;
import com.google.android.gms.internal.ads.o61;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.rr1;
import com.google.android.gms.internal.ads.sr1;
import com.google.android.gms.internal.ads.ur1;
import com.google.android.gms.internal.ads.vr1;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.ads.wc1;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.ww0;
import com.google.android.gms.internal.ads.xr1;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.z5;
import com.google.android.gms.internal.ads.zw0;
import com.google.android.gms.internal.measurement.u4_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

public final class InstanceFactory implements o61, FieldValueVisitor {
    /**
     * Fixed by the constructor; toString reads it and prints the creator map only for kind 7.
     */
    public final int kind;
    /**
     * Per constructor: rr1, a lock Object, an ArrayList, a zw0 sink, a name String, a creator Map
     * or a StringBuilder.
     */
    public Object state;
    /**
     * Per constructor: sr1, the pu.a executor, wc1.b, a ww0 outcome, a fixed package String, a
     * filter List, a FieldContainer, or the lazily made fd tracker.
     */
    public Object holder;
    /**
     * Its meaning depends on the constructor: first-append marker, whether the sink's g() runs,
     * whether Unsafe is allowed, codec adapter choice, or lifecycle already registered.
     */
    public boolean ready;

    /**
     * Kind 5: trackType goes into both rr1 and sr1, whose a fields createCodec passes into its
     * thread names.
     */
    public InstanceFactory(int trackType) {
        this.kind = 5;
        this.state = new rr1(trackType);
        this.holder = new sr1(trackType);
        this.ready = true;
    }

    /**
     * Returns a message only for interfaces and abstract classes, null for any other class;
     * interfaces are tested first because their modifiers also carry ABSTRACT.
     */
    public static String describeInstantiationError(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName() + "\nSee " + DensityUtils.referenceFor("r8-abstract-class");
        }
        return null;
    }

    @Override
    public final void appendSeparated(FieldDescriptor fieldDescriptor, int value) {
        // ready starts true, so the first value is written bare and each later one is preceded by
        // ", ": appending 3 then 5 gives "3, 5".
        if (this.ready) {
            this.ready = false;
        } else {
            StringBuilder stringBuilder = (StringBuilder) this.state;
            stringBuilder.append(", ");
        }
        StringBuilder text = (StringBuilder) this.state;
        text.append(value);
    }

    @Override
    public final void c(Object obj) {
        // Marks the outcome with p0(true) and hands it to the sink; u does the same with the error
        // and p0(false).
        ww0 outcome = (ww0) this.holder;
        outcome.p0(true);
        zw0 sink = (zw0) this.state;
        sink.a(outcome);
        // ready is the constructor's third argument; when true, g() runs on the sink after each
        // delivery.
        if (this.ready) {
            sink = (zw0) this.state;
            sink.g();
        }
    }

    /**
     * Tries sources in a fixed order and returns the first that applies: registered creators, enum
     * collections, the no-args constructor, default collection and map types, an error for
     * interfaces and abstract classes, then an Unsafe-based or error task. For the List interface
     * the constructor step is skipped and the Collection branch returns lp1(26); for ArrayList the
     * no-args constructor wins.
     */
    public final InstanceSupplier createInstanceCreator(TypeReference typeToken) {
        Type type = typeToken.type;
        // Registered creators are looked up by the full type first, then by the raw class, each
        // lookup result going to xy.u.
        xy.u(((Map) this.state).get(type));
        Map creators = (Map) this.state;
        Class clazz = typeToken.rawType;
        xy.u(creators.get(clazz));
        // Enum collections need their element type
        InstanceSupplier enumConstructor;
        // EnumSet and EnumMap are handled before the constructor step and keep the full type, from
        // which the element type is read.
        if (EnumSet.class.isAssignableFrom(clazz)) {
            enumConstructor = new androidx.recyclerview.widget.f0_2(type);
        } else if (clazz == EnumMap.class) {
            enumConstructor = new EventBridge(type, 9);
        } else {
            enumConstructor = null;
        }
        if (enumConstructor != null) {
            return enumConstructor;
        }
        // The filter list is evaluated before any reflective constructor access.
        AccessFilters.evaluate((List) this.holder);
        // Use the declared no-args constructor when there is one
        InstanceSupplier defaultConstructor = null;
        // Abstract classes and interfaces skip this step, since they cannot be built through a
        // constructor.
        if (!Modifier.isAbstract(clazz.getModifiers())) {
            Constructor declaredConstructor = null;
            try {
                declaredConstructor = clazz.getDeclaredConstructor();
            } catch (NoSuchMethodException noSuchMethodException) {
            }
            if (declaredConstructor != null) {
                AppContextProvider accessor = ReflectionSupport.accessor;
                String failure;
                try {
                    declaredConstructor.setAccessible(true);
                    failure = null;
                } catch (Exception exception) {
                    // A failed setAccessible is not thrown here; its message, with the exception
                    // text and hint, goes into a FailingConstructor returned in place of a working
                    // supplier.
                    failure = "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + exception.getMessage() + ReflectionSupport.exceptionHint(exception);
                }
                defaultConstructor = failure != null ? new FailingConstructor(failure) : new EventBridge(declaredConstructor, 10);
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Default implementations for collection and map types
        InstanceSupplier collectionConstructor = null;
        if (Collection.class.isAssignableFrom(clazz)) {
            // Narrower interfaces are tested first: every SortedSet is a Set, so reversing the
            // checks would never reach ConfigRegistry(25).
            if (SortedSet.class.isAssignableFrom(clazz)) {
                collectionConstructor = new ConfigRegistry(25);
            } else if (Set.class.isAssignableFrom(clazz)) {
                collectionConstructor = new lp1(25);
            } else {
                collectionConstructor = Queue.class.isAssignableFrom(clazz) ? new ConfigRegistry(26) : new lp1(26);
            }
        } else if (Map.class.isAssignableFrom(clazz)) {
            // ConcurrentNavigableMap also extends ConcurrentMap and SortedMap, so it must be
            // checked before both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(clazz)) {
                collectionConstructor = new ConfigRegistry(27);
            } else if (ConcurrentMap.class.isAssignableFrom(clazz)) {
                collectionConstructor = new lp1(27);
            } else if (SortedMap.class.isAssignableFrom(clazz)) {
                collectionConstructor = new ConfigRegistry(28);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(new TypeReference<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                collectionConstructor = new lp1(28);
            } else {
                collectionConstructor = new ConfigRegistry(29);
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor;
        }
        // Reached only when no earlier step applied; interfaces and abstract classes end here with
        // a u4_2 carrying the message.
        String message = InstanceFactory.describeInstantiationError(clazz);
        if (message != null) {
            return new u4_2(this, message);
        }
        // With ready true the ClassBoundTask is returned; otherwise the returned task carries the
        // message that JDK Unsafe use is disabled.
        if (this.ready) {
            return new ClassBoundTask(this, clazz, 16);
        }
        String unsafeMessage = "Unable to create instance of " + clazz + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
        // A class with no declared constructors at all also gets the R8 hint appended through
        // xy.n.
        String fullMessage = clazz.getDeclaredConstructors().length == 0 ? xy.n(unsafeMessage, " Or adjust your R8 configuration to keep the no-args constructor of the class.") : unsafeMessage;
        return new MessageBoundTask(this, fullMessage, 14);
    }

    public final Activity getActivity() {
        // Reads under the state lock and returns null until addCallback or registerLifecycle has
        // created the tracker.
        synchronized (this.state) {
            fd tracker = (fd) this.holder;
            if (tracker == null) {
                return null;
            }
            return tracker.a;
        }
    }

    public final Application getApplication() {
        synchronized (this.state) {
            fd tracker = (fd) this.holder;
            if (tracker == null) {
                return null;
            }
            return tracker.b;
        }
    }

    /**
     * Creates the codec by name inside a trace section, picks a queueing adapter, attaches a
     * callback thread and configures the result; holder must be sr1 and state rr1, as the
     * track-type constructor sets them.
     */
    public final z0_2 createCodec(xr1 querySpecs) throws IOException {
        String codecName = querySpecs.a.a;
        z0_2 adapter = null;
        MediaCodec mediaCodec = null;
        try {
            int sdkLevel = a21.a;
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            Object queueingAdapter = null;
            int configureFlags = 0;
            // ns1 with configure flag 4 is used only when ready is true, a21.a is at least 34 and
            // vs.g accepts the format's l; every other case uses ur1 on its own queueing thread
            // with flag 0.
            if (this.ready) {
                z5 format = querySpecs.c;
                if (a21.a >= 34 && vs.g(format.l)) {
                    queueingAdapter = new ns1(mediaCodec);
                    configureFlags = 4;
                }
            }
            if (queueingAdapter == null) {
                Object queueLock = ur1.g;
                HandlerThread queueingThread = new HandlerThread(z0_2.n(((sr1) this.holder).a, "ExoPlayer:MediaCodecQueueingThread:"));
                queueingAdapter = new ur1(mediaCodec, queueingThread);
                configureFlags = 0;
            }
            // The callback thread name is built from the rr1 in state, the queueing thread name
            // from the sr1 in holder.
            HandlerThread handlerThread = new HandlerThread(z0_2.n(((rr1) this.state).a, "ExoPlayer:MediaCodecAsyncAdapter:"));
            z0_2 created = new z0_2();
            created.c = mediaCodec;
            created.d = new vr1(handlerThread);
            created.n = queueingAdapter;
            created.b = 0;
            adapter = created;
            Trace.endSection();
            z0_2.m(adapter, querySpecs.b, querySpecs.d, configureFlags);
            return adapter;
        } catch (Exception exception) {
            // Release whatever was created before the failure
            if (adapter == null) {
                // Before the adapter exists only the raw codec needs releasing; once built, the
                // adapter's S() handles release, and the exception is rethrown either way.
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.S();
            }
            throw exception;
        }
    }

    public final void addCallback(gd callback) {
        // Locks state, then tracker.c, the same order removeCallback uses; the tracker is created
        // here if absent.
        synchronized (this.state) {
            fd tracker = (fd) this.holder;
            if (tracker == null) {
                this.holder = tracker = new fd();
            }
            tracker = (fd) this.holder;
            synchronized (tracker.c) {
                tracker.o.add(callback);
                return;
            }
        }
    }

    public final void registerLifecycle(Context context) {
        synchronized (this.state) {
            // ready here means registration already finished, so repeat calls return at once.
            if (this.ready) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            // getApplicationContext may return null; the passed context is then used directly.
            if (applicationContext == null) {
                applicationContext = context;
            }
            Application application;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            } else {
                application = null;
            }
            // A context that is not an Application is logged and ready stays false, so a later
            // call can try again.
            if (application == null) {
                vu.g("Can not cast Context to Application");
                return;
            }
            if ((fd) this.holder == null) {
                this.holder = new fd();
            }
            fd tracker = (fd) this.holder;
            // tracker.r prevents registering the same tracker with the Application twice.
            if (!tracker.r) {
                application.registerActivityLifecycleCallbacks(tracker);
                // When the context is an Activity, it is passed to tracker.a at registration.
                if (context instanceof Activity) {
                    tracker.a((Activity) context);
                }
                tracker.b = application;
                wg flag = ah.I0;
                // tracker.s takes the value of flag ah.I0 from the shared registry.
                tracker.s = (Long) AdsClientRegistry.instance.flags.a(flag);
                tracker.r = true;
            }
            this.ready = true;
        }
    }

    public final void clearFlags() {
        // state must be the list of k71 set up for kind 4; each entry's a is cleared, and an empty
        // list does nothing.
        Iterator iterator = ((List) this.state).iterator();
        while (iterator.hasNext()) {
            ((k71) iterator.next()).a = false;
        }
    }

    public final void removeCallback(k10 callback) {
        synchronized (this.state) {
            // Without a tracker there is nothing to remove; otherwise the locks nest in the same
            // order as addCallback.
            fd tracker = (fd) this.holder;
            if (tracker != null) {
                synchronized (tracker.c) {
                    tracker.o.remove(callback);
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 7 prints its creator map; every other kind falls back to Object.toString.
        switch (this.kind) {
            default: {
                break;
            }
            case 7: {
                return ((Map) this.state).toString();
            }
        }
        return super.toString();
    }

    @Override
    public final void u(Throwable error) {
        ww0 outcome = (ww0) this.holder;
        // Nothing happens unless outcome.i() is true; then the error is recorded, p0(false) set
        // and the outcome passed on as in c.
        boolean active = outcome.i();
        if (active) {
            zw0 sink = (zw0) this.state;
            outcome.r0(error);
            outcome.p0(false);
            sink.a(outcome);
            if (this.ready) {
                sink = (zw0) this.state;
                sink.g();
            }
        }
    }

    public InstanceFactory(int kind, int unused) {
        this.kind = kind;
        // Kind 4 gets an empty ArrayList and wc1.b with ready false; kind 2 only sets holder to
        // pu.a and leaves state null; any other kind gets a fresh Object as the lifecycle lock, no
        // tracker and ready false.
        switch (kind) {
            default: {
                this.state = new Object();
                this.holder = null;
                this.ready = false;
                break;
            }
            case 4: {
                this.state = new ArrayList();
                this.holder = wc1.b;
                this.ready = false;
                return;
            }
            case 2: {
                this.holder = pu.a;
                return;
            }
        }
    }

    /**
     * Kind 3: the sink and outcome serve c and u, and ready decides whether g() follows each
     * delivery.
     */
    public InstanceFactory(zw0 sink, ww0 outcome, boolean ready) {
        this.kind = 3;
        this.state = sink;
        this.holder = outcome;
        this.ready = ready;
    }

    public InstanceFactory(String name, boolean ready) {
        this.kind = 0;
        this.holder = "com.google.android.gms";
        this.state = name;
        this.ready = ready;
    }

    public InstanceFactory(Context context) {
        this.kind = 2;
        // Kind 2 uses pu.a as an Executor to run an an task built from this and the context; state
        // is left null.
        this.holder = pu.a;
        ((Executor) this.holder).execute(new an(this, 7, context));
    }

    /**
     * Kind 7: the creator map and filter list serve createInstanceCreator, and ready true lets it
     * return the ClassBoundTask.
     */
    public InstanceFactory(Map instanceCreators, List filters) {
        this.kind = 7;
        this.state = instanceCreators;
        this.ready = true;
        this.holder = filters;
    }

    /**
     * Kind 6: ready true makes the first appendSeparated call skip the separator.
     */
    public InstanceFactory(FieldContainer fieldContainer, StringBuilder stringBuilder) {
        this.kind = 6;
        this.holder = fieldContainer;
        this.state = stringBuilder;
        this.ready = true;
    }

}
