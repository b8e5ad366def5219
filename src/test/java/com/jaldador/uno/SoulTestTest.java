package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.jaldador.uno.activity.SoulTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SoulTestTest extends AppTest {

    @Test
    public void opensWithAQuestionAndItsOptions() {
        SoulTestActivity activity = Robolectric.setupActivity(SoulTestActivity.class);
        assertFalse(activity.contextTV.getText().toString().isEmpty());
        assertFalse(activity.btn1.getText().toString().isEmpty());
        assertFalse(activity.btn2.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.one1.getVisibility());
    }
}
