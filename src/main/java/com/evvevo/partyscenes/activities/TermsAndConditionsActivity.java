/*
 * Displays a fixed list of booking and venue terms in a text view under a toolbar whose back arrow
 * closes the screen. Views are bound with ButterKnife in onCreate, which must come before
 * initToolbar and setText, since both use the bound fields.
 */
package com.evvevo.partyscenes.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvevo.partyscenes.R;

public class TermsAndConditionsActivity extends AppCompatActivity {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txv_terms_and_conditions)
    TextView txvTermsAndConditions;
    @BindView(R.id.txv_title)
    TextView txvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        initToolbar();
        // The terms are one hard-coded string whose entries are separated by newlines and bullet
        // characters, so any wording change is made here.
        txvTermsAndConditions.setText("•Please carry a valid ID proof along with the valid E-ticket/SMS/Mail of relevant booking.No refunds on purchased ticket are possible, even in case of any rescheduling.\n" +
                "• Tickets once booked cannot be exchanged or cancelled.\n" +
                "•Security procedures, including frisking remain the right of the management.\n" +
                "•No dangerous or potentially hazardous objects including but not limited to weapons, knives, guns, fireworks, helmets, lazer devices, bottles, musical instruments will be allowed in the venue and may be ejected with or without the owner from the venue.\n" +
                "• PartyScenes is not responsible for any injury or damage occurring due to the event\n" +
                "•People in an inebriated state may not be allowed entry.\n" +
                "•Venue rules apply.\n" +
                "•In case a booking confirmation e-mail and SMS gets delayed or fails because of technical reasons or as a result of incorrect e-mail ID / phone number provided by the user etc, a ticket will be considered 'booked' if the payment has been processed by PartyScenes and you will have to contact us for issue of tickets.\n" +
                "•Unlawful resale (or attempted unlawful resale) of a ticket would lead to seizure or cancellation of that ticket without refund or other compensation.\n" +
                "•Alcohol (if available) will be served only to guests above the Legal Drinking Age and on display of valid age proof.");
        // The navigation icon enabled in initToolbar only finishes the activity, returning to
        // whatever screen opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Installs the bound toolbar as the support action bar, shows the up arrow and hides the
     * default title. getSupportActionBar returns the toolbar only after setSupportActionBar, so
     * this order must be kept.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }
}
