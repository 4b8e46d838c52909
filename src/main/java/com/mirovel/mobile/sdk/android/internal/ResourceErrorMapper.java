package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ResourceErrorMapper<T, R> implements Function {

  public static int callCount;
  private static int stateIndex;
  public static int cachedUid;
  private ResourceRepository owner;
  private static int lastState;

  static {
    callCount = 0;
    stateIndex = 1;
  }

  public ResourceErrorMapper(ResourceRepository resourceRepository) {
    this.owner = resourceRepository;
  }

  // Refreshes the cached uid once every 5126262 calls.
  public static int readUid() {
    // The count starts at 0, so the first call reads the uid.
    int count = callCount;
    int remainder = count % 5126262;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedUid;
    }
    return cachedUid = android.os.Process.myUid();
  }

  /**
   * Applies this function to the given argument.
   *
   * @param throwable the function argument
   * @return the function result
   */
  @Override
  public Object apply(final Object throwable) {
    // stateIndex starts at 1, so the first call gets 6 and takes the normal path. An odd value
    // maps the error and then throws NullPointerException.
    int n = ResourceErrorMapper.stateIndex + 5;
    lastState = n % 128;
    int parity = n % 2;
    Throwable error = (Throwable) throwable;
    if (parity != 0) {
      mapError(error);
      throw null;
    }
    H_2 result = mapError(error);
    int state = lastState;
    // This equals lastState + 51; an even sum throws instead of returning.
    int sum = (state & 0x33) + (state | 0x33);
    stateIndex = sum % 128;
    if (sum % 2 == 0) {
      throw null;
    }
    return result;
  }

  public final H_2 mapError(Throwable error) {
    int state = lastState;
    int masked = state & 0x3b;
    int flipped = (state | 0x3b) & ~masked;
    int doubled = -(-(masked << 1));
    // next equals lastState + 59. When it is even, the failure is built and NullPointerException
    // is thrown.
    int next = (flipped & doubled) + (flipped | doubled);
    stateIndex = next % 128;
    int parity = next % 2;
    Object[] args = {this.owner};
    int handlerCount = TokenRequestHandler.nextUptime();
    if (parity == 0) {
      int uptime = UptimeHolder.getStartUptime();
      int threadCount = SuccessRunnable4.nextThreadCount();
      D_2.e(((ErrorMapper11) ResourceRepository.dispatch(
          TransactionRequestMapper.getCounter(), uptime, args, 1485113139, handlerCount, -1485113134, threadCount))
          .toFailure(error));
      throw null;
    }
    int uptime = UptimeHolder.getStartUptime();
    int threadCount = SuccessRunnable4.nextThreadCount();
    // Fetches the error converter with the same constants as errorConverterOf.
    d_2 failure = D_2.e(((ErrorMapper11) ResourceRepository.dispatch(
        TransactionRequestMapper.getCounter(), uptime, args, 1485113139, handlerCount, -1485113134, threadCount))
        .toFailure(error));
    int current = stateIndex;
    int maskedCurrent = current & 0x61;
    int flippedCurrent = (current | 0x61) & ~maskedCurrent;
    int doubledCurrent = -(-(maskedCurrent << 1));
    // This reduces to stateIndex + 97.
    lastState = (((flippedCurrent | doubledCurrent) << 1) - (flippedCurrent ^ doubledCurrent)) % 128;
    return failure;
  }
}
