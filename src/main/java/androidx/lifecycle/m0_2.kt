/*
 * Wraps a store, factory and default extras in a W7.a_2 and fetches view models from it by class.
 * Each model is stored under a key built from the class's qualified name.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class m0_2(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    defaultCreationExtras: CreationExtras = CreationExtras.Empty
) {

    @JvmField
    val a: W7.a_2

    init {
        a = W7.a_2(
            store,
            factory,
            defaultCreationExtras
        )
    }

    fun <T : ViewModel> a(modelClass: Class<T>): T {
        val kClass = modelClass.kotlin
        val canonicalName = kClass.qualifiedName
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        // For example, class Foo in package com.x is keyed as
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.Foo".
        return a.q(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }
}
