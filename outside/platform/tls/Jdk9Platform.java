package platform.tls;

import checks.Checks;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import support.ProtocolSupport;

/**
 * Platform that uses the SSLParameters application-protocol API introduced in Java 9.
 */
final public class Jdk9Platform extends TlsPlatform {
    final public static boolean IS_JAVA_9_OR_LATER;

    static {
        Object originalVersionResult_number_final = null;
        boolean result_number = true;
        String version_string = System.getProperty("java.specification.version");
        // parses the specification version as a decimal int, leaving null when it is not one
        label53:
        if (version_string != null) {
            Checks.checkRadix(10);
            int index_string = 0;
            int length_string = version_string.length();
            int i_base = 0;
            if (length_string != 0) {
                char char_at_string = version_string.charAt(0);
                boolean z_negative = false;
                // Digits are accumulated as a negative total so Integer.MIN_VALUE fits; positive
                // input is limited to -Integer.MAX_VALUE.
                int limit_negative = -2147483647;
                if (Checks.compare(char_at_string, 48) < 0) {
                    if (length_string == 1) {
                        break label53;
                    }
                    if (char_at_string != 45) {
                        if (char_at_string != 43) {
                            break label53;
                        }
                        index_string++;
                        limit_negative = -2147483647;
                    } else {
                        limit_negative = Integer.MIN_VALUE;
                        z_negative = true;
                    }
                    index_string = 1;
                    i_base = 0;
                }
                // Overflow guard: once the total drops below this bound, the bound is reset to
                // limit / 10, and parsing stops if the total is still below it.
                int radix_digit = -59652323;
                while (index_string < length_string) {
                    int digit_result = Character.digit((int) version_string.charAt(index_string), 10);
                    if (digit_result < 0) {
                        break;
                    }
                    if (i_base < radix_digit) {
                        if (radix_digit != -59652323) {
                            break;
                        }
                        radix_digit = limit_negative / 10;
                        if (i_base < radix_digit) {
                            break;
                        }
                    }
                    int scaled = i_base * 10;
                    // Stops before subtracting the digit would pass the limit, so the int never
                    // overflows.
                    if (scaled < limit_negative + digit_result) {
                        break;
                    }
                    i_base = scaled - digit_result;
                    index_string++;
                }

                // Only a fully numeric string yields a value; for example, "11" gives 11, while
                // "1.8" stops at '.' and leaves null.
                if (index_string >= length_string) {
                    Integer valueOf_integer = Integer.valueOf(i_base);
                    originalVersionResult_number_final = Integer.valueOf(z_negative ? valueOf_integer.intValue() : -i_base);
                }
            }
        }

        if (originalVersionResult_number_final != null) {
            result_number = ((Number) originalVersionResult_number_final).intValue() >= 9;
        } else {
            // Non-numeric versions fall back to probing for getApplicationProtocol, a method
            // SSLSocket has from Java 9.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                result_number = true;
            } catch (NoSuchMethodException unused) {
                result_number = false;
            }
        }

        IS_JAVA_9_OR_LATER = result_number;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String str, List list) {
        Checks.checkParameter(list, "protocols");

        // getSSLParameters returns a copy, so the edited parameters must be written back with
        // setSSLParameters.
        SSLParameters sSLParameters = sslSocket.getSSLParameters();
        List protocolNames = ProtocolSupport.protocolNames(list);
        sSLParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol_result = sslSocket.getApplicationProtocol();
            // Null means no handshake has happened yet, and an empty string means no protocol was
            // negotiated; both yield null.
            if (applicationProtocol_result != null && !Checks.areEqual(applicationProtocol_result, "")) {
                return applicationProtocol_result;
            }
        } catch (UnsupportedOperationException unused) {
            // nothing
        }
        return null;
    }
}
