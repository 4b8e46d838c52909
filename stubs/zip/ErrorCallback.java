// Stand-in for RxJava's zip coordinator under a renamed name: the function that zips the values.
package zip;

public final class ErrorCallback {
    public final Object zipper;

    public ErrorCallback(Object zipper) {
        this.zipper = zipper;
    }
}
