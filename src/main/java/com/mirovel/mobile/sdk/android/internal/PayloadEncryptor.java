/*
 * RxJava Function over byte arrays of an EcKeyStoreManager, with two routes chosen by dispatch.
 * apply and mapPayload pack {this, bytes} with a third and sixth argument summing to 0 and expect
 * the H_2 from createDecryptSingle, which wraps a DecryptTask. encryptBytes and
 * encryptBytesInternal pack {manager, bytes} with a sum of 1 and expect the byte[] that
 * derToFixedSignature returns from the manager's encoder. signAsync applies this function after
 * PrivateKeySigner.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class PayloadEncryptor<T, R> implements Function {

  private static int flowState = 1;
  private static int flowStateMirror;
  private EcKeyStoreManager owner;

  public PayloadEncryptor(final EcKeyStoreManager owner) {
    this.owner = owner;
  }

  private static final byte[] encryptBytesInternal(EcKeyStoreManager manager, byte[] payload) {
    Object[] args = {manager, payload};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    return (byte[]) dispatch(args, seed, TickSource.nextSeed(), -328300504, TickSource.nextSeed(), salt, 328300505);
  }

  private static Object createDecryptSingle(Object[] args) {
    // args[0] must be a PayloadEncryptor here, not a manager; its owner supplies the manager for
    // DecryptTask.
    PayloadEncryptor encryptor = (PayloadEncryptor) args[0];
    byte[] payload = (byte[]) args[1];
    EcKeyStoreManager manager = encryptor.owner;
    DecryptTask callable = new DecryptTask(manager, payload);
    d_2 single = new d_2(callable, 2);
    int state = flowStateMirror;
    int xored = state ^ 0x3f;
    int shifted = (state & 0x3f | xored) << 1;
    int negated = -xored;
    int next = (shifted ^ negated) + ((shifted & negated) << 1);
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return single;
  }

  // Selects the implementation to run from a value mixed from the arguments.
  public static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
    int notSixth = ~sixth;
    int notFirst = ~first;
    // nandMask, norMask and orMask are mixed with the integer arguments through M_2.t and M_2.g; a
    // result of 1 takes the derToFixedSignature route, and every other value goes to
    // createDecryptSingle.
    int nandMask = ~(notSixth | first) | ~(notFirst | third);
    int norMask = ~(first | third) | ~(~third | notSixth | notFirst);
    int orMask = notSixth | third | notFirst;
    int mixed = M_2.t(fourth, -853422242, 1362283521 * second + (third + sixth + fifth));
    if (M_2.g(mixed, 791674880,
        fourth * -747618338 + (second * 1172694977 + (fifth * 722869185
        + (orMask * 525 + (norMask * -525 + (nandMask * -525 + (sixth * 722869710 + (third * 722868660 - 41817558))))))), 751828992,
        -1154482176 * mixed + (1887436800 * fourth + (465567744 * second + (fifth * 465567744 + (-1248335539 * orMask
        + (1248335539 * norMask + (nandMask * 1248335539 + (-782767794 * sixth + (1713903284 * third - 1228931072))))))))) != 1) {
      return createDecryptSingle(args);
    }
    // On this route args[0] is the manager itself, as packed by encryptBytes.
    EcKeyStoreManager manager = (EcKeyStoreManager) args[0];
    byte[] payload = (byte[]) args[1];
    // -2 - ~x equals x - 1, so step is flowState + 33; an odd step passes 45 to
    // derToFixedSignature and an even one 32, e.g. flowState 1 gives step 34 and therefore 32.
    int step = -2 - ~(PayloadEncryptor.flowState + 34);
    flowStateMirror = step % 128;
    int parity = step % 2;
    byte[] converted = EcKeyStoreManager.getEncoder(manager).derToFixedSignature(payload, parity != 0 ? 45 : 32);
    int state = PayloadEncryptor.flowState;
    int common = state & 0x4d;
    int distinct = (state | 0x4d) & ~common;
    int carry = common << 1;
    flowStateMirror = (((distinct | carry) << 1) - (distinct ^ carry)) % 128;
    return converted;
  }

  @Override
  public Object apply(Object input) {
    int state = PayloadEncryptor.flowState;
    flowStateMirror = M_2.f((state | 0x13) << 1, ~-(~state & 0x13 | state & ~0x13), 1, 128);
    Object[] args = {this, (byte[]) input};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    H_2 single = (H_2) dispatch(args, seed, TickSource.nextSeed(), -1090167325, TickSource.nextSeed(), salt, 1090167325);
    int current = PayloadEncryptor.flowState;
    flowStateMirror = ((current & 0x73) + (current | 0x73)) % 128;
    return single;
  }

  public final H_2 mapPayload(final byte[] payload) {
    Object[] args = {this, payload};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    return (H_2) dispatch(args, seed, TickSource.nextSeed(), -1090167325, TickSource.nextSeed(), salt, 1090167325);
  }

  public static byte[] encryptBytes(final EcKeyStoreManager manager, final byte[] payload) {
    // Public static entry with the same packing and arguments as encryptBytesInternal.
    Object[] args = {manager, payload};
    int seed = TickSource.nextSeed();
    int salt = TickSource.nextSeed();
    return (byte[]) dispatch(args, seed, TickSource.nextSeed(), -328300504, TickSource.nextSeed(), salt, 328300505);
  }
}
