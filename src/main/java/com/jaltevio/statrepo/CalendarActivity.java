/*
 * Sets up a screen with a banner ad and a vertical list, then submits a task to the shared
 * repository's executor so the list's data is loaded off the main thread. The task reports through
 * a callback that holds this activity and the RecyclerView.
 */
package com.jaltevio.statrepo;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consumption.CalendarResultCallback;
import app.consumption.ConsumptionDeliveryTask;
import app.consumption.ConsumptionRepository;
import app.consumption.FinishClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaltevio.R;

public class CalendarActivity extends Activity {
    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.calendar);
        final AdView v = findViewById(R.id.adView);
        v.loadAd(new AdRequest.Builder().build());
        final RecyclerView recyclerView = findViewById(R.id.recycler);
        // A RecyclerView shows nothing until it has a layout manager, so this is set before any
        // data can arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ConsumptionRepository repository = ConsumptionRepository.getInstance();
        // Load the consumption data in the background and hand it to the list
        repository.executor.submit(new ConsumptionDeliveryTask(repository,
                new CalendarResultCallback(this, recyclerView)));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
    }
}
