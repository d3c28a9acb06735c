package xyz.zenrino.libcommon.base.mvp

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view with the binding class's static bind(View). The binding is
 * kept while the view stays the same and made anew once the fragment has a new view; reading it
 * before onViewCreated or after onDestroyView throws.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {

    /**
     * Holds the last binding, and with it the last view, until the next read.
     */
    private var mBinding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        // The views are compared by identity, so the binding of an earlier view is rebuilt for the
        // new one.
        mBinding?.let { if (it.root === view) return it }
        // bind is looked up by reflection; a class without a static bind(View) throws
        // NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val binding = clazz.getMethod("bind", View::class.java).invoke(null, view) as T
        mBinding = binding
        return binding
    }
}
