/*
 * Inflates the subclass binding with the constructor-supplied function in onCreateView, returns
 * its root as the fragment view, and clears it in onDestroyView, so binding is usable only between
 * those two callbacks.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 带 ViewBinding 的 Fragment 基类
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseLoadingFragment() {

    private var _binding: VB? = null

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so check
     * hasBinding first where that can happen.
     */
    val binding: VB
        get() = _binding!!

    val hasBinding: Boolean
        get() = _binding != null

    fun hasBinding(): Boolean = _binding != null

    fun isBindingValid(): Boolean = _binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateFunction(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
