/*
 * Indexes CA certificates by subject name and finds a certificate's issuer among them. The
 * constructor groups the certificates into insertion-ordered sets under each subject, so several
 * CAs may share a subject. findIssuer looks up the group named by the certificate's issuer and
 * returns the first member whose public key verifies the certificate's signature, or null when the
 * name is unknown or no key verifies. Equality and hash code depend on this grouping map alone.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import la.i_2;

public final class CaCertificateStore implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> subjectToCaCerts;

    public CaCertificateStore(X509Certificate... caCerts) {
        i_2.h(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            i_2.g(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates with the same subject share one set; the LinkedHashSet drops an equal
            // certificate given twice and keeps first-seen order, which is the order findIssuer
            // tries them in.
            Set<X509Certificate> set = certsBySubject.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                certsBySubject.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.subjectToCaCerts = certsBySubject;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate certificate) {
        Object candidate;
        // Matching the issuer name only narrows the candidates; the signature check below makes
        // the choice.
        Set<X509Certificate> set = this.subjectToCaCerts.get(certificate.getIssuerX500Principal());
        Object issuer = null;
        if (set == null) {
            return null;
        }
        Iterator<X509Certificate> iterator = set.iterator();

        // The first CA whose public key verifies the certificate's signature is its issuer.
        while (iterator.hasNext()) {
            candidate = iterator.next();
            X509Certificate candidateCert = (X509Certificate) candidate;
            try {
                certificate.verify(candidateCert.getPublicKey());
            } catch (Exception ignored) {
                continue;
            }
            issuer = candidate;
            break;
        }
        return (X509Certificate) issuer;
    }

    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        return obj instanceof CaCertificateStore && ((CaCertificateStore) obj).subjectToCaCerts.equals(subjectToCaCerts);


    }

    public int hashCode() {
        return this.subjectToCaCerts.hashCode();
    }
}
