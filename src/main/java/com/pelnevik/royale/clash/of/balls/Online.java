/*
 * Shows a rooms screen whose counts come from Math.random on each onCreate, plus a progress bar
 * driven by a background thread. The thread changes progresoEstado and posts each value to the UI
 * thread through progresoHandler. It runs until onDestroy clears control. Every fifth call to
 * pulsar shows an AdinCube interstitial, which onCreate sets up beforehand.
 */
package com.pelnevik.royale.clash.of.balls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Online extends Activity {

    private AdView anuncio;
    private AdView anuncio2;
    private AdView anuncio3;
    private ProgressBar progreso;
    /**
     * Written by the worker thread and read by the Runnables it posts to the UI thread.
     */
    private int progresoEstado;
    /**
     * Created when the activity is constructed on the main thread, so posted Runnables run on the
     * UI thread.
     */
    private Handler progresoHandler = new Handler();
    /**
     * Loop flag for the progress thread; onCreate sets it true and onDestroy sets it false.
     */
    private boolean control;
    /**
     * Counts pulsar calls since the last interstitial; it runs from 0 to 4 and resets when it
     * reaches 5.
     */
    private int contador;


    @Override
    protected void onCreate (Bundle savedInstanceState) { //PANTALLA COMPLETA BARRA
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.online);

        //BASE ANUNCIOS
        MobileAds.initialize(this, getString(R.string.app));

        anuncio = findViewById(R.id.anuncio);
        anuncio2 = findViewById(R.id.anuncio2);
        anuncio3 = findViewById(R.id.anuncio3);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdRequest adRequest3 = new AdRequest.Builder().build();

        anuncio.loadAd(adRequest);
        anuncio2.loadAd(adRequest2);
        anuncio3.loadAd(adRequest3);

        //CLAVE ADINCUBE
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");

        //INICIAR BANNER
        BannerView banner = findViewById(R.id.banner);
        AdinCube.Banner.load(banner);

        //INTERSTITIAL
        AdinCube.Interstitial.init(this);

        SharedPreferences detectorIdioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        progresoEstado = 0;
        control = true;

        // Falls back to "en" if the Opening screen has not stored a code yet.
        String idiomaDetectado = detectorIdioma.getString("idiomaSiglas", "en");
        contador = 0;

        progreso = findViewById(R.id.progreso);
        TextView numeroSalasText = findViewById(R.id.numero_salas_text);
        TextView numeroSalas = findViewById(R.id.numero_salas);
        TextView numeroJugadoresText = findViewById(R.id.numero_jugadores_text);
        TextView numeroJugadores = findViewById(R.id.numero_jugadores);
        TextView numeroSalasVaciasText= findViewById(R.id.numero_salas_vacias_text);
        TextView numeroJugadoresEsperandoText = findViewById(R.id.numero_jugadores_esperando_text);
        TextView numeroJugadoresEsperando = findViewById(R.id.numero_jugadores_esperando);
        TextView mensajeSalas = findViewById(R.id.mensaje_salas);

        //NUMEROS RANDOMS
        int numRandomSalas = (int) (Math.random() * 1000 ) + 50 ;
        // Always even and between 100 and 2098, for example 50 rooms give 100 players.
        int numJugadores = numRandomSalas * 2;
        // Gives 1..4, since the cast of [0, 4) yields 0..3.
        int numRandomJugEsp = (int) (Math.random() * 4 ) + 1;

        //COLOCAR RANDOMS
        numeroSalas.setText(String.valueOf(numRandomSalas));
        numeroJugadores.setText(String.valueOf(numJugadores));
        numeroJugadoresEsperando.setText(String.valueOf(numRandomJugEsp));

        // Only "es" swaps in the Spanish labels; other codes keep the layout's own texts.
        switch (idiomaDetectado) {
            case "es":

                numeroSalasText.setText(R.string.numero_salas_espanol);
                numeroJugadoresText.setText(R.string.numero_jugadores_espanol);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_espanol);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_espanol);
                mensajeSalas.setText(R.string.mensaje_sala_espanol);

                break;


        }

        //BARRA PROGRESO
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Because the value is reset at 90, it never reaches 100, so in practice only
                // control turning false ends this loop.
                while (progresoEstado < 100 && control) {
                    progresoEstado ++;

                    try {
                        // Each step takes about 200 ms, so a pass from 1 to 90 takes about 18
                        // seconds.
                        Thread.sleep(200);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Views may only be changed on the UI thread, so the new value is posted
                    // through the handler instead of set here.
                    progresoHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progreso.setProgress(progresoEstado);
                        }
                    });

                    // Sends the bar back to the start, for example 89, then 90, then 0, so it
                    // keeps cycling while the screen is open.
                    if (progresoEstado >= 90) {
                        progresoEstado = 0;
                    }
                }
            }
        }).start();




    }

    @Override
    public void onDestroy() { //BORRAR ANUNCIOS
        // Stops the progress thread at its next loop check, which can be up to one 200 ms sleep
        // later.
        control = false;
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
     * Each tap adds one; on the fifth tap the interstitial shows and the count starts again, so
     * taps 5, 10, 15 show it.
     */
    public void pulsar (View vista) {//INTERSTITIAL

        contador ++;

        if (contador == 5) {

            AdinCube.Interstitial.show(this);

            contador = 0;

        }
    }
}
