/*
 * Walks every layout id in R.layout and inflates each one plainly to pick out data-binding layouts
 * by their root tag. It then inflates those through DataBindingUtil and checks that every public
 * view field of the binding is filled. Failures are gathered rather than thrown, so one run lists
 * every broken layout. The number of bound layouts must match a fixed total, and that assertion's
 * message names the layouts that could not be inflated at all.
 */
package com.bralemex.landlord.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zuwoojia.landlord.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout that a binding class binds inflates through DataBindingUtil into that class, its views in place. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // Inflating with the app theme lets themed attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        List<String> skipped = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            View probe;
            try {
                // A throwaway parent supplies layout params for the root without attaching it.
                probe = inflater.inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                skipped.add(layout.getName()); // the support library's own layouts want their host views
                continue;
            }
            // Only a layout whose root carries the tag layout/<name>_0 counts as bound; for
            // example, view_pictures_grid must have the root tag layout/view_pictures_grid_0.
            if (!("layout/" + layout.getName() + "_0").equals(probe.getTag())) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                assertNotNull(layout.getName(), binding);
                for (Field field : binding.getClass().getFields()) {
                    // Static fields are skipped because they do not belong to this inflation.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                    }
                }
                bound++;
            } catch (Throwable e) {
                failures.add(layout.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // A layout that loses its binding tag lowers the count, so it cannot drop out of the check
        // unnoticed.
        assertEquals("bound; not inflatable: " + skipped, 123, bound);
    }
}
