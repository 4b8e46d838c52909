/*
 * RxJava Function that turns a TextContainer into an iterator over the normalized text of its
 * TextRun parts, in the order they appear, skipping parts of other types.
 */
package com.mirovel.mobile.sdk.android.internal;

import normalize.TextNormalizer;

import java.util.ArrayList;

import container.TextContainer;

import packet.TextRun;

import io.reactivex.rxjava3.functions.Function;

class TextPartIteratorFunction implements Function {
    public static final TextPartIteratorFunction INSTANCE = new TextPartIteratorFunction();

    public TextPartIteratorFunction() {
    }

    @Override
    public Object apply(Object obj) {
        TextContainer textContainer = (TextContainer) obj;
        // getClass makes a null input fail with a NullPointerException before the parts list is
        // read.
        textContainer.getClass();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i != textContainer.parts.size(); i++) {
            if (textContainer.parts.get(i) instanceof TextRun) {
                arrayList.add(TextNormalizer.normalize(((TextRun) textContainer.parts.get(i)).text));
            }
        }
        // The iterator runs over a fresh list, so later changes to the container do not affect it.
        return arrayList.iterator();
    }
}
