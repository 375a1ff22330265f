/*
 * This first-run screen waits for the start button, records in UserConfiguration that the first
 * run is over, and then opens MainActivity. It finishes itself so that pressing back from the main
 * screen does not return here.
 */
package com.renvavio.javavpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvavio.javavpn.databinding.ActivityWelcomeBinding;
import com.renvavio.javavpn.local.UserConfiguration;

public class WelcomeActivity extends AppCompatActivity {

    private ActivityWelcomeBinding binding;

    private UserConfiguration userConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeLogic();
        initializeClick();
    }

    private void initializeLogic() {
        userConfig = new UserConfiguration(getApplicationContext());
    }

    private void initializeClick() {
        binding.mbStart.setOnClickListener(view -> {
            // The first-time flag is saved before navigating, so it is already stored when
            // MainActivity starts.
            userConfig.setFirstTime(false);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
    }
}
