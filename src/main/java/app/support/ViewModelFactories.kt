/*
 * Gets a ViewModel of the given class from this owner's store through a ViewModelProvider with its
 * default factory, reusing an instance already stored.
 */
@file:JvmName("ViewModelFactories")
package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <T : ViewModel> ViewModelStoreOwner.obtainViewModel(modelClass: Class<T>): T {
    val factory = ViewModelProvider(this)
    return factory.get(modelClass)
}
