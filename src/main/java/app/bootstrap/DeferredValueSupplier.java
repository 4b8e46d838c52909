/*
 * Returns, on each call, the handle of the EventPipeline held as delegate by a DelegatingHandler,
 * read at invoke time rather than at construction; a delegate of any other type fails with
 * ClassCastException.
 */
package app.bootstrap;

import handles.Handle;

import app.dispatch2.DelegatingHandler;

import pipeline.EventPipeline;

import kotlin.jvm.functions.Function0;

public final class DeferredValueSupplier implements Function0 {
    public final int mode;
    public final DelegatingHandler source;

    public DeferredValueSupplier(DelegatingHandler delegatingHandler, int mode) {
        this.mode = mode;
        this.source = delegatingHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (Handle) ((EventPipeline) this.source.delegate).handle;
            default:
                return (Handle) ((EventPipeline) this.source.delegate).handle;
        }
    }
}
