package com.pelnevik.royale.clash.of.balls;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Walks the app from its launcher intent as a user would, screen by screen. */
final class Recorrido {

    static Opening opening(Context context) {
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Opening.class, lanzador).setup().get();
    }

    /** The host's part: it must know raw/bso's length before the menu can play it. */
    static void musica(Context context) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.bso),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The intro plays to its end and opens the menu. */
    static ActivityController<Menu> menu(Context context) {
        musica(context);
        Opening opening = opening(context);
        shadowOf((VideoView) opening.findViewById(R.id.videoOpening)).getOnCompletionListener().onCompletion(null);
        return abrir(opening, Menu.class);
    }

    /** Opens the screen that the given one started. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> pantalla) {
        return abrir(desde, pantalla).get();
    }

    static <T extends Activity> ActivityController<T> abrir(Activity desde, Class<T> pantalla) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(pantalla.getName())) {
            fail(pantalla.getSimpleName() + " was not started, got " + intent);
        }
        return Robolectric.buildActivity(pantalla, intent).setup();
    }

    /** Lets the main looper run what other threads post, until the condition holds. */
    static void esperar(BooleanSupplier condicion, long milisegundos) throws InterruptedException {
        long fin = System.currentTimeMillis() + milisegundos;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
