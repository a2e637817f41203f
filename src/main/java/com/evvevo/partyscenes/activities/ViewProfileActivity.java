/*
 * Shows the signed-in user's profile from AppPreference and lets the user switch into an edit
 * mode, then posts the edited fields and an optional new photo to the server as a multipart form.
 * The text of txvEdit doubles as the mode flag: "Edit" means the read-only view and "Save" means
 * the fields are open. The gender popup, DatePickerDialogTheme2 and ImageSelectorActivity each
 * write into activity state (genderSubString, edtDob, images), and EditProfileApi reads that state
 * in the background. On a SUCCESS reply the returned profile is written back to AppPreference and
 * MainActivity is started.
 */
package com.evvevo.partyscenes.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvevo.partyscenes.MainActivity;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.UserProfileModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.CircleTransform;
import com.evvevo.partyscenes.utils.MultipartUtility;
import com.google.gson.Gson;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewProfileActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    private AppPreference appPreference;
    private String charset;
    private MultipartUtility multipart;
    private List<String> response;
    /**
     * Paths of the photos to upload. Each path becomes an "Image" file part in EditProfileApi, and
     * the list is cleared after a successful save, so a later save sends no photo unless a new one
     * is picked.
     */
    private ArrayList<String> images = new ArrayList<>();
    private RadioGroup radioSexGroup;
    /**
     * One-letter gender code sent as GENDER and saved to AppPreference on success. It starts as
     * the stored value and is replaced only when the popup's save button is pressed.
     */
    private String genderSubString;
    private DialogFragment dialogfragment;
    private String CurrentTime;
    /**
     * Year part of today's date, set once in onCreate and used by onDateSet for the age check.
     */
    private int CurrentYear;
    private int EnteredYear;
    private int age;

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_edit)
    TextView txvEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_dob)
    EditText edtDob;
    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.edt_gender)
    EditText edtGender;
    @BindView(R.id.txv_name_title)
    TextView txvNameTitle;
    @BindView(R.id.txv_email_title)
    TextView txvEmailTitle;
    @BindView(R.id.txv_dob_title)
    TextView txvDobTitle;
    @BindView(R.id.txv_mobile_title)
    TextView txvMobileTitle;
    @BindView(R.id.txv_gender_title)
    TextView txvGenderTitle;
    @BindView(R.id.imv_camera)
    ImageView imvCamera;
    @BindView(R.id.circle_image)
    ImageView circleImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        appPreference = new AppPreference(this);

        /* Setting Font style*/
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/opensansbold.ttf");
        // setting title
        txvNameTitle.setTypeface(face);
        txvEmailTitle.setTypeface(face);
        txvDobTitle.setTypeface(face);
        txvMobileTitle.setTypeface(face);
        txvGenderTitle.setTypeface(face);

        // The photo address is built by plain concatenation of the stored base URL and file name,
        // so the base must already end where the file name begins.
        String url = appPreference.getProfilePhotoURL() + appPreference.getProfilePhoto();
        Glide.with(this).load(url).transform(new CircleTransform(this)).into(circleImage);

        edtName.setText(appPreference.getName());
        edtEmail.setText(appPreference.getEmail());

        String gender = appPreference.getGender();
        // Keep the stored gender unless the user picks another one
        genderSubString = gender;
        // Only M and F (any case) get a display label. Any other stored value leaves the gender
        // field blank, but genderSubString still holds it and it is sent unchanged.
        if (gender.equalsIgnoreCase("M")) {
            edtGender.setText("Male");
        } else if (gender.equalsIgnoreCase("F")) {
            edtGender.setText("Female");
        }
        edtMobileNumber.setText(appPreference.getMobileNo());
        edtDob.setText(appPreference.getDob());

        // Everything starts disabled for view mode. The shown code never re-enables circleImage,
        // so tapping the photo itself never opens the picker.
        circleImage.setEnabled(false);
        imvCamera.setEnabled(false);
        edtName.setEnabled(false);
        edtEmail.setEnabled(false);
        edtGender.setEnabled(false);
        edtMobileNumber.setEnabled(false);
        edtDob.setEnabled(false);

        setSupportActionBar(toolbar);
        initToolbar();

        // Current time
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // The date is formatted as year/month/day so that splitting on "/" puts the four-digit
        // year at index 0. That string is parsed into CurrentYear.
        CurrentTime = df.format(calander.getTime());

        String[] separated = CurrentTime.split("/");
        Calendar.getInstance();

        CurrentYear = Integer.parseInt(separated[0]);

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogfragment = new DatePickerDialogTheme2();
                // The fragment is created fresh on each tap, and setCancelable(false) after show
                // keeps it open until a date is set or the picker's own buttons are used.
                dialogfragment.show(getFragmentManager(), "Theme 2");
                dialogfragment.setCancelable(false);
            }
        });

        edtGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGenderFragment(ViewProfileActivity.this);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Display Gender Popup
    public void showGenderFragment(Context context) {
        // The dialog is built on every call and is not reused. Only the save button changes state;
        // cancel and outside touches dismiss it without touching genderSubString.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_gender_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        Window window = dialog.getWindow();
        window.getAttributes();
        dialog.setCanceledOnTouchOutside(true);

        radioSexGroup = (RadioGroup) dialog.findViewById(R.id.rg_gender_options);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes = (Button) dialog.findViewById(R.id.btn_save);

        // The pre-checked button comes from the stored gender, not from genderSubString, so
        // reopening the popup after an unsaved choice shows the stored value again.
        if (appPreference.getGender().equalsIgnoreCase("M")) {
            RadioButton b = (RadioButton) dialog.findViewById(R.id.male);
            b.setChecked(true);
        } else if (appPreference.getGender().equalsIgnoreCase("F")) {
            RadioButton b = (RadioButton) dialog.findViewById(R.id.female);
            b.setChecked(true);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radioSexGroup.getCheckedRadioButtonId();
                RadioButton radioSexButton = (RadioButton) dialog.findViewById(selectedId);
                if (radioSexButton == null) {
                    dialog.dismiss();
                    return;
                }
                String res = radioSexButton.getText().toString();
                // The code is the first character of the checked button's label, so a label
                // starting with F yields "F". The full label is shown in the field.
                genderSubString = res.substring(0, 1);
                edtGender.setText(res);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Initalizing Toolbar
    public void initToolbar() {
        setSupportActionBar(toolbar);
        // With the up arrow enabled, the navigation listener set in onCreate finishes the
        // activity. The title text is hidden in favour of the layout's own title view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick({R.id.txv_edit, R.id.imv_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_edit:
                // The first tap (label "Edit") opens fields for editing and relabels the button
                // "Save". The next tap validates and uploads. Email is never enabled in either
                // branch.
                if (txvEdit.getText().toString().equalsIgnoreCase("Edit")) {
                    imvCamera.setEnabled(true);
                    edtName.setEnabled(true);
                    edtEmail.setEnabled(false);
                    edtGender.setEnabled(true);
                    edtMobileNumber.setEnabled(false);
                    edtDob.setEnabled(true);
                    txvEdit.setText("Save");
                    // Only a facebook login type unlocks the mobile number field; for any other
                    // login type it stays read-only.
                    if (appPreference.getLoginType().equalsIgnoreCase("facebook")) {
                        edtMobileNumber.setEnabled(true);
                    } else {
                        edtEmail.setEnabled(false);
                        edtMobileNumber.setEnabled(false);
                    }
                } else {

                    // Only the name is checked for emptiness. Date of birth, phone and gender are
                    // sent as they are, even when blank.
                    if (edtName.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();

                    } else {
                        imvCamera.setEnabled(false);
                        edtName.setEnabled(false);
                        edtEmail.setEnabled(false);
                        edtGender.setEnabled(false);
                        edtMobileNumber.setEnabled(false);
                        edtDob.setEnabled(false);
                        txvEdit.setText("Edit");

                        // The dialog is created per save and is not cancelable. EditProfileApi
                        // dismisses it after the request, whether it succeeds or throws
                        // IOException.
                        mProgressDialog = new ProgressDialog(this);
                        mProgressDialog.setMessage("Loading");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new EditProfileApi(this).execute();

                    }
                }
                break;

            case R.id.imv_camera:
                ImageClicker();
                break;
        }
    }

    public void ImageClicker() {
        // On API 23 and above the picker opens only if camera permission is already granted.
        // Otherwise storage and camera permissions are requested with request code 1, and this
        // call does not open the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        } else {
            selectImage();
        }
    }

    // Selecting Image from camera and gallery
    void selectImage() {

        Intent intent = new Intent(this, ImageSelectorActivity.class);
        // The picker is asked for exactly one image, with a camera option and without preview or
        // crop.
        intent.putExtra("MaxSelectNum", 1);
        intent.putExtra("SelectMode", ImageSelectorActivity.MODE_SINGLE);
        intent.putExtra("ShowCamera", true);
        intent.putExtra("EnablePreview", false);
        intent.putExtra("EnableCrop", false);

        Log.d("TagView", "selectImage called");
        // Request code 300 is the one onActivityResult matches.
        startActivityForResult(intent, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked, so any return carrying data is treated as a selection.
        if (requestCode == 300 && data != null) {

            try {

                // The list is replaced with the picker's outputList, which discards any earlier
                // selection.
                images = (ArrayList<String>) data.getSerializableExtra("outputList");

                Log.i("imgurl", "" + images);

                Glide.with(ViewProfileActivity.this).load(images.get(0)).transform(new CircleTransform(this)).into(circleImage);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the profile upload off the main thread. onPostExecute then applies the server's reply
     * to AppPreference and the UI.
     */
    class EditProfileApi extends AsyncTask<Void, Void, String> {
        Context mContext;

        public EditProfileApi(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Form fields are read straight from the EditText views and activity fields at the
            // moment the task runs, not copied when Save was tapped.
            charset = "UTF-8";
            String URL= AppConstants.baseURL+"editprofile.php";
            response = null;
            try {
                multipart = new MultipartUtility(URL, charset);
                multipart.addFormField("NAME", edtName.getText().toString());
                multipart.addFormField("EMAIL", edtEmail.getText().toString());
                multipart.addFormField("DOB", edtDob.getText().toString());
                multipart.addFormField("PHONE", edtMobileNumber.getText().toString());
                multipart.addFormField("OS", "Android");
                multipart.addFormField("FCM", "123456");
                multipart.addFormField("GENDER", genderSubString);
                // USERID comes from AppPreference, and onPostExecute overwrites it with the id the
                // server returns.
                multipart.addFormField("USERID",appPreference.getUserId());

                // Every path is added under the same part name "Image".
                for (int i = 0; i < images.size(); i++)
                    multipart.addFilePart("Image", new File(images.get(i)));

                // finish() completes the request and returns the reply as a list of strings; only
                // its first element is used below.
                response = multipart.finish();

                Log.d("ok",response.toString());

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();

                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();

                }
            }

            // Returns null when this request obtained no reply, and onPostExecute then tells the
            // user the update failed.
            return response != null ? response.get(0) : null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without a RESULT key throws JSONException, which is only logged, so
                    // the user sees no message.
                    String message = jsonObject.getString("RESULT");
                    if (message.equalsIgnoreCase("SUCCESS")) {

                        Gson gson = new Gson();
                        // The whole reply is parsed a second time into UserProfileModel. The
                        // stored profile fields come from its person object and the photo base
                        // from its URL.
                        UserProfileModel userProfileModel = gson.fromJson(s.toString(), UserProfileModel.class);
                        appPreference.setName(userProfileModel.getPersonId().getName());
                        appPreference.setEmail(userProfileModel.getPersonId().getEmail());
                        appPreference.setDob(userProfileModel.getPersonId().getDob());
                        // Gender is saved from the local choice, not from the reply.
                        appPreference.setGender(genderSubString);
                        appPreference.setMobileNo(userProfileModel.getPersonId().getPhone());
                        appPreference.setZoneId(userProfileModel.getPersonId().getZoneid());
                        appPreference.setUserId(userProfileModel.getPersonId().getId());
                        appPreference.setProfilePhoto(userProfileModel.getPersonId().getPhoto());
                        appPreference.setZoneId(userProfileModel.getPersonId().getZoneid());
                        appPreference.setProfilePhotoURL(userProfileModel.getURL());
                        // Clearing the list keeps the same photo from being uploaded again on the
                        // next save.
                        images.clear();
                        Toast.makeText(mContext, "Succesfully Updated Your Profile..", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ViewProfileActivity.this, MainActivity.class));
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mContext, "Unable to Update Your Profile, Please Try Again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @SuppressLint("ValidFragment")
    public static class DatePickerDialogTheme2 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private Calendar currentDate;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date moved back 18 years, and setMaxDate below caps it
            // there. Any later date cannot be chosen.
            calendar.add(Calendar.YEAR, -18);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datepickerdialog = new DatePickerDialog(
                    getActivity(),
                    DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    this, year, month, day);
            datepickerdialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

            return datepickerdialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            ViewProfileActivity activity = (ViewProfileActivity) getActivity();

            // The month is 0-based in the callback, hence +1. There is no zero padding, so the
            // fourth month index and day 7 give "Y-5-7".
            String Dob = year + "-" + (month + 1) + "-" + dayOfMonth;

            String[] separated = Dob.split("-");

            Calendar.getInstance();
            activity.EnteredYear = Integer.parseInt(separated[0]);

            // Age is compared by year only. A date picked in exactly the year 18 years back gives
            // age 18 and is accepted, whatever its month and day.
            activity.age = activity.CurrentYear - activity.EnteredYear;
            if (activity.age >= 18) {
                activity.edtDob.setText(Dob);
            } else {
                Toast.makeText(activity, "Minimum Age Should be 18", Toast.LENGTH_SHORT).show();
            }


        }
    }

}
