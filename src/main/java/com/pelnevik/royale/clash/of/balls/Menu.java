/*
 * Runs the main menu: onCreate makes the window fullscreen, starts every banner, reads the
 * language code that the Opening screen stored under "idiomaSiglas" and starts the music. onPause,
 * onResume and onDestroy then pause, restart and free the player and the three AdMob views
 * together. The cartas and cofre handlers build dialogs in Spanish for "es" and in English for any
 * other code. The tutorial handler opens Carga through an intent that onCreate builds once.
 */
package com.pelnevik.royale.clash.of.balls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Main menu screen. It loads three AdMob banners and one AdinCube banner, picks button and dialog
 * texts by the stored language code, and loops background music while the activity is in front.
 */
public class Menu extends Activity {

    private AdView anuncio;
    private AdView anuncio2;
    private AdView anuncio3;
    private Intent ventana;
    private Intent url;
    private MediaPlayer player;
    private String idiomaDetectado;


    @Override
    protected void onCreate (Bundle savedInstanceState) { //PANTALLA COMPLETA BARRA
        // Window features have to be requested before setContentView adds content, so these calls
        // stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);


        // The AdMob SDK is initialized with the app id from string resources before any of the
        // three banners loads.
        MobileAds.initialize(this, getString(R.string.app));

        anuncio = findViewById(R.id.anuncio);
        anuncio2 = findViewById(R.id.anuncio2);
        anuncio3 = findViewById(R.id.anuncio3);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdRequest adRequest3 = new AdRequest.Builder().build();

        // Each banner gets its own request, so each view loads and refreshes separately.
        anuncio.loadAd(adRequest);
        anuncio2.loadAd(adRequest2);
        anuncio3.loadAd(adRequest3);

        //CLAVE ADINCUBE
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");

        //INICIAR BANNER
        BannerView banner = findViewById(R.id.banner);
        AdinCube.Banner.load(banner);

        //IDIOMA
        SharedPreferences detectorIdioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // "en" is only the fallback when no code has been stored yet; the value normally comes
        // from the device language that Opening writes.
        idiomaDetectado = detectorIdioma.getString("idiomaSiglas", "en");

        // Built once here and reused by tutorial() on every tap.
        ventana = new Intent(this, Carga.class);

        TextView textoBoton1 = findViewById(R.id.boton1_text);

        // Only "es" changes the label; any other code leaves the text the layout already has, so a
        // second language needs its own case here.
        switch (idiomaDetectado) {
            case "es":
                textoBoton1.setText(R.string.boton1_espanol);
        }


        //BGM
        player = MediaPlayer.create(this, R.raw.bso);
        player.start();
        // Looping keeps the track going; onPause pauses it, onResume starts it again and onDestroy
        // releases it.
        player.setLooping(true);

    }

    @Override
    public void onDestroy() { //BORRAR ANUNCIOS
        // Each field is null-checked so teardown still works if onCreate stopped before assigning
        // it.
        if (player != null) {
            player.release();
        }
        if (anuncio != null) {
            anuncio.destroy();
        }
        if (anuncio2 != null) {
            anuncio2.destroy();
        }
        if (anuncio3 != null) {
            anuncio3.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Music and ads are paused before super.onPause and resumed after super.onResume, mirroring
        // the lifecycle order.
        if (player != null) {
            player.pause();
        }
        if (anuncio != null) {
            anuncio.pause();
        }
        if (anuncio2 != null) {
            anuncio2.pause();
        }
        if (anuncio3 != null) {
            anuncio3.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
        if (anuncio != null) {
            anuncio.resume();
        }
        if (anuncio2 != null) {
            anuncio2.resume();
        }
        if (anuncio3 != null) {
            anuncio3.resume();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; "es" gets the Spanish deck texts, and every
     * other code falls to the English default.
     */
    public void cartas(View vista) {

        AlertDialog.Builder alertaCartas = new AlertDialog.Builder(this);

        switch (idiomaDetectado) {

            case "es":

                alertaCartas.setTitle(R.string.boton1_espanol);
                alertaCartas.setMessage(R.string.texto_mazo_espanol);
                // A null listener means the OK button just closes the dialog with no further
                // action.
                alertaCartas.setPositiveButton(R.string.ok_boton_espanol, null);

                break;

            default:

                alertaCartas.setTitle(R.string.boton1_ingles);
                alertaCartas.setMessage(R.string.texto_mazo_ingles);
                alertaCartas.setPositiveButton(R.string.ok_boton_ingles, null);

                break;
        }

        alertaCartas.create();
        // show() builds and displays the dialog from the builder's current title, message and
        // button.
        alertaCartas.show();


    }

    /**
     * Opens Carga without calling finish, so the menu stays underneath and its music resumes in
     * onResume when the user comes back.
     */
    public void tutorial(View vista) {

        startActivity(ventana);

    }

    /**
     * Same pattern as cartas, using the chest title and text: Spanish for "es", English for
     * anything else.
     */
    public void cofre (View vista) {

        AlertDialog.Builder alertaCofre = new AlertDialog.Builder(this);

        switch (idiomaDetectado) {

            case "es":

                alertaCofre.setTitle(R.string.titulo_cofre_espanol);
                alertaCofre.setMessage(R.string.texto_cofre_espanol);
                alertaCofre.setPositiveButton(R.string.ok_boton_espanol, null);

                break;

            default:

                alertaCofre.setTitle(R.string.titulo_cofre_ingles);
                alertaCofre.setMessage(R.string.texto_cofre_ingles);
                alertaCofre.setPositiveButton(R.string.ok_boton_ingles, null);

                break;

        }


        alertaCofre.create();
        alertaCofre.show();

    }
}
