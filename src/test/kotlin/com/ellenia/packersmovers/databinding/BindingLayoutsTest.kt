/*
 * Checks every layout that data binding knows. Each R.layout field whose tag "layout/<name>_0" the
 * generated mapper recognises is inflated through DataBindingUtil inside a Robolectric activity.
 * Every public View field of its binding must then be non-null. The count of such layouts is
 * pinned at 58, so adding or dropping a bound layout fails the test until the number changes.
 */
package com.ellenia.packersmovers.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ellenia.packersmovers.DataBinderMapperImpl
import com.ellenia.packersmovers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyRegisteredLayoutInflatesIntoItsBindingWithEveryView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val mapper = DataBinderMapperImpl()
        var registered = 0
        for (field in R.layout::class.java.fields) {
            // The mapper answers 0 for tags it does not know, which skips layouts without a
            // binding.
            if (mapper.getLayoutId("layout/${field.name}_0") == 0) continue
            registered++
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            assertNotNull("no binding for layout ${field.name}", binding)
            // The view fields are read from the superclass of the inflated object's class, where
            // they are declared.
            for (view in binding.javaClass.superclass.declaredFields) {
                if (Modifier.isPublic(view.modifiers) && View::class.java.isAssignableFrom(view.type)) {
                    assertNotNull("${field.name}: ${view.name} not bound", view.get(binding))
                }
            }
        }
        assertEquals(58, registered)
    }
}
