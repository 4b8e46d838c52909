/*
 * Declares an empty singleton object with no members or state.
 */
package androidx.lifecycle

object n_2
