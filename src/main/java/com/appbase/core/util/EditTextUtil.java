/*
 * Limits an EditText's length with a subclassed LengthFilter that shows a short toast whenever
 * that filter trims or refuses input.
 */
package com.appbase.core.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

public class EditTextUtil {

    /**
     * Cuts input at max characters and tells the user, naming the field.
     */
    public static void setMaxLength(EditText editText, String name, int max) {
        // setFilters replaces the whole array, so any filters the field had before are dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when the edit is kept as typed and non-null when it
                // cuts it, so only over-limit input toasts.
                if (result != null) {
                    Toast.makeText(editText.getContext(), name + "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
                }
                return result;
            }
        }});
    }
}
