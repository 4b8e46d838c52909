// Stand-in for an RxJava operator source under a renamed name.
package app.rx;

public interface EntityPipeline {
}
