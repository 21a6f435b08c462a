/*
 * Stand-in for the AWS IoT SDK's keystore helper (the SDK can't be had here): keeps the client
 * certificate and its private key (PEM; PKCS#8, or PKCS#1 RSA) under an alias in a PKCS#12 file
 * at path/name, protected by the given password. getIotKeystore copies the entry into a KeyStore
 * in memory whose key AWSIotMqttManager opens with IN_MEMORY_PASSWORD, since the manager is
 * handed only the KeyStore.
 */
package com.amazonaws.mobileconnectors.iot;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * Certificate and key go into a password-protected PKCS#12 file and come back out as an in-memory
 * PKCS#12 copy. keystoreContainsAlias answers false on any read failure, such as a missing file or
 * a wrong password, while getIotKeystore and saveCertificateAndPrivateKey wrap every failure in
 * IllegalStateException.
 */
public class AWSIotKeystoreHelper {

    static final char[] IN_MEMORY_PASSWORD = "in-memory".toCharArray();
    // AlgorithmIdentifier of rsaEncryption, for wrapping a PKCS#1 key into PKCS#8.
    private static final byte[] RSA_ALGORITHM = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48,
            (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00};

    public static boolean isKeystorePresent(String keystorePath, String keystoreName) {
        return new File(keystorePath, keystoreName).isFile();
    }

    public static boolean keystoreContainsAlias(String alias, String keystorePath, String keystoreName,
                                                String keystorePassword) {
        try {
            return load(keystorePath, keystoreName, keystorePassword).containsAlias(alias);
        } catch (Exception e) {
            return false;
        }
    }

    public static KeyStore getIotKeystore(String alias, String keystorePath, String keystoreName,
                                          String keystorePassword) {
        try {
            KeyStore stored = load(keystorePath, keystoreName, keystorePassword);
            Key key = stored.getKey(alias, keystorePassword.toCharArray());
            KeyStore inMemory = KeyStore.getInstance("PKCS12");
            inMemory.load(null, null);
            inMemory.setKeyEntry(alias, key, IN_MEMORY_PASSWORD, stored.getCertificateChain(alias));
            return inMemory;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the certificate " + alias + " from the keystore", e);
        }
    }

    public static void saveCertificateAndPrivateKey(String alias, String certificatePem, String privateKeyPem,
                                                    String keystorePath, String keystoreName,
                                                    String keystorePassword) {
        try {
            Certificate[] chain = certificates(certificatePem);
            PrivateKey key = KeyFactory.getInstance(chain[0].getPublicKey().getAlgorithm())
                    .generatePrivate(new PKCS8EncodedKeySpec(pkcs8(privateKeyPem)));
            KeyStore keyStore;
            if (isKeystorePresent(keystorePath, keystoreName)) {
                keyStore = load(keystorePath, keystoreName, keystorePassword);
            } else {
                keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(null, null);
            }
            keyStore.setKeyEntry(alias, key, keystorePassword.toCharArray(), chain);
            try (OutputStream out = new FileOutputStream(new File(keystorePath, keystoreName))) {
                keyStore.store(out, keystorePassword.toCharArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot save the certificate " + alias + " in the keystore", e);
        }
    }

    /** The certificates of a PEM text, in their order. */
    static Certificate[] certificates(String pem) throws Exception {
        return CertificateFactory.getInstance("X.509")
                .generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)))
                .toArray(new Certificate[0]);
    }

    private static KeyStore load(String keystorePath, String keystoreName, String keystorePassword) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(keystorePath, keystoreName))) {
            keyStore.load(in, keystorePassword.toCharArray());
        }
        return keyStore;
    }

    private static byte[] pkcs8(String pem) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]+-----", ""));
        if (!pem.contains("BEGIN RSA PRIVATE KEY")) return der;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(new byte[]{0x02, 0x01, 0x00});
        body.write(RSA_ALGORITHM);
        body.write(0x04);
        body.write(derLength(der.length));
        body.write(der);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        out.write(derLength(body.size()));
        body.writeTo(out);
        return out.toByteArray();
    }

    private static byte[] derLength(int length) {
        if (length < 0x80) return new byte[]{(byte) length};
        if (length < 0x100) return new byte[]{(byte) 0x81, (byte) length};
        return new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
    }
}
