/*
 * Checks that the data-binding mapper turns the dialog_add_item_selection layout, inflated under
 * Robolectric, into a TextTypeBindingImpl rooted at that view, and that the root's tag maps back
 * to the same layout id.
 */
package com.bramerel.editor.feature_add_item_type_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.bramerel.editor.evtenex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.texttype.binding.TextTypeBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void layoutIdMapsToItsBinding() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Inflates against a throwaway FrameLayout parent with attach set to false, so layout
        // params resolve but the root stays detached and becomes the binding's own root.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.dialog_add_item_selection, new FrameLayout(RuntimeEnvironment.getApplication()), false);

        String tag = (String) root.getTag();
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.dialog_add_item_selection);

        assertTrue(binding instanceof TextTypeBindingImpl);
        assertEquals(root, binding.getRoot());
        assertEquals(R.layout.dialog_add_item_selection, mapper.getLayoutId(tag));
    }
}
