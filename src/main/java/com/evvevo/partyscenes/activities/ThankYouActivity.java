/*
 * Closing screen of a booking or deal purchase. Shows the "message" extra sent by the booking
 * screens and the payment page. Tapping the number opens the dialer with it; tapping the homepage
 * text starts MainActivity on a fresh task, so the booking screens leave the back stack.
 */
package com.evvevo.partyscenes.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;

public class ThankYouActivity extends AppCompatActivity {

    @BindView(R.id.txv_number)
    TextView txvNumber;
    @BindView(R.id.txv_homepage)
    TextView txvHomepage;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.txv_check_details)
    TextView txvCheckDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);

        txvMsg.setText(getIntent().getStringExtra("message"));
    }

    @OnClick({R.id.txv_number, R.id.txv_homepage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_number:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txvNumber.getText())));
                break;
            case R.id.txv_homepage:
                Intent intent = new Intent(ThankYouActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
