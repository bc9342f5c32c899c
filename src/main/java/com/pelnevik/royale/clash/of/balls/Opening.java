/*
 * Plays the intro video full screen and opens the Menu when it ends. Along the way it stores the
 * device language under "idiomaSiglas", which the other screens read, and records in the "opening"
 * preferences that the video has been watched. Only after that flag is set does the skip label
 * appear, and only then does omitir let the user leave early. The three AdMob banners are paused,
 * resumed and destroyed with the lifecycle.
 */
package com.pelnevik.royale.clash.of.balls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Opening extends Activity {

    /**
     * True only after the video has once played to its end; read once in onCreate and used by the
     * skip label and by omitir.
     */
    private boolean openingEstado;
    private SharedPreferences openingVisto;
    private Intent ventana;
    private TextView omitir;
    private AdView anuncio;
    private AdView anuncio2;
    private AdView anuncio3;

    @Override
    protected void onCreate (Bundle savedInstanceState) { //PANTALLA COMPLETA BARRA
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //MANTENER ACTIVA LA PANTALLA

        super.onCreate(savedInstanceState);
        setContentView(R.layout.opening);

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

        //INICIAR LAYOUT
        VideoView video = findViewById(R.id.videoOpening);//INICIAR VIDEO
        ventana = new Intent(this, Menu.class);//INICIAR NUEVA VENTANA
        omitir = findViewById(R.id.opening_text);

        //IDIOMA
        SharedPreferences detectorIdioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // Overwrites the stored code with the device language on every launch, so a change of
        // device language shows up on the next start; apply updates the in-memory value at once,
        // so the read below sees it.
        detectorIdioma.edit().putString("idiomaSiglas", Locale.getDefault().getLanguage()).apply();
        String idiomaDetectado = detectorIdioma.getString("idiomaSiglas", "en");

        //OPENING YA VISTO
        openingVisto = getSharedPreferences("opening", Context.MODE_PRIVATE);
        // False on the first run, because nothing sets it until the video completes.
        openingEstado = openingVisto.getBoolean("estado",false);


        // Only "es" gets the Spanish skip text; other languages keep the layout's text.
        switch (idiomaDetectado) {
            case "es":
                omitir.setText(R.string.texto_video_espanol);
                break;
        }

        // The skip label is only shown once the video has been seen to the end before.
        if (openingEstado == true) {
            omitir.setVisibility(View.VISIBLE);
        }

        //AJUSTAR VIDEO A LA PANTALLA
        DisplayMetrics dimensiones = new DisplayMetrics();
        // Reads the display size in pixels so the video can be stretched to at least the full
        // screen.
        this.getWindowManager().getDefaultDisplay().getMetrics(dimensiones);
        //INICIAR NUEVAS VARIABLES
        int alto = dimensiones.heightPixels;
        int ancho = dimensiones.widthPixels;

        //APLICAR TAMAÑO
        video.setMinimumWidth(ancho);
        video.setMinimumHeight(alto);

        //CARGAR VIDEO
        String path = "android.resource://" + getPackageName() + "/" + R.raw.video_opening;
        video.setVideoURI(Uri.parse(path));
        video.start();

        //VIDEO ACABO
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                SharedPreferences.Editor mod = openingVisto.edit();
                mod.putBoolean("estado", true);
                mod.apply();
                startActivity(ventana);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() { //BORRAR ANUNCIOS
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
     * Does nothing on a first viewing; once the flag is set, it skips straight to the Menu and
     * finishes like the completion listener.
     */
    public void omitir(View vista) {

        if (openingEstado == true) {

            startActivity(ventana);
            finish();
        }

    }
}
