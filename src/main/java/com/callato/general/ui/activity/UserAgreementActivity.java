/*
 * Shows the user agreement layout under its title and closes on back. BaseOpenActivity starts this
 * screen by its full class name, so that name must stay in step with this class.
 */
package com.callato.general.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.callato.timeclock.R;

public class UserAgreementActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ((TextView) findViewById(R.id.title)).setText(R.string.user_agreement_g);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
