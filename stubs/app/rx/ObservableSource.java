// Stand-in for RxJava's ObservableSource under a renamed name.
package app.rx;

public interface ObservableSource {
}
