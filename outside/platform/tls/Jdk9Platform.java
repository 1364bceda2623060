/*
 * Sets and reads the application protocol on TLS sockets through SSLParameters and
 * SSLSocket.getApplicationProtocol. The static block decides once whether the runtime supports
 * this. A specification version that parses as a whole integer is compared with 9; any other value
 * falls back to looking up getApplicationProtocol on SSLSocket by reflection.
 */
package platform.tls;

import checks.Checks;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import support.ProtocolSupport;

final public class Jdk9Platform extends TlsPlatform {
    final public static boolean IS_JAVA_9_OR_LATER;

    static {
        Object version = null;
        boolean isJava9 = true;
        String specVersion = System.getProperty("java.specification.version");
        // parses the specification version as a decimal int, leaving null when it is not one
        label53:
        if (specVersion != null) {
            Checks.checkRadix(10);
            int index = 0;
            int length = specVersion.length();
            int result = 0;
            if (length != 0) {
                char firstChar = specVersion.charAt(0);
                boolean isNegative = false;
                int limit = -Integer.MAX_VALUE;
                // A first character below '0' can only be a sign. A lone sign or any other
                // character leaves version null, '-' widens the limit to Integer.MIN_VALUE, and
                // digits then start at index 1.
                if (Checks.compare(firstChar, 48) < 0) {
                    if (length == 1) {
                        break label53;
                    }
                    if (firstChar != 45) {
                        if (firstChar != 43) {
                            break label53;
                        }
                        index++;
                        limit = -Integer.MAX_VALUE;
                    } else {
                        limit = Integer.MIN_VALUE;
                        isNegative = true;
                    }
                    index = 1;
                    result = 0;
                }
                int limitBeforeMul = -59652323;
                // Digits accumulate as a negative number so the negative range's extra value fits.
                // For "11", result goes 0, -1, -11 and is negated to 11 below.
                while (index < length) {
                    int digit = Character.digit((int) specVersion.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    // The sentinel is swapped for limit / 10 the first time result drops below it.
                    // A result still below that bound would overflow when multiplied by ten, so
                    // parsing stops.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -59652323) {
                            break;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break;
                        }
                    }
                    int scaled = result * 10;
                    if (scaled < limit + digit) {
                        break;
                    }
                    result = scaled - digit;
                    index++;
                }

                // Only a fully consumed string yields a number. For "1.8" the loop stops at the
                // dot with index 1 of 3, so version stays null and the reflection check decides.
                if (index >= length) {
                    version = Integer.valueOf(isNegative ? result : -result);
                }
            }
        }

        if (version != null) {
            isJava9 = ((Number) version).intValue() >= 9;
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                isJava9 = true;
            } catch (NoSuchMethodException unused) {
                isJava9 = false;
            }
        }

        IS_JAVA_9_OR_LATER = isJava9;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        Checks.checkParameter(protocols, "protocols");

        SSLParameters sslParameters = sslSocket.getSSLParameters();
        List protocolNames = ProtocolSupport.protocolNames(protocols);
        // The parameters are read, changed and written back as a whole; the protocol names reach
        // the socket only through setSSLParameters.
        sslParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        try {
            String protocol = sslSocket.getApplicationProtocol();
            // An empty name, a null name or an UnsupportedOperationException all count as no
            // protocol and give null.
            if (protocol != null && !Checks.areEqual(protocol, "")) {
                return protocol;
            }
        } catch (UnsupportedOperationException unused) {
            // nothing
        }
        return null;
    }
}
