/*
 * Merges JSON from a shared queue of providers into one object and wraps it in a WebContext.
 */
package app.enrichment;

import app.helpers.AppHelpers;

import W4.F_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class WebContextCollector {
    /**
     * ConcurrentLinkedQueue lets threads add or remove entries while collect iterates; its
     * iterator is weakly consistent and never throws ConcurrentModificationException.
     */
    public static final ConcurrentLinkedQueue providers = new ConcurrentLinkedQueue();

    /**
     * With an empty queue the loop body never runs, and the result wraps a new empty JSONObject.
     */
    public static WebContext collect(Function1 function) {
        JSONObject merged = new JSONObject();
        Iterator it = providers.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            // Any queued entry makes collection fail.
            if (it.next() != null) {
                throw new ClassCastException();
            }
            try {
                Intrinsics.checkNotNull(null);
                JSONObject providerJson = (JSONObject) function.invoke(null);
                if (providerJson == null) {
                    throw null;
                }
                // Fields from the provider's JSON are copied into merged, with F_2.c passed as the
                // exclusion argument.
                AppHelpers.mergeJsonExcluding(merged, providerJson, F_2.c);
            } catch (Exception unused) {
                throw null;
            }
        }
        return new WebContext(merged);
    }
}
