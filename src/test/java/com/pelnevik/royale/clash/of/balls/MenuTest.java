/*
 * Drives the menu reached through Recorrido.menu and checks its music, its dialogs in two
 * languages, and the tutorial button. The dialogo helper taps a child of the buttons' parent by
 * index and joins the newest dialog's texts. textos builds the expected string the same way from
 * string resources, so one assertEquals compares title, message and button text together. The
 * tutorial test ties Menu, Carga and Tutorial into one chain of started activities.
 */
package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MediaPlayer musica;

    /** Taps the menu button at the given place and reads the dialog it opens. */
    private String dialogo(Menu menu, int boton) {
        ((ViewGroup) menu.findViewById(R.id.boton1_text).getParent()).getChildAt(boton).performClick();
        // getLatestAlertDialog returns the dialog the tap just opened; joining with "|" keeps a
        // wrong title from being hidden by a right message.
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialogo).getTitle() + "|" + shadowOf(dialogo).getMessage() + "|"
                + dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText();
    }

    private String textos(int... ids) {
        // Reads exactly the first three ids, in dialogo's order of title, message and button;
        // fewer than three throws ArrayIndexOutOfBoundsException.
        return context.getString(ids[0]) + "|" + context.getString(ids[1]) + "|" + context.getString(ids[2]);
    }

    @Test
    public void musicLoopsWhileTheMenuIsInFront() {
        // Keeps the player the menu creates, so the test can query it without reaching into the
        // activity.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> musica = player);
        ActivityController<Menu> menu = Recorrido.menu(context);
        assertTrue(musica.isPlaying());
        assertTrue(musica.isLooping());

        menu.pause();
        assertFalse(musica.isPlaying());
        menu.resume();
        assertTrue(musica.isPlaying());

        menu.pause().stop().destroy();
        // END is the state ShadowMediaPlayer enters after release, so destroying the menu must
        // release the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musica).getState());
    }

    /** The deck button's label, then the deck and chest dialogs, in the texts given. */
    private void dialogos(int boton1, int mazo, int tituloCofre, int cofre, int ok) {
        Menu menu = Recorrido.menu(context).get();
        assertEquals(context.getString(boton1), ((TextView) menu.findViewById(R.id.boton1_text)).getText().toString());
        // Index 0 opens the deck dialog, whose title is the deck button's own label; index 2 opens
        // the chest dialog.
        assertEquals(textos(boton1, mazo, ok), dialogo(menu, 0));
        assertEquals(textos(tituloCofre, cofre, ok), dialogo(menu, 2));
    }

    @Test
    public void deckAndChestDialogsInEnglish() {
        dialogos(R.string.boton1_ingles, R.string.texto_mazo_ingles, R.string.titulo_cofre_ingles, R.string.texto_cofre_ingles,
                R.string.ok_boton_ingles);
    }

    @Test
    @Config(qualifiers = "es")
    public void deckAndChestDialogsInSpanish() {
        dialogos(R.string.boton1_espanol, R.string.texto_mazo_espanol, R.string.titulo_cofre_espanol, R.string.texto_cofre_espanol,
                R.string.ok_boton_espanol);
    }

    @Test
    public void tutorialButtonLoadsThenOpensTutorial() throws InterruptedException {
        Menu menu = Recorrido.menu(context).get();
        ((ViewGroup) menu.findViewById(R.id.boton1_text).getParent()).getChildAt(1).performClick();
        // Carga must be the next activity the menu started, or abrir fails the test.
        Carga carga = Recorrido.siguiente(menu, Carga.class);

        // Carga's thread posts bar updates to the main looper, which runs here only when idled, so
        // esperar idles until Carga finishes; 10 s leaves room for the roughly 3 s fill.
        Recorrido.esperar(carga::isFinishing, 10000);
        // Carga's loop ends only at 100 while its control flag holds, so a finished Carga shows a
        // full bar.
        assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
        Recorrido.siguiente(carga, Tutorial.class);
    }
}
