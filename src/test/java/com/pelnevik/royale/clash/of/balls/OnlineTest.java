/*
 * Checks the Online lobby's figures, labels, looping progress bar and interstitial count. lobby
 * runs Opening first, then builds Online with setup and keeps its controller in a field so the
 * @After method can destroy it. Because the lobby's progress runs on another thread, the progress
 * test uses Recorrido.esperar to idle the main looper until the bar reaches a given level. The
 * interstitial test reads the static AdinCube.Interstitial.shown counter.
 */
package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<Online> online;

    private Online lobby() {
        // Opening runs first, as on a real launch, so the language it stores in the idioma
        // preferences exists before the lobby is built.
        Recorrido.opening(context);
        online = Robolectric.buildActivity(Online.class).setup();
        return online.get();
    }

    private String texto(int id) {
        return ((TextView) online.get().findViewById(id)).getText().toString();
    }

    /** Destroying the lobby stops its progress thread. */
    @After
    public void destroy() {
        // The progress test destroys the lobby itself, so the guard keeps it from being destroyed
        // a second time.
        if (!online.get().isDestroyed()) {
            online.pause().stop().destroy();
        }
    }

    @Test
    public void lobbyFiguresWithEnglishLabels() {
        lobby();
        int salas = Integer.parseInt(texto(R.id.numero_salas));
        int esperando = Integer.parseInt(texto(R.id.numero_jugadores_esperando));
        // Rooms lie in 50 to 1049 and the player figure is exactly twice the rooms: with 300 rooms
        // it must read "600".
        assertTrue(salas >= 50 && salas <= 1049);
        assertEquals(String.valueOf(salas * 2), texto(R.id.numero_jugadores));
        assertTrue(esperando >= 1 && esperando <= 4);
        assertEquals(context.getString(R.string.numero_salas_ingles), texto(R.id.numero_salas_text));
        assertEquals(context.getString(R.string.mensaje_sala_ingles), texto(R.id.mensaje_salas));
    }

    @Test
    @Config(qualifiers = "es")
    public void lobbyLabelsInSpanish() {
        lobby();
        assertEquals(context.getString(R.string.numero_salas_espanol), texto(R.id.numero_salas_text));
        assertEquals(context.getString(R.string.numero_jugadores_espanol), texto(R.id.numero_jugadores_text));
        assertEquals(context.getString(R.string.numero_salas_vacias_espanol), texto(R.id.numero_salas_vacias_text));
        assertEquals(context.getString(R.string.numero_jugadores_esperando_espanol), texto(R.id.numero_jugadores_esperando_text));
        assertEquals(context.getString(R.string.mensaje_sala_espanol), texto(R.id.mensaje_salas));
    }

    @Test
    public void progressClimbsStartsOverAndStopsWithTheScreen() throws InterruptedException {
        ProgressBar progreso = lobby().findViewById(R.id.progreso);
        // Reaching 80 and then dropping below 80 shows the bar starts over after it climbs instead
        // of stopping at the top.
        Recorrido.esperar(() -> progreso.getProgress() >= 80, 25000);
        Recorrido.esperar(() -> progreso.getProgress() < 80, 10000);

        online.pause().stop().destroy();
        // Two half-second waits, each followed by idling the looper, must leave the bar where it
        // was, so destroying the lobby stopped its updates.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int ultimo = progreso.getProgress();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ultimo, progreso.getProgress());
    }

    @Test
    public void interstitialShowsOnEveryFifthTap() {
        View pantalla = (View) lobby().findViewById(R.id.progreso).getParent();
        // shown is static and outlives each test, so it is reset before counting.
        AdinCube.Interstitial.shown = 0;
        StringBuilder mostrados = new StringBuilder();
        for (int tap = 1; tap <= 11; tap++) {
            pantalla.performClick();
            mostrados.append(AdinCube.Interstitial.shown);
        }
        // Each digit is the count after that tap: taps 5 and 10 each show one, giving
        // "00001111122" over 11 taps.
        assertEquals("00001111122", mostrados.toString());
    }
}
