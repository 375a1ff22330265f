/*
 * Inflates the splash layout, then within the same onCreate reads UserConfiguration's first-run
 * flag and hands control to the chosen screen through an intent built on the application context.
 */
package com.renvavio.javavpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvavio.javavpn.databinding.ActivitySplashBinding;
import com.renvavio.javavpn.local.UserConfiguration;

/**
 * Launcher: opens WelcomeActivity on the first run and MainActivity after it, then closes.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeLogic();
    }

    private void initializeLogic() {
        UserConfiguration userConfig = new UserConfiguration(getApplicationContext());
        Class<?> next = userConfig.isFirstTime() ? WelcomeActivity.class : MainActivity.class;
        startActivity(new Intent(getApplicationContext(), next));
        // Finishing removes the splash from the back stack, so Back from the next screen leaves
        // the app instead of coming back here.
        finish();
    }
}
