/*
 * Drives the quiz screen, opened from menu item 3 of the started main screen. It checks that each
 * answer hides the current question and shows the next, and that the third answer opens the result
 * screen. It also checks that the change control, with the random draw pinned, shows the drawn
 * question once its animation has run.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jaldador.uno.activity.MoreOrResultActivity;
import com.jaldador.uno.activity.SoulTestActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Random;

public class SoulTestTest extends AppTest {

    public static SoulTestActivity openQuiz() {
        shadowOf(start("device-1")).clickMenuItem(3);
        return openStarted(SoulTestActivity.class);
    }

    @Test
    public void eachAnswerMovesOnAndTheThirdOpensTheResult() {
        SoulTestActivity quiz = openQuiz();
        assertEquals(View.VISIBLE, quiz.one1.getVisibility());
        click(quiz.btn1);
        assertEquals(View.VISIBLE, quiz.two1.getVisibility());
        assertEquals(View.INVISIBLE, quiz.one1.getVisibility());
        click(quiz.btn2);
        assertEquals(View.VISIBLE, quiz.three1.getVisibility());
        click(quiz.btn1);
        // The result screen learns which quiz it shows from the "activity" extra; the default of 0
        // makes a missing extra fail against 22.
        assertEquals(22, openStarted(MoreOrResultActivity.class).getIntent().getIntExtra("activity", 0));
    }

    @Test
    public void changeDrawsAnotherQuestionAfterItsAnimation() {
        SoulTestActivity quiz = openQuiz();
        // Pinning nextInt to 7 makes the drawn question known, so the expected text is
        // problems.get(7).
        quiz.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 7;
            }
        };
        // Clearing the text first means the check can only pass if the change really set it.
        quiz.contextTV.setText("");
        click(quiz.findViewById(wiki.doaw.yrm.R.id.change_Tv));
        // The new question is only shown after the animation, so the main looper is run a second
        // ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(quiz.problems.get(7).getContext(), quiz.contextTV.getText().toString());
        // The third answer button is expected only for questions with three options.
        assertEquals(quiz.problems.get(7).getOptList().size() == 3 ? View.VISIBLE : View.GONE, quiz.btn3.getVisibility());
    }
}
