/*
 * Launches Opening from the package's launcher intent and checks its intro video, its first-run
 * and later-run behaviour, and its stored language. Shared preferences link the two runs: the
 * "opening" file's "estado" flag is written when the video completes and is read on the next
 * launch to show the skip text. Video completion is raised by calling the shadow's completion
 * listener directly, and the next started activity is read from the activity's shadow.
 */
package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void tap(Opening opening) {
        ((View) opening.findViewById(R.id.videoOpening).getParent()).performClick();
    }

    @Test
    public void launcherPlaysIntroVideo() {
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Opening.class.getName(), lanzador.getComponent().getClassName());

        VideoView video = Recorrido.opening(context).findViewById(R.id.videoOpening);
        // The video's minimum size equals the display's width and height in pixels.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, video.getMinimumWidth());
        assertEquals(context.getResources().getDisplayMetrics().heightPixels, video.getMinimumHeight());
        assertEquals("android.resource://" + context.getPackageName() + "/" + R.raw.video_opening, shadowOf(video).getVideoURIString());
        // START means start was called on the video once it was set up.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void firstRunWaitsForTheEndThenOpensMenu() {
        Opening opening = Recorrido.opening(context);
        // On a first run the skip text is hidden and a tap starts no activity; only the video's
        // end leads on.
        assertEquals(View.INVISIBLE, opening.findViewById(R.id.opening_text).getVisibility());
        tap(opening);
        assertNull(shadowOf(opening).getNextStartedActivity());

        shadowOf((VideoView) opening.findViewById(R.id.videoOpening)).getOnCompletionListener().onCompletion(null);
        // Completion sets estado to true, which later launches read to allow skipping.
        assertTrue(context.getSharedPreferences("opening", Context.MODE_PRIVATE).getBoolean("estado", false));
        assertEquals(Menu.class.getName(), shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opening.isFinishing());
    }

    @Test
    public void laterRunSkipsOnTap() {
        // commit writes at once, so the Opening built on the next line already reads true.
        context.getSharedPreferences("opening", Context.MODE_PRIVATE).edit().putBoolean("estado", true).commit();
        Opening opening = Recorrido.opening(context);
        TextView omitir = opening.findViewById(R.id.opening_text);
        assertEquals(View.VISIBLE, omitir.getVisibility());
        // The default locale gives the English skip text.
        assertEquals(context.getString(R.string.texto_video_ingles), omitir.getText().toString());

        tap(opening);
        assertEquals(Menu.class.getName(), shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opening.isFinishing());
    }

    @Test
    @Config(qualifiers = "es")
    public void spanishDeviceStoresItsLanguage() {
        Opening opening = Recorrido.opening(context);
        // A Spanish locale stores "es" under idiomaSiglas in the idioma preferences when Opening
        // starts.
        assertEquals("es", context.getSharedPreferences("idioma", Context.MODE_PRIVATE).getString("idiomaSiglas", null));
        assertEquals(context.getString(R.string.texto_video_espanol),
                ((TextView) opening.findViewById(R.id.opening_text)).getText().toString());
    }
}
