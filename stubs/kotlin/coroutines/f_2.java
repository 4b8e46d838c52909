// Stand-in for kotlin-stdlib's CoroutineContext.Key under its shrunk name: a marker that a class
// serves as a coroutine context element key.
package kotlin.coroutines;

public interface f_2 {
}
