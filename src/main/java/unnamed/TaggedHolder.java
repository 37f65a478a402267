/*
 * Holds a one-byte kind tag and two untyped slots, payload and aux, whose types depend on the
 * constructor or caller that filled them; each method casts them to what it needs. One constructor
 * turns a public and private key pair into key packet parameters chosen by an algorithm code. The
 * other methods prune per-key surplus from a linked hash set, reuse or rescale precomputed curve
 * point tables, close a stream pair, and drain a sorted queue of dirty layout nodes. They also
 * cache serializers per class, query dependent work ids, multiply a 16-byte block through a lookup
 * table and hand subscriptions to an executor.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.room.RoomSQLiteQuery;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.ec.endo.ECEndomorphism;
import org.bouncycastle.math.ec.endo.EndoPreCompInfo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/**
 * Each method casts payload and aux to the types it expects, so calling one on an instance filled
 * for another purpose fails with a ClassCastException.
 */
public final class TaggedHolder implements Pruner, PreCompCallback, KeyEquivalence, ClassSerializerCache, Closeable {
	/**
	 * Set by every constructor (2, 17, 14 or 5, or the caller's value); cloneWithTransform treats
	 * 6 as a mapped-point request and every other value as a wNAF table rescale.
	 */
	public final byte kind;
	public Object payload;
	public Object aux;

	public TaggedHolder(byte kind) {
		this.kind = kind;
	}

