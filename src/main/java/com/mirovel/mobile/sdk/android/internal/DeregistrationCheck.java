/*
 * RxJava Function that turns the Boolean from userRepository.checkValid into i_2.c when true and
 * into b_2.g of a USER_DEREGISTERED error otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DeregistrationCheck<T, R> implements Function {

    public static final DeregistrationCheck INSTANCE = new DeregistrationCheck<>();

    public DeregistrationCheck() {}

    /**
     * Unboxes the input, so a null element throws NullPointerException.
     */
    @Override
    public Object apply(Object o) {
        return toCompletable((Boolean) o);
    }

    public final f_2 toCompletable(final boolean userValid) {
        b_2 result;
        if (userValid) {
            result = i_2.c;
        } else {
            // The message comes from StringConstants through withMessage instead of a tag from
            // decrypt.
            result = b_2.g(new ErrorBuilder(ErrorCode7.USER_DEREGISTERED).withMessage(StringConstants.INSTANCE.getStringTen()).build());
        }
        return result;
    }
}
