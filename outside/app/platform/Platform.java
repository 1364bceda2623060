/*
 * Groups unrelated helpers behind one class whose public kind field picks how its instance methods
 * behave. Kind 7 and kind 9 each use their own ALPN check, kind 2 is the only kind for which r, s
 * and t succeed, and every other kind takes the default branches. The static methods never read
 * kind. awaitTimeout takes expired nodes off a queue held in static fields of pb.d_2, writeTrie
 * encodes sorted byte strings as a flat int array, initialize and configure set up client and
 * reporter objects, and the zigzag methods decode signed integers. a, b, e and d return fixed or
 * pass-through values whatever the kind.
 */
package app.platform;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.nh1;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.q20;
import com.google.android.gms.internal.ads.qa_2;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.z4_2;
import com.google.android.gms.internal.ads.zh;

import i2.m0_2;

import platform.tls.k_2;

import tb.s_2;

import v3.l_2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocket;

public class Platform implements b0_2, o0_2, s4_2, z4_2, nh1 {

    /**
     * Read by findPlatform, isAlpnSupported, r, s and t. The no-argument constructor yields 10,
     * the Object constructor yields 5, and the three-int constructor leaves the default 0.
     */
    public int kind;
    public Platform() {
        setKindChecked(kind = 10);
    }

    public Platform(int kind) {
        setKind(kind);
    }

    public Platform(int kind, int ignored) {
        setKindChecked(kind);
    }

    public Platform(Object ignored) {
        kind = 5;
    }

    public Platform(int first, int second, int third) {}

    /**
     * Stores the kind with no range check, so Platform(int) can hold values such as 18 or -1 that
     * setKindChecked would turn into 0.
     */
    private void setKind(int kind) {
        this.kind = kind;
    }

    private void setKindChecked(int kind) {
        // Kinds outside 0..17 fall back to 0
        if (kind >= 0 && kind <= 17) {
            setKind(kind);
        } else {
            setKind(0);
        }
    }

