package com.lorrafen.whispar.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void layoutsInflateThroughTheMapperIntoTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // by layout id: the tagged text view shows the bound variable after the pending pass
        BidirectionalQuestionBinding question = DataBindingUtil.inflate(inflater, R.layout.bidirectional_question, null, false);
        assertNotNull(question.itemDivider);
        assertTrue(question.setVariable(BR.question, "Do you like dogs?"));
        assertFalse(question.setVariable(BR.state, null));
        question.executePendingBindings();
        TextView questionText = (TextView) ((ViewGroup) question.getRoot()).getChildAt(0);
        assertEquals("Do you like dogs?", questionText.getText().toString());

        // by root tag, with the included button bound through its own layout id
        UnlockSoundDialogBinding dialog = DataBindingUtil.bind(inflater.inflate(R.layout.unlock_sound_dialog, null));
        assertNotNull(dialog.soundCircle);
        assertNotNull(dialog.unlockButton.unlockButtonText);
        assertEquals(R.id.unlock_button_text, dialog.unlockButton.unlockButtonText.getId());
    }
}
