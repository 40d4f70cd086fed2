/*
 * Inflates the generated view binding for the dropdown item layout under Robolectric and checks
 * that its poDropdownItem field is the root view itself, so text set on the field reads back from
 * getRoot. It also checks that bind rejects a null view.
 */
package com.calnedor.sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoExposedDropdownItemBindingTest {

  @Test
  public void inflatesAndBindsItem() {
    PoExposedDropdownItemBinding binding =
        PoExposedDropdownItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    binding.poDropdownItem.setText("Visa");
    assertSame(binding.poDropdownItem, binding.getRoot());
    assertEquals("Visa", binding.getRoot().getText().toString());
  }

  @Test
  public void bindRejectsNullView() {
    assertThrows(NullPointerException.class, () -> PoExposedDropdownItemBinding.bind(null));
  }
}
