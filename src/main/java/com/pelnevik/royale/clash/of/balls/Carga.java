package com.pelnevik.royale.clash.of.balls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * Loading screen between the menu and the tutorial. The bar fills once, then Tutorial opens and
 * this screen finishes, so Back from the tutorial returns to the menu.
 */
public class Carga extends Activity {

    private ProgressBar progreso;
    private int progresoEstado;
    private Handler progresoHandler = new Handler();
    /**
     * Keeps the loading thread going. onDestroy sets it to false, so a closed screen opens nothing.
     */
    private boolean control;
    private Intent ventana;


    @Override
    protected void onCreate (Bundle savedInstanceState) { //PANTALLA COMPLETA BARRA
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //MANTENER ACTIVA LA PANTALLA

        super.onCreate(savedInstanceState);
        setContentView(R.layout.carga);

        progreso = findViewById(R.id.progreso);
        ventana = new Intent(this, Tutorial.class);
        progresoEstado = 0;
        control = true;

        //BARRA PROGRESO
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each step sleeps 30 ms, so the bar fills in about 3 s.
                while (progresoEstado < 100 && control) {
                    progresoEstado ++;

                    try {
                        Thread.sleep(30);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    progresoHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progreso.setProgress(progresoEstado);
                        }
                    });
                }

                //ABRIR TUTORIAL
                progresoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (control) {
                            startActivity(ventana);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        control = false;
        super.onDestroy();
    }
}
