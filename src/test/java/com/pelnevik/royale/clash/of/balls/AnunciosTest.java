/*
 * Checks that the three AdView banners and the BannerView on each of the Opening, Menu, Tutorial
 * and Online screens follow the activity lifecycle. A Robolectric controller drives each screen
 * through create, start and resume, pause, then stop and destroy, and after each step the estado
 * helper checks every AdView's state string.
 */
package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

    private static void estado(Activity pantalla, String estado) {
        for (int id : new int[] {R.id.anuncio, R.id.anuncio2, R.id.anuncio3}) {
            // AdView's state holds only the last call made on it, so each check shows that call
            // came with the lifecycle step just taken.
            assertEquals(pantalla.getLocalClassName() + " " + id, estado, ((AdView) pantalla.findViewById(id)).state);
        }
    }

    @Test
    public void everyScreenRunsItsBannersWithItsLifecycle() {
        // Menu plays raw/bso, so its length is registered once, before the loop builds Menu.
        Recorrido.musica(RuntimeEnvironment.getApplication());
        for (Class<? extends Activity> clase : List.of(Opening.class, Menu.class, Tutorial.class, Online.class)) {
            ActivityController<? extends Activity> controlador = Robolectric.buildActivity(clase).create();
            Activity pantalla = controlador.get();
            estado(pantalla, "loaded");
            assertTrue(((BannerView) pantalla.findViewById(R.id.banner)).loaded);
            controlador.start().resume();
            estado(pantalla, "resumed");
            controlador.pause();
            estado(pantalla, "paused");
            controlador.stop().destroy();
            estado(pantalla, "destroyed");
        }
    }
}
