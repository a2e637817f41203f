/*
 * Lets the user pick either one sort option or one deal tag for a deals list, and returns that
 * choice to the caller. onCreate reads the deals passed in, builds one radio button per distinct
 * tag in a second group, then re-checks whichever sort label and tag match the values the caller
 * sent. The two groups' listeners keep them mutually exclusive: checking a button in one clears
 * the other and resets highlight colours, so at most one choice is live. Apply puts the choice
 * into the result Intent; the back arrow returns result code 0 with no extras.
 */
package com.evvevo.partyscenes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.DealsMainPageModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DealsFilterActivity extends AppCompatActivity {

    /**
     * Deals from the caller's "deals" extra, read only to collect tag names.
     */
    private List<DealsMainPageModel.DEALSBean> mDealsList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * DealsFilterSort is the sort label the caller had selected, matched against button text to
     * restore its check.
     */
    private String hostUrl, DealsFilterSort;
    private RadioGroup myRadioGroupTags;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_cost_high_to_low)
    RadioButton rbCostHighToLow;
    @BindView(R.id.rb_cost_low_to_high)
    RadioButton rbCostLowToHigh;
    @BindView(R.id.rb_recently_added)
    RadioButton rbRecentlyAdded;
    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    private LinearLayout llTags;
    /**
     * The tag the caller had selected, restored the same way as DealsFilterSort.
     */
    private String dealFilterTag;
    /**
     * Both start empty, so after Apply the group that was not chosen reports an empty string.
     */
    private String selectedRb = "";
    private String selectedTag = "";
    /**
     * Distinct dealtype names across all deals; one radio button is built per entry.
     */
    private ArrayList<String> tagList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_filterpage);
        ButterKnife.bind(this);
        myRadioGroupTags = (RadioGroup) findViewById(R.id.myRadioGroupTags);
        llTags = (LinearLayout) findViewById(R.id.ll_tags);

        setSupportActionBar(toolbar);
        initToolbar();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // The Intent carries no extras.
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });

        Intent intent = getIntent();
        mDealsList = (List<DealsMainPageModel.DEALSBean>) intent.getExtras().getSerializable("deals");
        hostUrl = getIntent().getStringExtra("HostUrl");
        DealsFilterSort = getIntent().getStringExtra("message");
        dealFilterTag = getIntent().getStringExtra("selectedTag");

        // Walks every deal's TAGS list, so a deal with an empty list contributes nothing.
        for (int j=0;j<mDealsList.size();j++) {
            for (int i = 0; i < mDealsList.get(j).getTAGS().size(); i++) {
                tagList.add(mDealsList.get(j).getTAGS().get(i).getDealtype());
            }
        }
        // A round-trip through a HashSet removes duplicates, e.g. Drinks, Food, Drinks becomes two
        // entries. Button order then follows the set's iteration order, not the order in which the
        // tags appeared.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(tagList);
        tagList.clear();
        tagList.addAll(hashSet);

        for (int i = 0; i < tagList.size(); i++) {
            RadioButton radioButton1 = new RadioButton(this);
            radioButton1.setText(tagList.get(i));
            // Ids are the list positions 0 to n-1. getCheckedRadioButtonId returns one of these,
            // and findViewById resolves it back to the button.
            radioButton1.setId( i);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            myRadioGroupTags.addView(radioButton1, rprms);
        }
        // Listeners are attached only after clearing but before the restore loops below, so the
        // setChecked calls in those loops do run them.
        myRadioGroup.clearCheck();
        myRadioGroupTags.clearCheck();
        myRadioGroup.setOnCheckedChangeListener(listener1);
        myRadioGroupTags.setOnCheckedChangeListener(listener2);
        int count1 = myRadioGroup.getChildCount();
        for (int i=0;i<count1;i++) {
            View o = myRadioGroup.getChildAt(i);
            if (o instanceof RadioButton){
                // Matched by visible text, so the caller's value must equal a button label
                // exactly.
                if(((RadioButton)o).getText().equals(DealsFilterSort)){
                    ((RadioButton)o).setTextColor(getResources().getColor(R.color.colorAccent));
                    ((RadioButton)o).setChecked(true);
                }
            }
        }
        int count = myRadioGroupTags.getChildCount();
        for (int i=0;i<count;i++) {
            View o = myRadioGroupTags.getChildAt(i);
            if (o instanceof RadioButton){
                // Checking a tag fires listener2, which clears the sort group; if both a sort and
                // a tag were passed in, only the tag stays checked.
                if(((RadioButton)o).getText().equals(dealFilterTag)){
                    ((RadioButton)o).setChecked(true);
                    ((RadioButton)o).setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        }
    }
    /**
     * Sort-group listener. clearCheck reports checkedId -1, which is ignored. Before clearing the
     * tag group it turns the checked tag black, because that id can only be read while the tag is
     * still checked. The tag listener is detached around clearCheck so it does not react to the
     * clearing. The chosen sort button then gets the accent colour and the other three turn black.
     */
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {

                if ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())!=null)
                    ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.black));

                myRadioGroupTags.setOnCheckedChangeListener(null);
                myRadioGroupTags.clearCheck();
                myRadioGroupTags.setOnCheckedChangeListener(listener2);
                if (checkedId == R.id.rb_all) {
                    rbAll.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                } else if (checkedId == R.id.rb_cost_high_to_low) {
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                } else if (checkedId == R.id.rb_cost_low_to_high) {
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                } else if (checkedId == R.id.rb_recently_added) {
                    rbRecentlyAdded.setTextColor(getResources().getColor(R.color.colorAccent));
                    rbCostHighToLow.setTextColor(getResources().getColor(R.color.black));
                    rbCostLowToHigh.setTextColor(getResources().getColor(R.color.black));
                    rbAll.setTextColor(getResources().getColor(R.color.black));
                }
            }

        }
    };

    /**
     * Tag-group listener that mirrors listener1. It blackens and clears the sort group with
     * listener1 detached, then blackens every tag and accents only the checked one. Tag buttons
     * are created at runtime and have no fields, so they are recoloured by walking the group's
     * children.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {

                if ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())!=null)
                    ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.black));

                myRadioGroup.setOnCheckedChangeListener(null);
                myRadioGroup.clearCheck();
                myRadioGroup.setOnCheckedChangeListener(listener1);
                Log.e("yyy", "done");
                int count = myRadioGroupTags.getChildCount();
                for (int i=0;i<count;i++) {
                    View o = myRadioGroupTags.getChildAt(i);
                    if (o instanceof RadioButton){
                        ((RadioButton)o).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())).setTextColor(getResources().getColor(R.color.colorAccent));
            }

        }
    };

    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Only one group can be checked, so at most one of selectedRb and selectedTag changes and the
     * other stays empty. E.g. choosing tag Food returns MESSAGE as an empty string and selectedTag
     * as Food. With nothing checked, both of the caller's values are echoed back unchanged.
     */
    @OnClick(R.id.btn_apply)
    public void onClick() {
        if((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())!=null){
            selectedRb = ((RadioButton) findViewById(myRadioGroup.getCheckedRadioButtonId())).getText().toString();
        }
        else if((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())!=null){
            selectedTag = ((RadioButton) findViewById(myRadioGroupTags.getCheckedRadioButtonId())).getText().toString();
        }
        else {
            selectedRb = DealsFilterSort;
            selectedTag = dealFilterTag;
        }
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", selectedRb);
        intent.putExtra("selectedTag", selectedTag);
        setResult(RESULT_OK, intent);
        finish();
    }


}
