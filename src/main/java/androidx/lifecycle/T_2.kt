/*
 * Builds a U_2 from two optional bundles. Restored state, held as parallel "keys" and "values"
 * lists, wins. Otherwise every entry of savedState is copied, and with neither bundle the U_2 is
 * empty.
 */
package androidx.lifecycle

import android.os.Bundle
import android.os.Parcelable
import java.util.HashMap
import java.util.LinkedHashMap

object T_2 {

    fun a(restored: Bundle?, savedState: Bundle?): U_2 {
        if (restored == null) {
            return when {
                savedState == null -> U_2()
                else -> {
                    val state = HashMap<String, Any?>()
                    for (key in savedState.keySet()) {
                        @Suppress("DEPRECATION")
                        state[key] = savedState[key]
                    }
                    U_2(state)
                }
            }
        }

        // The loader is set before reading the lists so their parcelable values can be
        // unmarshalled.
        val classLoader = U_2::class.java.classLoader!!
        restored.classLoader = classLoader

        // Restored state keeps keys and values as two parallel lists.
        val keys = restored.getParcelableArrayList<Parcelable>("keys")
        val values = restored.getParcelableArrayList<Parcelable>("values")

        // Lists of unequal length would misalign the pairs, so the bundle is rejected.
        if (keys == null || values == null || keys.size != values.size) {
            throw IllegalStateException("Invalid bundle passed as restored state")
        }

        // Keeps list order, and a repeated key keeps its last value.
        val map = LinkedHashMap<String, Any?>()
        keys.indices.forEach {
            map[keys[it] as String] = values[it]
        }

        return U_2(map)
    }
}
