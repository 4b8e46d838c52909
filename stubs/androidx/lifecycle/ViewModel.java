// Stand-in for androidx.lifecycle's ViewModel (lifecycle-viewmodel is not served): a class whose
// instances outlive configuration changes.
package androidx.lifecycle;

public abstract class ViewModel {
}
