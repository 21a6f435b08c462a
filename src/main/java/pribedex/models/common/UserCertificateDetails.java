/*
 * Holds a user's certificate material as five plain Strings: the CA certificate, the user
 * certificate, a public and a private key, and certificate_arn. Nothing here encodes, parses or
 * checks them, and there is no nested List type.
 */
package pribedex.models.common;

import java.io.Serializable;

// User Certificate details
public class UserCertificateDetails implements Serializable {
    public String ca_certificate;
    public String certificate_arn;
    /**
     * Kept as a public, mutable field, so any code holding the object can read or replace it.
     */
    public String private_key;
    public String public_key;
    public String user_certificate;

    /**
     * All five parameters are Strings in alphabetical field order, so the compiler cannot catch a
     * swapped key and certificate.
     */
    public UserCertificateDetails(String ca_certificate, String certificate_arn, String private_key, String public_key, String user_certificate) {
        this.ca_certificate = ca_certificate;
        this.certificate_arn = certificate_arn;
        this.private_key = private_key;
        this.public_key = public_key;
        this.user_certificate = user_certificate;
    }

    public UserCertificateDetails() {}

    public void set_ca_certificate(String ca_certificate) {
        this.ca_certificate = ca_certificate;
    }

    public void set_certificate_arn(String certificate_arn) {
        this.certificate_arn = certificate_arn;
    }

    public void set_private_key(String private_key) {
        this.private_key = private_key;
    }

    public void set_public_key(String public_key) {
        this.public_key = public_key;
    }

    public void set_user_certificate(String user_certificate) {
        this.user_certificate = user_certificate;
    }
}
