/*
 * Inflates the toast layout through its generated view binding, under Robolectric with a plain
 * Application. The check is that the binding's messageText field is the very view with id
 * toastMessageText in the inflated tree.
 */
package com.syrovio.commonmodule.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import art.i8.slhn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToastLayoutBindingTest {

    @Test
    public void inflatesTheToastLayoutAndBindsItsMessage() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(inflater);
        assertSame(binding.messageText, binding.getRoot().findViewById(R.id.toastMessageText));
    }
}
