/*
 * Shows the privacy policy layout under its title and closes on back. BaseOpenActivity opens this
 * screen by its full class name, so renaming or moving it breaks that link.
 */
package com.callato.general.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.callato.timeclock.R;

public class PrivacyPolicyActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_g);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
