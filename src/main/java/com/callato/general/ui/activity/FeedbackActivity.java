/*
 * Shows a feedback form whose submit button trims the entered text and stores it with the trimmed
 * user field as one record of the config store's Feedback class. It then thanks the user and
 * closes the screen.
 */
package com.callato.general.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.callato.timeclock.R;
import com.google.gson.JsonObject;

import app.network.RemoteConfigService;

public class FeedbackActivity extends ComponentActivity {
    /** The config store's class that holds the feedback records. */
    public static final String FEEDBACK_CLASS = "Feedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.title)).setText(R.string.feedback_g);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Only the trimmed text counts, so a text made only of spaces is treated as empty.
            String value = ((TextView) findViewById(R.id.value)).getText().toString().trim();
            // An empty text sends nothing and the screen stays open.
            if (value.isEmpty()) {
                return;
            }
            JsonObject record = new JsonObject();
            record.addProperty("value", value);
            record.addProperty("user", ((TextView) findViewById(R.id.user)).getText().toString().trim());
            // Only RuntimeException is caught here. The thanks toast and finish below therefore
            // run whether or not the record was stored.
            try {
                RemoteConfigService.Companion.save(FEEDBACK_CLASS, record);
            } catch (RuntimeException e) {
                // No store is set: the feedback cannot be sent.
            }
            Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