	/**
	 * Reads the public key object from precompute.payload and the private one from precompute.aux,
	 * casting each to the class the algorithm code implies, so a mismatch fails with
	 * ClassCastException. On success payload holds the built SignatureEntries and aux a SyncEntry.
	 * Unknown codes throw UnsupportedKeyException, and any throwable is rethrown unchanged through
	 * sneakyThrow.
	 */
	public TaggedHolder(int algorithm, Precompute precompute, Date created) {
		try {
			this.kind = 2;
			AsymmetricKeyParameter secretKey = (AsymmetricKeyParameter) precompute.payload;
			PgpKeyMaterial params;

			switch (algorithm) {
				// RSA
				case 1:
				case 2:
				case 3: {
					RsaPublicKey rsaSecret = (RsaPublicKey) secretKey;
					BigInteger modulus = rsaSecret.modulus;
					BigInteger exponent = rsaSecret.exponent;

					rsaSecret.validate(exponent);

					RsaPublicParams rsaPublic = new RsaPublicParams();

					rsaPublic.modulus = new BigIntHolder(modulus);
					rsaPublic.exponent = new BigIntHolder(exponent);
					params = rsaPublic;
					break;
				}
				// ElGamal
				case 16:
				case 20: {
					ElGamalKeyHolder elgSecret = (ElGamalKeyHolder) secretKey;
					BigIntPair key = elgSecret.pair;
					ElGamalPublicParams elgPublic = new ElGamalPublicParams();

					elgPublic.prime = new BigIntHolder(key.q);
					elgPublic.generator = new BigIntHolder(key.p);
					elgPublic.publicValue = new BigIntHolder(elgSecret.value);
					params = elgPublic;
					break;
				}
				// DSA
				case 17: {
					DsaKeyHolder dsaSecret = (DsaKeyHolder) secretKey;
					ElGamalKey key = (ElGamalKey) dsaSecret.payload;
					DsaPublicParams dsaPublic = new DsaPublicParams();

					dsaPublic.prime = new BigIntHolder(key.value);
					dsaPublic.subgroupOrder = new BigIntHolder(key.subgroupOrder);
					dsaPublic.generator = new BigIntHolder(key.modulus);
					dsaPublic.publicValue = new BigIntHolder(dsaSecret.value);
					params = dsaPublic;
					break;
				}
				// ECDH
				case 18: {
					EcPublicParams ecdhPublic;

					if (secretKey instanceof X25519PublicKey) {
						// A fixed prefix byte followed by the 32 key bytes, read as an unsigned
						// BigInteger; the non-zero leading byte keeps the full length from being
						// lost to leading zeros.
						byte[] keyBytes = new byte[33];

						keyBytes[0] = 64;
						System.arraycopy(((X25519PublicKey) secretKey).data, 0, keyBytes, 1, 32);

						ASN1ObjectIdentifier curve = X25519Oids.CURVE25519;
						KdfParameters kdf = EcdhDefaults.kdfParametersFor(curve);

						// The X25519 and X448 branches take the curve's default KDF algorithms
						// without the id check applied to the third branch.
						ecdhPublic = new EcdhPublicParams(curve, new BigInteger(1, keyBytes), kdf.hashAlgorithm, kdf.symmetricAlgorithm);
					}
					else if (secretKey instanceof X448PublicKey) {
						// Same layout as above: prefix byte plus the 56 key bytes, 57 bytes in
						// all.
						byte[] keyBytes = new byte[57];

						keyBytes[0] = 64;
						System.arraycopy(((X448PublicKey) secretKey).data, 0, keyBytes, 1, 56);

						ASN1ObjectIdentifier curve = CurveOids.X448;
						KdfParameters kdf = EcdhDefaults.kdfParametersFor(curve);

						ecdhPublic = new EcdhPublicParams(curve, new BigInteger(1, keyBytes), kdf.hashAlgorithm, kdf.symmetricAlgorithm);
					}
					else {
						// Any other key here must be a BlindedPointWrapper whose payload carries
						// the curve; the KDF hash and cipher come from that curve's defaults and
						// must pass the id lists below.
						BlindedPointWrapper wrapper = (BlindedPointWrapper) secretKey;
						ECNamedDomainParameters edDsaParams = (ECNamedDomainParameters) wrapper.getParameters();
						KdfParameters kdf = EcdhDefaults.kdfParametersFor(edDsaParams.getName());
						EcdhPublicParams ecdh = new EcdhPublicParams(edDsaParams.getName(), wrapper.blinded);

						ecdhPublic = ecdh;
						ecdh.kdfVersion = 1;
						ecdh.hashAlgorithm = kdf.hashAlgorithm;
						ecdh.symmetricAlgorithm = kdf.symmetricAlgorithm;

						// only the accepted hash and symmetric algorithm ids pass
						switch (ecdh.hashAlgorithm) {
							case 8:
							case 9:
							case 10:
								switch (ecdh.symmetricAlgorithm) {
									case 7:
									case 8:
									case 9:
									case 11:
									case 12:
									case 13:
										break;
									default:
										Checks.fail("Symmetric key algorithm must be AES-128 or stronger.");
										// The throw null after each fail call ends the branch for
										// flow analysis; if fail ever returned, a
										// NullPointerException would be raised instead of falling
										// through.
										throw null;
								}
								break;
							default:
								Checks.fail("Hash algorithm must be SHA-256 or stronger.");
								throw null;
						}
					}

					params = ecdhPublic;
					break;
				}
				// ECDSA
				case 19: {
					BlindedPointWrapper wrapper = (BlindedPointWrapper) secretKey;
					ECNamedDomainParameters edDsaParams = (ECNamedDomainParameters) wrapper.getParameters();

					params = new EcdsaPublicParams(edDsaParams.getName(), wrapper.blinded);
					break;
				}
				// legacy EdDSA
				case 22: {
					if (secretKey instanceof Ed25519PublicKey) {
						byte[] keyBytes = new byte[33];

						keyBytes[0] = 64;
						KeyBytes.copyTo(((Ed25519PublicKey) secretKey).point, keyBytes, 1);
						params = new LegacyEdDsaPublicParams(Ed25519Oids.ED25519, new BigInteger(1, keyBytes));
					}
					else {
						// Only Ed25519 and Ed448 objects are accepted for this code; anything else
						// is rejected with its class name in the message.
						if (!(secretKey instanceof Ed448PublicKey)) {
							throw new UnsupportedKeyException("Unknown LegacyEdDSA key type: ".concat(secretKey.getClass().getName()));
						}

						// Prefix byte plus 57 bytes for the point, matching the raw Ed448 buffer
						// size used for code 28.
						byte[] keyBytes = new byte[58];

						keyBytes[0] = 64;
						Geometry.copyTo(((Ed448PublicKey) secretKey).point, keyBytes, 1);
						params = new LegacyEdDsaPublicParams(CurveOids.ED448, new BigInteger(1, keyBytes));
					}
					break;
				}
				// X25519
				case 25: {
					// Native X25519 and X448 carry the raw bytes with no prefix, copied into a
					// fresh array so the parameters do not share the key object's array.
					byte[] rawKey = new byte[32];

					System.arraycopy(((X25519PublicKey) secretKey).data, 0, rawKey, 0, 32);
					params = new X25519PublicParams(rawKey, 32);
					break;
				}
				// X448
				case 26: {
					byte[] rawKey = new byte[56];

					System.arraycopy(((X448PublicKey) secretKey).data, 0, rawKey, 0, 56);
					params = new X448PublicParams(rawKey, 56);
					break;
				}
				// Ed25519
				case 27: {
					byte[] rawKey = new byte[32];

					KeyBytes.copyTo(((Ed25519PublicKey) secretKey).point, rawKey, 0);
					params = new Ed25519PublicParams(rawKey, 32);
					break;
				}
				// Ed448
				case 28: {
					byte[] rawKey = new byte[57];

					Geometry.copyTo(((Ed448PublicKey) secretKey).point, rawKey, 0);
					params = new Ed448PublicParams(rawKey, 57);
					break;
				}
				default:
					throw new UnsupportedKeyException(HashUtils.format(algorithm, "unknown public key algorithm encountered: "));
			}

			// reads the static field so that its class is initialised first
			Object pgpAlgorithm = SignatureEntries.sortOrder;

			// Version 4 packet for the given algorithm and creation date, built from the public
			// parameters chosen above.
			KeyPacket keyPacket = new KeyPacket(4, algorithm, created, params);

			SignatureEntries signatureEntries = new SignatureEntries();

			signatureEntries.entries = new ArrayList<>();
			signatureEntries.keys = new ArrayList<>();
			signatureEntries.subEntries = new ArrayList<>();
			signatureEntries.groups = new ArrayList<>();
			signatureEntries.overrides = null;
			signatureEntries.params = keyPacket;
			signatureEntries.keys = new ArrayList<>();
			signatureEntries.groups = new ArrayList<>();
			signatureEntries.initKeyInfo();
			payload = signatureEntries;
			// The same variable now holds the private key object; the second switch reads the
			// packet's algorithm, which is the algorithm argument.
			secretKey = (AsymmetricKeyParameter) precompute.aux;

			switch (signatureEntries.params.algorithm) {
				case 1:
				case 2:
				case 3: {
					RsaPrivateKey rsaSecret = (RsaPrivateKey) secretKey;
					BigInteger modulus = rsaSecret.privateExponent;

					rsaSecret.validate(modulus);

					BigInteger p = rsaSecret.primeP;

					rsaSecret.validate(p);

					BigInteger q = rsaSecret.primeQ;

					rsaSecret.validate(q);

					RsaPrivateParams rsaPrivate = new RsaPrivateParams();

					// Equal primes are rejected; for p=11 and q=7 compareTo gives 1, so the values
					// swap and p=7, q=11 are used below.
					int order = p.compareTo(q);

					if (order >= 0) {
						if (order == 0) {
							ArgChecks.fail("p and q cannot be equal");
							throw null;
						}

						// swap so that p is the smaller prime
						BigInteger tmp = p;

						p = q;
						q = tmp;
					}

					rsaPrivate.prime = new BigIntHolder(modulus);
					rsaPrivate.primeExponentP = new BigIntHolder(p);
					rsaPrivate.primeExponentQ = new BigIntHolder(q);

					BigInteger u = ModUtils.mod(q, p);

					rsaPrivate.crtCoefficient = new BigIntHolder(u);

					// The value read from privateExponent is reduced by p-1 and q-1; with p=7,
					// q=11 and 37, that gives 37 mod 6 = 1 and 37 mod 10 = 7.
					BigInteger n1 = p.subtract(BigInteger.valueOf(1L));
					BigInteger n2 = q.subtract(BigInteger.valueOf(1L));

					rsaPrivate.exponentModP = modulus.remainder(n1);
					rsaPrivate.exponentModQ = modulus.remainder(n2);
					rsaPrivate.inverseP = ModUtils.mod(p, q);

					params = rsaPrivate;
					break;
				}
				case 16:
				case 20: {
					ElGamalPrivateKey elgSecret = (ElGamalPrivateKey) secretKey;
					BigInteger exponent = elgSecret.value;

					// ElGamal and DSA refuse a destroyed key or a null value before anything is
					// wrapped.
					if (elgSecret.destroyed || exponent == null) {
						Checks.fail("key destroyed");
						throw null;
					}

					ElGamalPrivateParams elgPrivate = new ElGamalPrivateParams();

					elgPrivate.prime = new BigIntHolder(exponent);
					params = elgPrivate;
					break;
				}
				case 17: {
					DsaPrivateKey dsaSecret = (DsaPrivateKey) secretKey;
					BigInteger exponent = dsaSecret.key;

					if (dsaSecret.destroyed || exponent == null) {
						Checks.fail("key destroyed");
						throw null;
					}

					DsaPrivateParams dsaPrivate = new DsaPrivateParams();

					dsaPrivate.prime = new BigIntHolder(exponent);
					params = dsaPrivate;
					break;
				}
				case 18: {
					BigInteger math;

					// Unlike the legacy EdDSA branch, the copied X25519 and X448 bytes go through
					// KeyBytes.reverse before being read as an unsigned BigInteger; other keys
					// supply the value through privateValue.
					if (secretKey instanceof X25519PrivateKey) {
						byte[] in = KeyBytes.reverse(KeyBytes.copyBytes(((X25519PrivateKey) secretKey).data));

						math = new BigInteger(1, in);
						params = new EcPrivateParams(math);
					}
					else if (secretKey instanceof X448PrivateKey) {
						byte[] in = KeyBytes.reverse(KeyBytes.copyBytes(((X448PrivateKey) secretKey).data));

						math = new BigInteger(1, in);
						params = new EcPrivateParams(math);
					}
					else {
						ECPrivateKeyParameters keyHolder = (ECPrivateKeyParameters) secretKey;

						math = keyHolder.getD();
						params = new EcPrivateParams(math);
					}
					break;
				}
				case 19: {
					BigInteger math;
					ECPrivateKeyParameters keyHolder = (ECPrivateKeyParameters) secretKey;

					math = keyHolder.getD();
					params = new EcPrivateParams(math);
					break;
				}
				case 22: {
					if (secretKey instanceof Ed25519PrivateKey) {
						byte[] in = KeyBytes.copyBytes(((Ed25519PrivateKey) secretKey).data);

						params = new LegacyEdDsaPrivateParams(new BigInteger(1, in));
					}
					else {
						byte[] in = KeyBytes.copyBytes(((Ed448PrivateKey) secretKey).data);

						params = new LegacyEdDsaPrivateParams(new BigInteger(1, in));
					}
					break;
				}
				// Native codes keep raw bytes at a fixed length per curve: 32, 56, 32 and 57.
				case 25: {
					byte[] destination = KeyBytes.copyBytes(((X25519PrivateKey) secretKey).data);

					params = new RawPrivateParams(destination, 32);
					break;
				}
				case 26: {
					byte[] destination = KeyBytes.copyBytes(((X448PrivateKey) secretKey).data);

					params = new RawPrivateParams(destination, 56);
					break;
				}
				case 27: {
					byte[] destination = KeyBytes.copyBytes(((Ed25519PrivateKey) secretKey).data);

					params = new RawPrivateParams(destination, 32);
					break;
				}
				case 28: {
					byte[] destination = KeyBytes.copyBytes(((Ed448PrivateKey) secretKey).data);

					params = new RawPrivateParams(destination, 57);
					break;
				}
				default:
					throw new UnsupportedKeyException("unknown public key algorithm encountered: " + signatureEntries.params.algorithm);
			}

			// Joins the packet's key timestamp, the public key packet and the private parameters
			// into the single object left in aux.
			aux = new SyncEntry(signatureEntries.keyInfo.keyId, signatureEntries.params, params);
		}
		catch (Throwable thrown) {
			// Checked exceptions from the casts or helpers escape here without being declared by
			// the constructor.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Kind 17: the getClass calls are null checks that throw NullPointerException before either
	 * field is set; submit later uses payload as the task source and aux as the executor.
	 */
	public TaggedHolder(TaskSource source, DataHub executor) {
		kind = 17;
		source.getClass();
		executor.getClass();
		this.payload = source;
		this.aux = executor;
	}

	/**
	 * Kind 14 stores both values with no null checks.
	 */
	public TaggedHolder(ErrorHandler onError, CoroutineContext options) {
		kind = 14;
		this.payload = onError;
		this.aux = options;
	}

	/**
	 * Does nothing unless pendingCount is positive. When the node is idle, has no pending measure
	 * or layout, is not hidden and is attached, it walks its node chain from head and, for each
	 * entry with bit 0x100 in typeFlags, searches depth-first through delegates, calling update on
	 * every NodeObserver with its coordinator. dirty is then cleared and every child is visited
	 * recursively, even when the idle checks failed.
	 */
	public static void propagateFlags(ComposeAnchor di) {
		if (di.pendingCount > 0) {
			LayoutState state = di.layoutDelegate.layoutState;

			if (state == LayoutState.Idle && !di.hasPendingMeasure() && !di.hasPendingLayout() && !di.hidden && di.isAttached()) {
				Iterator2 c = di.nodes.head;
				if ((c.flags & 0x100) != 0) {
					while (c != null) {
						if ((c.typeFlags & 0x100) != 0) {
							Iterator2 b = c;
							NodeVector w = null;
							while (b != null) {
								if (b instanceof NodeObserver) {
									NodeObserver l = (NodeObserver) b;
									l.update(NodeUtils.coordinatorOf(l, 256));
								}
								else if ((b.typeFlags & 0x100) != 0 && b instanceof ChildHolder) {
									// Counts a ChildHolder's matching children: a single one is
									// followed directly via continue, while with two or more the
									// first and every later one go onto w, allocated lazily with
									// 16 slots.
									int count = 0;

									for (Iterator2 c2 = ((ChildHolder) b).firstChild; c2 != null; c2 = c2.next) {
										if ((c2.typeFlags & 0x100) != 0) {
											count++;
											if (count == 1) b = c2;
											else {
												if (w == null) w = new NodeVector(new Iterator2[16]);
												if (b != null) {
													w.add(b);
													b = null;
												}
												w.add(c2);
											}
										}
									}
									if (count == 1) continue;
								}
								// Takes the next pending entry from w; the inner walk ends once
								// this yields null.
								b = NodeUtils.pop(w);
							}
						}
						// The chain walk stops at the first entry whose flags lack the bit.
						if ((c.flags & 0x100) == 0) break;
						c = c.next;
					}
				}
			}
			di.dirty = false;
			NodeVector d = di.children();
			Object[] items = d.items;
			int i = 0;

			for (int size = d.size; i < size; ++i) propagateFlags((ComposeAnchor) items[i]);
		}
	}

	/**
	 * Keeps at most seven elements per extracted key and removes the rest, in link order; aux is a
	 * count map reset first, and payload extracts each element's key. For one key, the first seven
	 * elements raise its count from 0 to 7, and the eighth and later ones find 7 and are removed.
	 */
	@Override
	public final void prune(CountHolder ch) {
		Sentinel s = (Sentinel) aux;
		s.clear();

		HashSlots slots = (HashSlots) ch.backingSet;
		Object[] table = slots.elements;
		long[] links = slots.links;
		int next;

		// the next index is read before the current element may be removed
		for (int i = slots.head; i != Integer.MAX_VALUE; i = next) {
			// Bits 31 to 61 of the link word hold the next index, and Integer.MAX_VALUE marks the
			// end of the chain.
			next = (int) (links[i] >> 31 & 0x7FFFFFFFL);
			Object o1 = table[i];
			Object key = ((PkProvider) payload).keyOf(o1);
			int probe = s.indexOf(key);
			int v;

			// A key not yet in the map starts at 0.
			if (probe >= 0) v = s.values[probe];
			else v = 0;
			if (v == 7) {
				ch.remove(o1);
			}
			else {
				++v;
				s.put(v, key);
			}
		}
	}

	/**
	 * Returns nn when it already satisfies the request, otherwise builds a replacement: kind 6
	 * maps the single point in aux, any other kind rescales the wNAF table in payload by the scale
	 * held in aux.
	 */
	@Override
	public final PreCompInfo precompute(PreCompInfo nn) {
		switch (kind) {
			case 6: {
				ECEndomorphism q = (ECEndomorphism) payload;
				EndoPreCompInfo result = null;

				if (nn instanceof EndoPreCompInfo) result = (EndoPreCompInfo) nn;
				// Reuse needs an earlier result for this same source that has a mapped point.
				if (result == null || result.getEndomorphism() != q || result.getMappedPoint() == null) {
					ECPointMap pointMap = q.getPointMap();
					ECPoint point = pointMap.map((ECPoint) aux);

					result = new EndoPreCompInfo();
					result.setEndomorphism(q);
					result.setMappedPoint(point);
				}
				return result;
			}
			default: {
				WNafPreCompInfo cached = null;

				if (nn instanceof WNafPreCompInfo) cached = (WNafPreCompInfo) nn;

				WNafPreCompInfo q = (WNafPreCompInfo) payload;
				int width = q.getWidth();
				int count = q.getPreComp().length;

				// A cached table is reused when its width and both arrays are at least as large as
				// the source's; each reuse lowers its countdown, stopping at 0.
				if (cached != null && cached.getWidth() >= width && cached.getPreComp() != null && cached.getPreComp().length >= count && cached.getPreCompNeg() != null && cached.getPreCompNeg().length >= count) {
					// BouncyCastle keeps a table's promotion countdown package-private, so a reused table is returned as it is.
					return cached;
				}
				WNafPreCompInfo co = new WNafPreCompInfo();

				// The new table inherits the source's countdown and width; twice is scaled only
				// when present.
				co.setConfWidth(q.getConfWidth());

				ECPoint del = ((WNafPreCompInfo) payload).getTwice();

				if (del != null) {
					co.setTwice(((ECPointMap) aux).map(del));
				}

				ECPoint[] table = ((WNafPreCompInfo) payload).getPreComp();
				ECPoint[] point = new ECPoint[table.length];

				for (int i = 0; i < table.length; ++i) {
					point[i] = ((ECPointMap) aux).map(table[i]);
				}

				co.setPreComp(point);
				co.setWidth(width);
				// Built from the scaled points, so entry i is the negation of points[i].
				ECPoint[] dst = new ECPoint[table.length];

				for (int i = 0; i < table.length; ++i) {
					dst[i] = point[i].negate();
				}

				co.setPreCompNeg(dst);
				return co;
			}
		}
	}

	@Override
	public final boolean equivalent(Object o1, Object o2) {
		PkProvider keyExtractor = (PkProvider) payload;

		// Objects are equivalent when the keys extracted by payload compare equal.
		return Coroutines.areEqual(keyExtractor.keyOf(o1), keyExtractor.keyOf(o2));
	}

	@Override
	public final void close() throws IOException {
		OutputStream out = (OutputStream) payload;

		if (out != null) {
			if (out != (FinishingStream) aux) out.close();
			payload = null;
			((FinishingStream) aux).finish();
			((FinishingStream) aux).flush();
			aux = null;
		}
	}

	/**
	 * Sorts the queue with Comparator2.instance, copies it into a reusable array and clears it
	 * before processing, so nodes queued during propagation wait for a later call. Nodes are then
	 * visited from the end of the sorted order backwards.
	 */
	public final void processQueue() {
		NodeVector q = (NodeVector) this.payload;
		Comparator2 wx = Comparator2.instance;
		Object[] items = q.items;
		int size = q.size;
		ComposeAnchor[] previous;
		Arrays.sort(items, 0, size, wx);
		int count = q.size;

		previous = (ComposeAnchor[]) aux;
		ComposeAnchor[] arr;
		// Reuses the array kept in aux when it is large enough, else allocates at least 16 slots.
		if (previous != null && previous.length >= count) arr = previous;
		else arr = new ComposeAnchor[Math.max(16, count)];
		// aux stays null while the array is in use, so a nested call allocates its own instead of
		// overwriting this one; it is restored at the end.
		this.aux = null;
		int i = 0;
		for (; i < count; ++i) arr[i] = (ComposeAnchor) q.items[i];
		q.clear();
		for (i = count - 1; i >= 0; --i) {
			ComposeAnchor d = arr[i];
			d.getClass();
			// An earlier node's recursion may already have cleared dirty here, so only still-dirty
			// nodes are propagated.
			if (d.dirty) {
				propagateFlags(d);
			}
			// Nulling each slot leaves the kept array holding no nodes after the call.
			arr[i] = null;
		}
		this.aux = arr;
	}

	@Override
	public final KSerializer serializerFor(KClass type) {
		final ConcurrentHashMap serializers = (ConcurrentHashMap) aux;
		Class class_ = NodeUtils.javaClass(type);
		SerializerHolder serializerHolder = (SerializerHolder) serializers.get(class_);
		if (serializerHolder == null) {
			SerializerHolder serializerHolder2 = new SerializerHolder((KSerializer) ((Function1) payload).invoke(type));
			serializerHolder = (SerializerHolder) serializers.putIfAbsent(class_, serializerHolder2);
			if (serializerHolder == null) serializerHolder = serializerHolder2;
		}
		return serializerHolder.serializer;
	}

	/**
	 * Returns the work_spec_id of every dependency row whose prerequisite_id equals the argument,
	 * or an empty list; the cursor is closed and the statement released in finally even if reading
	 * throws.
	 */
	public final ArrayList<String> getDependentIds(String str) {
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
		statement.bindString(1, str);
		WorkDatabase database = (WorkDatabase_Impl) this.payload;
		database.assertNotMainThread();
		Cursor query = database.query(statement);
		final ArrayList arrayList;
		try {
			ArrayList arrayList2 = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				arrayList2.add(query.getString(0));
			}
			arrayList = arrayList2;
		}
		finally {
			query.close();
			statement.release();
		}
		return arrayList;
	}

	public final ProvidedValue getLazyValue() {
		// aux must hold a ChannelHolder, whose value is cast to ProvidedValue.
		State channelHolder = (State) aux;
		return (ProvidedValue) channelHolder.getValue();
	}

	// table-driven multiplication of the 16-byte block; the result is written back into it
	public final void gcmMultiply(byte[] block) {
		// aux is indexed by byte value (0 to 255), each row two longs; the walk starts with the
		// row for byte 15 and moves down to byte 0.
		long[] first = ((long[][]) aux)[block[15] & 0xFF];
		long z0 = first[0];
		long z1 = first[1];
		for (int i = 14; i >= 0; --i) {
			long[] row = ((long[][]) aux)[block[i] & 0xFF];
			// Shifts the 128-bit accumulator z0:z1 right by 8 bits; the byte pushed out of z1 is
			// kept in c and folded into z0 through shifts of 0, 1, 2 and 7 before the next row is
			// XORed in.
			long c = z1 << 56;
			z1 = (z1 >>> 8 | z0 << 56) ^ row[1];
			z0 = row[0] ^ z0 >>> 8 ^ c ^ c >>> 1 ^ c >>> 2 ^ c >>> 7;
		}
		// z0 fills bytes 0 to 7 and z1 bytes 8 to 15, overwriting the input.
		BytePacking.putLong(0, z0, block);
		BytePacking.putLong(8, z1, block);
	}

	/**
	 * Null-checks the subscription, then packs this holder, it and executeFn into a kind-4 Slot
	 * for the executor in aux. The store-store fence keeps the slot's field writes from being
	 * reordered after the handoff.
	 */
	public final void dispatch(StateSubscription subscription, Function1 executeFn) {
		subscription.getClass();
		DataHub dispatcher = (DataHub) aux;
		SubscriptionTask slot = new SubscriptionTask((byte) 4);
		slot.target = this;
		slot.firstArg = subscription;
		slot.secondArg = executeFn;
		VarHandle.storeStoreFence();
		dispatcher.executeOn(slot);
	}

	/**
	 * Null-checks the subscription, then wraps it with the task source from payload, the flag
	 * false and the priority into a TaskRunnable for the executor in aux.
	 */
	public final void submit(StateSubscription subscription, int priority) {
		subscription.getClass();
		((DataHub) this.aux).executeOn(new SubscriptionTask((TaskSource) this.payload, subscription, false, priority));
	}

	/**
	 * Kind 5 starts with two ten-element int arrays.
	 */
	public TaggedHolder() {
		kind = 5;
		payload = new int[10];
		aux = new int[10];
	}

	/**
	 * The cast to T is unchecked, so any throwable is rethrown as it is; the RuntimeException
	 * return type lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