    // Removes and returns the first expired timeout; after an idle wait with an empty queue the head
    // sentinel is returned, otherwise null when the caller has to look again.
    public static pb.d_2 awaitTimeout() throws InterruptedException {
        pb.d_2 head = pb.d_2.l;
        pb.d_2 node = head.f;
        // The queue hangs off the sentinel's f link. When the queue is empty, the method waits
        // once for pb.d_2.j milliseconds on pb.d_2.i.
        if (node == null) {
            long startNanos = System.nanoTime();
            pb.d_2.i.await(pb.d_2.j, TimeUnit.MILLISECONDS);
            pb.d_2 headAfterWait = pb.d_2.l;
            // The sentinel comes back only if the queue is still empty and at least pb.d_2.k
            // nanoseconds really passed. An early wake-up, or a node added meanwhile, gives null
            // so the caller looks again.
            if (headAfterWait.f == null && System.nanoTime() - startNanos >= pb.d_2.k) {
                return pb.d_2.l;
            }
            return null;
        }

        // node.g is compared against System.nanoTime, so it is a deadline on that clock. A
        // positive difference means the head has not expired yet, and the wait covers only the
        // remaining time.
        long waitNanos = node.g - System.nanoTime();
        if (waitNanos > 0L) {
            pb.d_2.i.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // Unlinks the expired node by pointing the sentinel past it. Its own link is cleared so it
        // no longer references the rest of the queue.
        pb.d_2 currentHead = pb.d_2.l;
        currentHead.f = node.f;
        node.f = null;
        return node;
    }

    // Encodes the sorted entries between pathIndex and pathLimit as trie nodes into writer.
    public static void writeTrie(
            long indexCursor,
            pb.f_2 writer,
            int indexFromRoot,
            ArrayList byteStrings,
            int pathIndex,
            int pathLimit,
            ArrayList indexes
    ) {
        // The range [pathIndex, pathLimit) must be non-empty, every string in it must be at least
        // indexFromRoot long, and byteStrings must be sorted so that strings sharing a byte at a
        // given depth sit together.
        if (!(pathIndex < pathLimit)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        for (int i = pathIndex; i < pathLimit; i++) {
            if (!(((pb.i_2) byteStrings.get(i)).c() >= indexFromRoot)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        pb.i_2 from = (pb.i_2) byteStrings.get(pathIndex);
        pb.i_2 to = (pb.i_2) byteStrings.get(pathLimit - 1);

        // A string that ends exactly at this depth becomes the node's own value and leaves the
        // range. Otherwise the value is -1.
        int trieValue = -1;
        if (indexFromRoot == from.c()) {
            trieValue = ((Number) indexes.get(pathIndex)).intValue();
            pathIndex++;
            from = (pb.i_2) byteStrings.get(pathIndex);
        }

        // Because the range is sorted, an equal byte at this depth in the first and last string
        // means every string between them has that byte too.
        if (from.f(indexFromRoot) != to.f(indexFromRoot)) {
            /* Paths diverge here: write a select node */
            int fanOut = 1;
            // Counts distinct bytes by counting changes between neighbours; the bytes a, a, b, c
            // give fanOut 3.
            for (int i = pathIndex + 1; i < pathLimit; i++) {
                if (((pb.i_2) byteStrings.get(i - 1)).f(indexFromRoot) != ((pb.i_2) byteStrings.get(i)).f(indexFromRoot)) {
                    fanOut++;
                }
            }

            /* multi node here */
            long newNodeOffset = indexCursor + (writer.b / 4) + 2 + (2 * fanOut);

            // A select node holds fanOut, the value, fanOut bytes and fanOut references, which is
            // 2 + 2*fanOut ints. writer.b counts bytes, so writer.b / 4 is the number of ints
            // already written. With indexCursor 0, an empty writer and fanOut 3, children start at
            // int 8.
            writer.s0(fanOut);
            writer.s0(trieValue);
            for (int i = pathIndex; i < pathLimit; i++) {
                byte byteVal = ((pb.i_2) byteStrings.get(i)).f(indexFromRoot);
                if (i == pathIndex || byteVal != ((pb.i_2) byteStrings.get(i - 1)).f(indexFromRoot)) {
                    writer.s0(byteVal & 0xFF);
                }
            }

            // Children are encoded into a separate buffer so their offsets are known before the
            // buffer is appended after this node.
            pb.f_2 childBuffer = new pb.f_2();

            for (int s = pathIndex; s < pathLimit; ) {
                byte childByte = ((pb.i_2) byteStrings.get(s)).f(indexFromRoot);
                int e;
                {
                    // Moves e past every following string with the same byte at this depth, so [s,
                    // e) is one child's group.
                    int rangeStart = s + 1;
                    e = rangeStart;
                    while (e < pathLimit) {
                        if (childByte != ((pb.i_2) byteStrings.get(e)).f(indexFromRoot)) {
                            break;
                        }
                        e++;
                    }
                }

                // A group of one string that ends right after this byte is a leaf, and its index
                // is written directly as a non-negative value.
                if (s + 1 == e && indexFromRoot + 1 == ((pb.i_2) byteStrings.get(s)).c()) {
                    writer.s0(((Number) indexes.get(s)).intValue());
                } else {
                    // Any other group gets a child node at the current end of childBuffer. That
                    // child is referenced by its absolute int offset negated.
                    writer.s0((int) (newNodeOffset + (childBuffer.b / 4)) * -1);

                    writeTrie(newNodeOffset, childBuffer, indexFromRoot + 1, byteStrings, s, e, indexes);
                }
                s = e;
            }

            // Appended only after all children are encoded, so each stored offset matches where
            // its child lands.
            writer.o0(childBuffer);

        } else {
            /* All paths share a prefix: write a scan node */
            int common = java.lang.Math.min(from.c(), to.c());
            // Counts the bytes shared by the first and last string, from this depth up to the
            // shorter length. For "abc" and "abd" at depth 0 that is 2.
            int i = 0;
            int j = indexFromRoot;

            while (j < common && from.f(j) == to.f(j)) {
                i++;
                j++;
            }

            // A scan node holds -i, the value, i bytes and one reference, which is 2 + i + 1 ints.
            // Its negative count differs in sign from the positive fanOut of a select node.
            long newNodeOffset = indexCursor + (writer.b / 4) + 2 + i + 1;

            writer.s0(-i);
            writer.s0(trieValue);
            for (int k = indexFromRoot; k < (indexFromRoot + i); k++) {
                writer.s0(from.f(k) & 0xFF);
            }

            // With one string left, it must end exactly after the shared bytes, and its index
            // becomes the reference. Otherwise the strings diverge after the prefix; for "abc" and
            // "abd" the child is a select node on c and d.
            if ((pathIndex + 1) == pathLimit) {
                if (!((indexFromRoot + i) == ((pb.i_2) byteStrings.get(pathIndex)).c())) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                writer.s0(((Number) indexes.get(pathIndex)).intValue());
            } else {
                pb.f_2 childBuffer = new pb.f_2();
                // childBuffer is still empty here, so the reference is just -newNodeOffset.
                writer.s0((int) (newNodeOffset + (childBuffer.b / 4)) * -1);

                writeTrie(newNodeOffset, childBuffer, indexFromRoot + i, byteStrings, pathIndex, pathLimit, indexes);
                writer.o0(childBuffer);
            }
        }
    }

    /**
     * Returns result without waiting. The callback object and the failure listener each receive
     * result and holder before the client is created.
     */
    public static final fe initialize(final Context context, final de deviceIdStore) {
        i8_2 holder = new i8_2(context);

        final fe result = new fe(holder);

        final ly callbacks = new ly(holder, deviceIdStore, result, 3);

        q20 failureListener = new q20(holder, result, 9);

        // holder.c is assigned before q() starts the client, and both steps happen while holding
        // holder.b's lock.
        synchronized (holder.b) {
            ce client = new ce(
                (Context) holder.d,
                l_2.A.r.a(),
                callbacks,
                failureListener,
                0
            );

            holder.c = client;
            client.q();
        }

        return result;
    }

    /**
     * Turns a map from key to list of values into one pair per value, in the map's iteration
     * order, skipping null keys. For example, {"a": ["1","2"]} gives (a,1) and (a,2).
     */
    public static ArrayList toPairList(Map data) {
        ArrayList pairList = new ArrayList(data.size());
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            Object key = entry.getKey();
            if (key != null) {
                for (Object value : (List)entry.getValue()) {
                    pairList.add(new b8_2((String)key, (String)value));
                }
            }
        }
        return pairList;
    }

    public static final void configure(
        m0_2 reporter,
        final rq configuration
    ) {

    // Both the context and the version field are checked before anything is written, so a failed
    // call leaves reporter unchanged.
    if (configuration.b == null) {
        throw new IllegalArgumentException(
            "Context can't be null. Please set up context in CsiConfiguration.");
    }

    if (TextUtils.isEmpty((String)configuration.d)) {
        throw new IllegalArgumentException(
            "AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
    }

    reporter.a = (Context)configuration.b;
    reporter.f = (String)configuration.d;
    reporter.e = (String)configuration.n;

    // The flag is set from zh.c.j(). An output file on external storage is chosen only when the
    // flag is true and a directory is returned.
    reporter.h = new AtomicBoolean(false);

    ((AtomicBoolean)reporter.h).set(((Boolean)zh.c.j()).booleanValue());

    if (((AtomicBoolean)reporter.h).get()) {
        File externalDir = Environment.getExternalStorageDirectory();

        if (externalDir != null) {
            reporter.i = new File(externalDir, "sdk_csi_data.txt");
        }
    }

    // Custom entries from configuration.c are copied into reporter.c, and a key already present
    // there is overwritten.
    Map custom = (Map)configuration.c;
    for (Map.Entry entry : (Set<Map.Entry>) custom.entrySet()) {
        ((LinkedHashMap)reporter.c).put((String)entry.getKey(), (String)entry.getValue());
    }

    // Submits qa_2 over reporter to the cv.a executor, then puts three fixed entries into
    // reporter.d.
    cv.a.execute(new qa_2(reporter, 8));
    ((Map)reporter.d).put("action", dh.b);
    ((Map)reporter.d).put("ad_format", dh.b);
    ((Map)reporter.d).put("e", dh.c);
}

    /**
     * Maps 0, 1, 2, 3 to 0, -1, 1, -2. For n = 3, 3 >>> 1 is 1 and -(3 & 1) is -1, so the XOR
     * gives -2. The unsigned shift makes n = -1 decode to Integer.MIN_VALUE.
     */
    public static int decodeZigZag(int n) {
        return n >>> 1 ^ -(n & 1);
    }

    /**
     * Same decoding on 64 bits; the 1L mask keeps the negation in long.
     */
    public static long decodeZigZagLong(long n) {
        return n >>> 1 ^ -(n & 1L);
    }

    @Override
    public long a(n0_2 request) {
        return -1L;
    }

    /**
     * Builds a new t0_2 on each call, with Long.MIN_VALUE + 1 and 0 as its arguments.
     */
    @Override
    public b1_2 b() {
        return new t0_2(-9223372036854775807L, 0L);
    }

    /**
     * Returns the time unchanged for every kind, and d below does nothing.
     */
    @Override
    public long e(long timeMs) {
        return timeMs;
    }

    @Override
    public void d(long e) {}


    /**
     * Kind 7 gives kb.c_2 only when isAlpnSupported reports true for that kind. Every other kind
     * takes the reflective default branch.
     */
    public kb.l_2 findPlatform() {

        kb.l_2 platform;
        switch (this.kind) {

            case 7:
                if (isAlpnSupported()) {
                    platform = new kb.c_2();
                } else {
                    platform = null;
                }
                break;

            default:
                // A specification version of 9 or later returns null before any reflection. A
                // value such as "1.8" throws NumberFormatException, which is ignored, and the
                // lookup runs.
                String jvmVersion = System.getProperty("java.specification.version", "unknown");
                try {
                    if (Integer.parseInt(jvmVersion) >= 9) {
                        platform = null;
                        break;
                    }
                } catch (NumberFormatException ignore) {}
                try {
                    
                    // A null loader makes Class.forName search the bootstrap class loader. A
                    // missing class or method yields null.
                    Class alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null);
                    Class providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN$Provider", true, null);
                    Class clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ClientProvider", true, null);
                    Class serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ServerProvider", true, null);
                    Method putMethod = alpnClass.getMethod("put", SSLSocket.class, providerClass);
                    Method getMethod = alpnClass.getMethod("get", SSLSocket.class);
                    Method removeMethod = alpnClass.getMethod("remove", SSLSocket.class);
                    Object jettyCompanion = kb.i_2.h;
                    platform = new kb.i_2(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass);
                    
                } catch (ClassNotFoundException e) {
                    platform = null;

                } catch (NoSuchMethodException e) {
                    platform = null;
                }
        }

        return platform;
    }

    /**
     * Kinds 7 and 9 return static flags of kb.c_2 and k_2. Any other kind returns true only on a
     * Dalvik VM at API level 29 or higher.
     */
    public boolean isAlpnSupported() {

        boolean isAndroid;
        switch (this.kind) {

            case 7:
                isAndroid = kb.c_2.f;
                break;

            case 9:
                isAndroid = k_2.e;
                break;

            default:
                kb.l_2 checkPlatform = kb.l_2.a;
                isAndroid = "Dalvik".equals(System.getProperty("java.vm.name"));
                if (isAndroid) {
                    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
                }
        }
        return isAndroid;
    }

    @Override
    public void r() {
        // Only kind 2 accepts r, s and t. Every other kind throws UnsupportedOperationException.
        switch (this.kind) {
            case 2:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public h1_2 s(int flags, int traffic) {
        // For kind 2, returns a new l0_2 and ignores flags and traffic.
        switch (this.kind) {
            case 2:
                return new l0_2();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void t(b1_2 cache) {
        switch (this.kind) {
            case 2:
                return;
            default :
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Wraps the executor in a single s_2 inside an unmodifiable list, so callers cannot add or
     * remove tasks.
     */
    public List createTasks(Executor executor) {
        ArrayList tasks = new ArrayList();
        tasks.add(new s_2(executor));
        return Collections.unmodifiableList(tasks);
    }

    public List createEmptyTasks() {
        return Collections.emptyList();
    }

}
