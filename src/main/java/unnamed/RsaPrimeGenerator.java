/*
 * Searches for a random prime of an exact bit length with three properties: p mod primeValid is
 * not 1, p squared is at least n, and primeValid shares no factor with p minus 1. Each of up to
 * five times bits attempts draws a candidate, filters it cheaply, then runs a probable-prime test
 * whose round count depends on the candidate size and the configured strength. It logs an error
 * and returns null when every attempt fails.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;

public final class RsaPrimeGenerator {
    public static final BigInteger ONE = BigInteger.valueOf(1L);
    public RSAKeyGenerationParameters randomSource;

    public final BigInteger generatePrime(int bits, BigInteger primeValid, BigInteger n) {
        for (int idx = 0; idx != bits * 5; idx++) {
            SecureRandom rnd = randomSource.getRandom();
            BigInteger ret = ModUtils.TWO;

            if (bits < 2) {
                Preconditions.fail("bitLength < 2");
                return null;
            }

            int primerLevel = 7;
            if (bits != 2) {
                int bytes = (bits + 7) / 8;
                int mask = (bytes << 3) - bits;
                byte[] bArr = new byte[bytes];

                search:
                for (;;) {
                    rnd.nextBytes(bArr);

                    // Fixes the exact length: the top allowed bit of the first byte is set and any
                    // bits above it are cleared, and the last byte is made odd. For 1021 bits, 128
                    // bytes give a mask of 3, so the first byte keeps five bits with the top one
                    // set.
                    bArr[0] = (byte) ((1 << (7 - mask)) | (bArr[0] & (0xFF >>> mask)));
                    bArr[bArr.length - 1] = (byte) (bArr[bArr.length - 1] | 1);

                    BigInteger pCandidate = new BigInteger(1, bArr);

                    // Step over candidates with small factors; retry with fresh bytes otherwise
                    int i = 0;
                    // Up to 256 steps of two are tried while the length holds. The first candidate
                    // without a small factor gets one cheap round, and a failure there draws fresh
                    // random bytes.
                    do {
                        if (!ModUtils.hasSmallFactor(pCandidate)) {
                            if (pCandidate.isProbablePrime(1)) {
                                ret = pCandidate;
                                break search;
                            }
                            break;
                        }
                        pCandidate = pCandidate.add(ModUtils.TWO);
                    } while (++i < 256 && pCandidate.bitLength() == bits);
                }
            } else if (rnd.nextInt() >= 0) {
                ret = ModUtils.THREE;
            }

            if (!ret.mod(primeValid).equals(ONE) && ret.multiply(ret).compareTo(n) >= 0) {
                int primeBitLength = ret.bitLength();
                int primeSize = randomSource.getStrength();
                // Round counts shrink as the candidate grows and rise with strength. For example,
                // 1024 bits at strength 112 gives 5 rounds, and 2048 bits at strength 128 gives 4.
                if (primeBitLength < 1536) {
                    if (primeBitLength < 1024) {
                        if (primeBitLength >= 512) {
                            if (primeSize <= 80) {
                                primerLevel = 5;
                            } else if (primeSize > 100) {
                                primerLevel = 7 + (primeSize - 99) / 2;
                            }
                        } else {
                            primerLevel = primeSize <= 80 ? 40 : 40 + (primeSize - 79) / 2;
                        }
                    } else {
                        if (primeSize <= 100) {
                            primerLevel = 4;
                        } else if (primeSize <= 112) {
                            primerLevel = 5;
                        } else {
                            primerLevel = 5 + (primeSize - 111) / 2;
                        }
                    }
                } else {
                    if (primeSize <= 100) {
                        primerLevel = 3;
                    } else if (primeSize <= 128) {
                        primerLevel = 4;
                    } else {
                        primerLevel = 4 + (primeSize - 127) / 2;
                    }
                }

                if (!PrimalityTester.isTrivial(ret)
                    && PrimalityTester.probablyPrime(ret, randomSource.getRandom(), primerLevel)
                    && primeValid.gcd(ret.subtract(ONE)).equals(ONE)) {
                    return ret;
                }
            }
        }

        Logger3.logError("unable to generate prime number for RSA key");
        return null;
    }
}
