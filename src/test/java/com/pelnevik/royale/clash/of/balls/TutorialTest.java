/*
 * Walks the tutorial's teacher pages in English and Spanish and checks that the tap after the last
 * page opens Online and finishes the tutorial. The paginas helper runs Opening first, builds
 * Tutorial directly rather than through Carga, then checks each page's text before tapping the
 * text's parent to move on.
 */
package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each page shows in turn, one tap each; the tap after the last opens Online. */
    private void paginas(int... paginas) {
        Recorrido.opening(context);
        // Built without an intent, so the test does not depend on Carga's timed hand-off.
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        TextView texto = tutorial.findViewById(R.id.tutorial_text);
        for (int pagina : paginas) {
            // The text is checked before each tap, so five ids cover five pages, and the fifth tap
            // is the one that must start Online.
            assertEquals(context.getString(pagina), texto.getText().toString());
            ((View) texto.getParent()).performClick();
        }
        assertEquals(Online.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void teacherPagesInEnglishThenOnline() {
        paginas(R.string.texto_profesor1_ingles, R.string.texto_profesor2_ingles, R.string.texto_profesor3_ingles,
                R.string.texto_profesor4_ingles, R.string.texto_profesor5_ingles);
    }

    @Test
    @Config(qualifiers = "es")
    public void teacherPagesInSpanishThenOnline() {
        paginas(R.string.texto_profesor1_espanol, R.string.texto_profesor2_espanol, R.string.texto_profesor3_espanol,
                R.string.texto_profesor4_espanol, R.string.texto_profesor5_espanol);
    }
}
