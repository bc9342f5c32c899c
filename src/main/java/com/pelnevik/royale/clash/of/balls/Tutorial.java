/*
 * Steps through five teacher texts, one per call to pulsar, choosing Spanish when the stored code
 * is "es" and English otherwise. The field contador holds the current page: it starts at 1, which
 * the layout or onCreate already shows. The call that takes it to 6 opens the Online screen and
 * closes this one. The three AdMob views follow the pause, resume and destroy lifecycle.
 */
package com.pelnevik.royale.clash.of.balls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Tutorial extends Activity {

    private Intent ventana;
    private TextView textoTutorial;
    /**
     * Page currently shown; values 1 to 5 are texts, and 6 or more means leave for Online.
     */
    private int contador;
    private String idiomaDetectado;
    private AdView anuncio;
    private AdView anuncio2;
    private AdView anuncio3;


    @Override
    protected void onCreate (Bundle savedInstanceState) { //PANTALLA COMPLETA BARRA
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //MANTENER ACTIVA LA PANTALLA

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);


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

        SharedPreferences detectorIdioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // "en" is the fallback if no code has been stored.
        idiomaDetectado = detectorIdioma.getString("idiomaSiglas", "en");


        textoTutorial = findViewById(R.id.tutorial_text);

        // Page 1 is the text already on screen, so the first tap moves to page 2.
        contador = 1;

        ventana = new Intent(this, Online.class);

        // Only Spanish needs a text set here; for other codes the first page comes from the
        // layout.
        if (idiomaDetectado.equals("es")) {
            textoTutorial.setText(R.string.texto_profesor1_espanol);
        }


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
     * Each tap adds one and shows the matching page; for example, the fourth tap makes contador 5
     * and shows text 5, and the fifth tap makes it 6 and leaves.
     */
    public void pulsar (View vista) {

        contador ++;

        if (contador == 2) {

            if (idiomaDetectado.equals("es")) {
                textoTutorial.setText(R.string.texto_profesor2_espanol);
            } else {
                textoTutorial.setText(R.string.texto_profesor2_ingles);
            }

        } else if (contador == 3) {

            if (idiomaDetectado.equals("es")) {
                textoTutorial.setText(R.string.texto_profesor3_espanol);
            } else {
                textoTutorial.setText(R.string.texto_profesor3_ingles);
            }

        } else if (contador == 4) {

            if (idiomaDetectado.equals("es")) {
                textoTutorial.setText(R.string.texto_profesor4_espanol);
            } else {
                textoTutorial.setText(R.string.texto_profesor4_ingles);
            }

        } else if (contador == 5) {

            if (idiomaDetectado.equals("es")) {
                textoTutorial.setText(R.string.texto_profesor5_espanol);
            } else {
                textoTutorial.setText(R.string.texto_profesor5_ingles);
            }

        } else if (contador >= 6) {

            // Finishing here means Back from Online does not come back to the tutorial.
            startActivity(ventana);
            finish();

        }


    }

}
