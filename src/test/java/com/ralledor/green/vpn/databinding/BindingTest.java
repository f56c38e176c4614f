package com.ralledor.green.vpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralledor.green.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.lifecycle.DialogItem;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void mainLayoutBindsEveryViewAndShowsTheTitle() throws Exception {
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity(), R.layout.activity_main);
        int views = 0;
        for (Field f : ActivityMainBinding.class.getFields()) {
            if (View.class.isAssignableFrom(f.getType())) {
                assertNotNull(f.getName(), f.get(binding));
                views++;
            }
        }
        assertEquals(17, views);
        assertNotNull(binding.mainTitle.titleContainer);

        binding.setTitle(new DialogItem("X"));
        binding.executePendingBindings();
        assertEquals("X", binding.mainTitle.title.getText().toString());
    }

    @Test
    public void connectedBackArrowRunsThePositiveAction() {
        ActivityConnectedBinding binding = DataBindingUtil.setContentView(activity(), R.layout.activity_connected);
        DialogItem item = new DialogItem("Connected");
        int[] runs = new int[1];
        item.positiveAction = () -> runs[0]++;
        binding.setTitleObj(item);
        binding.executePendingBindings();

        View back = ((ViewGroup) binding.toolbar.getRoot()).getChildAt(0);
        assertTrue(back instanceof ImageView);
        assertEquals(View.NO_ID, back.getId());
        back.performClick();
        assertEquals(1, runs[0]);
        assertEquals("Connected", binding.toolbar.title.getText().toString());
    }
}
