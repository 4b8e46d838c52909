package pdfx.plugin;

import kotlin.coroutines.Continuation;

/** The continuation of a suspending event query. */
public interface QueryContinuation extends Continuation<Object> {
}
