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

/**
 * Android TLS platform that hands each socket to the first supported adapter that matches it.
 */
final public class AndroidPlatform extends TlsPlatform {
    final public static ProtocolSupport MINIMUM_VERSION = new ProtocolSupport(6, 0);
    /**
     * True only when the VM reports itself as Dalvik and the API level is 29 or higher.
     */
    final public static boolean IS_ANDROID_Q_OR_LATER = Checks.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
    final public ArrayList providers;

    public AndroidPlatform() {
        // Left null when unsupported; nonNullList below drops null entries.
        PlatformTlsAdapter platformAdapter = PlatformTlsAdapter.Companion.isSupported() ? new PlatformTlsAdapter() : null;
        AdapterFactory DefaultChain_e = AdapterFactories.DEFAULT;

        ProviderAdapterFactory dsn_k;
        // Kind 11 selects the secondary factory; any other kind selects the primary.
        switch (PrimaryProviderAdapter.Companion.kind) {
            case 11: {
                dsn_k = SecondaryProviderAdapter.factory;
                break;
            }
            default: {
                dsn_k = PrimaryProviderAdapter.factory;
                break;
            }
        }
        ProviderAdapterFactory orDefaultStrategy_k;
        // Same mapping, but read from the secondary adapter's kind.
        switch (SecondaryProviderAdapter.Companion.kind) {
            case 11: {
                orDefaultStrategy_k = SecondaryProviderAdapter.factory;
                break;
            }
            default: {
                orDefaultStrategy_k = PrimaryProviderAdapter.factory;
                break;
            }
        }

        // Array order sets precedence: the platform adapter first, then the default and the two
        // provider-based lazy adapters.
        TlsAdapter[] providers_as = new TlsAdapter[4];
        providers_as[0] = platformAdapter;
        providers_as[1] = new LazyTlsAdapter(DefaultChain_e);
        providers_as[2] = new LazyTlsAdapter(dsn_k);
        LazyTlsAdapter orDefaultAdapter_a = new LazyTlsAdapter(orDefaultStrategy_k);
        providers_as[3] = orDefaultAdapter_a;
        ArrayList arrayList_list = ArrayConversions.nonNullList(providers_as);
        ArrayList arrayList_isSupported = new ArrayList();
        // Support is checked once here, so unsupported adapters are never consulted later.
        for (Object obj_filter : arrayList_list) {
            TlsAdapter adapter = (TlsAdapter) obj_filter;
            if (adapter.isSupported()) {
                arrayList_isSupported.add(obj_filter);
            }
        }
        this.providers = arrayList_isSupported;
    }

    @Override
    public final h3_2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        h3_2 cleaner;
        X509TrustManagerExtensions trustManagerExtensions_result = null;
        // The constructor throws IllegalArgumentException for trust managers it cannot wrap; then
        // the basic cleaner built from the trust roots is used.
        try {
            trustManagerExtensions_result = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            // falls back to the basic cleaner below
        }

        if (trustManagerExtensions_result != null) {
            cleaner = new ExtensionsChainCleaner(trustManager, trustManagerExtensions_result);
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

        Iterator iterator_providerIterator = this.providers.iterator();
        TlsAdapter adapter;
        // The first adapter that matches the socket wins; if none matches, the socket is left
        // unconfigured.
        while (true) {
            if (iterator_providerIterator.hasNext()) {
                Object obj_next_object = iterator_providerIterator.next();
                adapter = (TlsAdapter) obj_next_object;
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
        // Defers to the app's network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        Iterator iterator_providerIterator = this.providers.iterator();
        TlsAdapter adapter;
        // Same first-match rule as configureTls; returns null when no adapter matches.
        while (true) {
            if (iterator_providerIterator.hasNext()) {
                Object obj_next_object = iterator_providerIterator.next();
                adapter = (TlsAdapter) obj_next_object;
                if (adapter.matches(sslSocket)) {
                    break;
                }
            } else {
                adapter = null;
                break;
            }
        }

        TlsAdapter provider_a = adapter;
        if (provider_a != null) {
            return provider_a.selectedProtocol(sslSocket);
        }
        return null;
    }
}
