/*
 * The "AndroidKeyStore" JCA provider the app asks for (SecureMailUtils, DataKeyStore, AppLockVault),
 * which Robolectric does not have: a KeyStore held in memory and an AES KeyGenerator that takes a
 * KeyGenParameterSpec and keeps the new key under its alias. The keys are plain software AES keys.
 */
package com.raldevex.mailctrl.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every Store and Generator this provider hands out reads and writes the one keys map of this
 * provider instance, so a key made by a Generator can be read at once through any KeyStore of type
 * AndroidKeyStore.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * This string is used both as the provider name and as the KeyStore type, so
     * KeyStore.getInstance(NAME) and KeyGenerator.getInstance(algorithm, NAME) both resolve here
     * once install() has run.
     */
    public static final String NAME = "AndroidKeyStore";

    /** The keys by alias, shared by every KeyStore instance of this provider. */
    final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

    /**
     * The constructor is private, so instances come only from install(), which leaves at most one
     * registered under NAME.
     */
    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "In-memory stand-in for the Android Keystore (tests)");
        // newInstance is overridden because the JCA's reflective construction from the class name
        // could not pass the enclosing provider, and Store needs that provider to reach the shared
        // map.
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(AndroidKeyStoreStandIn.this);
            }
        });
        // Both algorithms share one Generator class. An HmacSHA256 key is made the same way as an
        // AES key and differs only in the algorithm name it carries.
        for (String algorithm : new String[]{"AES", "HmacSHA256"}) {
            putService(new Service(this, "KeyGenerator", algorithm, Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    // getAlgorithm() here is this Service's algorithm, either "AES" or
                    // "HmacSHA256", and it becomes the algorithm of every SecretKeySpec this
                    // Generator returns.
                    return new Generator(AndroidKeyStoreStandIn.this, getAlgorithm());
                }
            });
        }
    }

    /**
     * Puts the stand-in in place of one an earlier Robolectric sandbox (another class loader) may
     * have left; a stand-in of this class loader stays, with its keys, like a device's keystore.
     */
    public static synchronized void install() {
        Provider present = Security.getProvider(NAME);
        // instanceof tests against this class loader's class, so a provider of the same name
        // loaded by another class loader fails the test and is replaced, and its keys are dropped.
        if (present instanceof AndroidKeyStoreStandIn) {
            return;
        }
        if (present != null) {
            // Security.addProvider does nothing while a provider of the same name is installed, so
            // the old one has to be removed first.
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    static final class Store extends KeyStoreSpi {
        private final AndroidKeyStoreStandIn provider;

        Store(AndroidKeyStoreStandIn provider) {
            this.provider = provider;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored. An alias with no key gives null.
            return provider.keys.get(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = provider.keys.get(alias);
            // A missing alias gives null rather than an exception, which is the same result
            // KeyStore.getEntry documents for an absent entry.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Certificate entries are refused and key entries carry no chain, so this is null for
            // every alias.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Creation times are not recorded. A present alias reports the current time, and an
            // absent one reports null.
            return provider.keys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and chain are ignored, and an existing alias is overwritten. A key that
            // is not a SecretKey, such as a PrivateKey, fails the cast with ClassCastException.
            provider.keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded key entries");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificate entries");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Deleting an alias that is not present leaves the map unchanged.
            provider.keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration runs over the live key-set view of the ConcurrentHashMap. It does
            // not throw if keys are added or removed while it is being read.
            return Collections.enumeration(provider.keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return provider.keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return provider.keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Only secret keys are ever stored, so any alias that is present is a key entry.
            return provider.keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing is written out: the map is the only storage.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Load does nothing, so the KeyStore.load(null) that callers must make before use keeps
         * keys already in the map instead of clearing them.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * A key can be generated only after init with a parameter spec, because that spec is the only
     * source of the alias the key is stored under.
     */
    static final class Generator extends KeyGeneratorSpi {
        private final AndroidKeyStoreStandIn provider;
        private final String algorithm;
        private String alias;
        /**
         * 256 bits is used when the spec gives no positive size, for example 32 raw bytes for AES.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        Generator(AndroidKeyStoreStandIn provider, String algorithm) {
            this.provider = provider;
            this.algorithm = algorithm;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias. Generating with a null alias would make
            // ConcurrentHashMap.put throw NullPointerException, so init is refused here.
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // android.security.keystore.KeyGenParameterSpec, read by its getters.
            try {
                // The getters are called reflectively, so any object with public
                // getKeystoreAlias() and getKeySize() methods is accepted. An object lacking
                // either method ends in IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                // A size of zero or less keeps the current bits: 256 on a fresh Generator, or the
                // size from an earlier init.
                if (size > 0) {
                    bits = size;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a KeyGenParameterSpec: " + params, e);
            }
            // A null random keeps the Generator's own SecureRandom.
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // A bare key size gives no alias, so it is refused for the same reason as the
            // SecureRandom-only init.
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The byte count is bits divided by 8: 256 gives 32 bytes and 128 gives 16. A size
            // that is not a multiple of 8 is rounded down.
            byte[] raw = new byte[bits / 8];
            random.nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, algorithm);
            // Generating again under the same alias replaces the earlier key in the map.
            provider.keys.put(alias, key);
            return key;
        }
    }
}
