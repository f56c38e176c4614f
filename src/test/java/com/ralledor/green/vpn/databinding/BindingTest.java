/*
 * Inflates activity_main through data binding on a bare AppCompatActivity. It checks that the
 * title variable reaches the included title bar's text view.
 */
package com.ralledor.green.vpn.databinding;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralledor.green.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lifecycle.DialogItem;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void mainLayoutShowsTheTitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        binding.setTitle(new DialogItem("X"));
        // Data binding applies changes on a later frame, so executePendingBindings applies them
        // now, before the text is read.
        binding.executePendingBindings();
        assertEquals("X", binding.mainTitle.title.getText().toString());
    }
}
