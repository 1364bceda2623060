/*
 * Chooses how TLS sockets are set up on Android by delegating to a list of socket adapters. The
 * constructor builds up to four candidates, drops null and unsupported ones, and stores the rest
 * in order in providers. configureTls and selectProtocol then hand each socket to the first
 * adapter in that list that matches it. Certificate chain cleaning prefers the platform's
 * X509TrustManagerExtensions and otherwise falls back to a cleaner built on the trust root index.
 * Cleartext checks go to the system network security policy.
 */
package platform.tls;

import adapters.AdapterFactories;
import adapters.AdapterFactory;
import adapters.ExtensionsChainCleaner;
import adapters.LazyTlsAdapter;
import adapters.PlatformTlsAdapter;
import adapters.PrimaryProviderAdapter;
import adapters.ProviderAdapterFactory;
import adapters.SecondaryProviderAdapter;
import adapters.TlsAdapter;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import certs.BasicChainCleaner;

import checks.Checks;

import com.google.android.gms.internal.play_billing.h3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import support.ProtocolSupport;

import util.ArrayConversions;

final public class AndroidPlatform extends TlsPlatform {
    final public static ProtocolSupport MINIMUM_VERSION = new ProtocolSupport(6, 0);
    /**
     * True only when the VM reports the name Dalvik and the SDK level is at least 29; both
     * conditions must hold.
     */
    final public static boolean IS_ANDROID_Q_OR_LATER = Checks.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
    /**
     * Holds the supported adapters in priority order; the constructor fills it once and each
     * socket call searches it front to back.
     */
    final public ArrayList providers;

    public AndroidPlatform() {
        // When its companion reports no support, the platform adapter is left as null, and that
        // null is removed below.
        PlatformTlsAdapter platformAdapter = PlatformTlsAdapter.Companion.isSupported() ? new PlatformTlsAdapter() : null;
        AdapterFactory defaultFactory = AdapterFactories.DEFAULT;

        ProviderAdapterFactory firstProviderFactory;
        // A provider kind of 11 selects the secondary factory and any other kind selects the
        // primary one; the second switch applies the same rule to the secondary adapter's kind.
        switch (PrimaryProviderAdapter.Companion.kind) {
            case 11: {
                firstProviderFactory = SecondaryProviderAdapter.factory;
                break;
            }
            default: {
                firstProviderFactory = PrimaryProviderAdapter.factory;
                break;
            }
        }
        ProviderAdapterFactory secondProviderFactory;
        switch (SecondaryProviderAdapter.Companion.kind) {
            case 11: {
                secondProviderFactory = SecondaryProviderAdapter.factory;
                break;
            }
            default: {
                secondProviderFactory = PrimaryProviderAdapter.factory;
                break;
            }
        }

        // Array order sets priority: the platform adapter first, then the default factory, then
        // the two provider factories.
        TlsAdapter[] adapters = new TlsAdapter[4];
        adapters[0] = platformAdapter;
        adapters[1] = new LazyTlsAdapter(defaultFactory);
        adapters[2] = new LazyTlsAdapter(firstProviderFactory);
        adapters[3] = new LazyTlsAdapter(secondProviderFactory);
        ArrayList nonNullAdapters = ArrayConversions.nonNullList(adapters);
        ArrayList supportedAdapters = new ArrayList();
        // Keeps only adapters that report support, preserving their order. If none qualifies, the
        // list is empty and both socket methods do nothing.
        for (Object item : nonNullAdapters) {
            TlsAdapter adapter = (TlsAdapter) item;
            if (adapter.isSupported()) {
                supportedAdapters.add(item);
            }
        }
        this.providers = supportedAdapters;
    }

    @Override
    public final h3_2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        h3_2 cleaner;
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            // The extensions constructor throws IllegalArgumentException for a trust manager it
            // cannot wrap. That case leaves the extensions null and ends in the basic cleaner.
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            // falls back to the basic cleaner below
        }

        if (trustManagerExtensions != null) {
            cleaner = new ExtensionsChainCleaner(trustManager, trustManagerExtensions);
        } else {
            cleaner = null;
        }

        h3_2 chainCleaner = cleaner;
        if (chainCleaner == null) {
            chainCleaner = new BasicChainCleaner(trustRootIndex(trustManager));
        }
        return chainCleaner;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        Checks.checkParameter(protocols, "protocols");

        Iterator iterator = this.providers.iterator();
        TlsAdapter adapter;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                adapter = (TlsAdapter) next;
                // Stops at the first match, so an earlier adapter wins over a later one that would
                // also match the same socket.
                if (adapter.matches(sslSocket)) {
                    break;
                }
            } else {
                adapter = null;
                break;
            }
        }
        if (adapter != null) {
            adapter.configure(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final boolean isCleartextPermitted(String hostname) {
        Checks.checkParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        Iterator iterator = this.providers.iterator();
        TlsAdapter adapter;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                adapter = (TlsAdapter) next;
                if (adapter.matches(sslSocket)) {
                    break;
                }
            } else {
                adapter = null;
                break;
            }
        }

        if (adapter != null) {
            return adapter.selectedProtocol(sslSocket);
        }
        // Reached when no adapter matches the socket.
        return null;
    }
}
