/*
 * Collects a new user's profile for sign-up, pre-filling and locking fields from the launching
 * intent according to the login type, and posts them to the server's signup endpoint. onCreate
 * wires the terms checkbox, which gates the sign-up button, plus a date-of-birth picker and a
 * gender dialog. The button handler checks fields in order, then Validations checks the email and
 * starts one of two background tasks, chosen by whether images holds a picture. Both tasks store
 * the returned profile in AppPreference and open a verification screen. Static fields connect the
 * form to the static picker fragment, so onCreate must run first.
 */
package com.evvevo.partyscenes.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.SignUpModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.evvevo.partyscenes.utils.AppValidations;
import com.evvevo.partyscenes.utils.CircleTransform;
import com.evvevo.partyscenes.utils.MultipartUtility;
import com.google.gson.Gson;
import com.yongchun.library.view.ImageSelectorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txv_title)
    TextView txvTitle;

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.edt_last_name)
    EditText edtLastName;

    /**
     * First letter of the label chosen in the gender dialog, sent as the GENDER form field by both
     * upload tasks; it stays null until the dialog's save button is pressed with an option
     * checked.
     */
    private String GendersubString;
    @BindView(R.id.edt_gender)
    EditText edtGender;

    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.imv_camera)
    ImageView imvCamera;

    @BindView(R.id.btn_sign_up)
    Button btnSignUp;

    @BindView(R.id.circle_image)
    CircleImageView circleImage;

    @BindView(R.id.terms_text)
    TextView termTex;

    @BindView(R.id.terms_checkbox)
    CheckBox termCheckbox;

    /**
     * Reassigned every time the gender dialog is built; the save listener reads the checked id
     * from this reference.
     */
    private RadioGroup radioSexGroup;
    /**
     * Static so the nested static DatePickerDialogTheme2 can write the picked date into it; it
     * refers to the view of the activity whose onCreate ran most recently.
     */
    private static EditText edtDob;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Picture sources for the profile photo: a non-empty list makes Validations choose the
     * multipart task with a file part, an empty one the text-only request. Facebook sign-up seeds
     * it with the image string from the intent.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * The loginType extra, compared case-insensitively with phone, email and Facebook both when
     * setting up the form and when choosing the verification screen after a successful sign-up.
     */
    private String LoginType;
    private String phoneNumber;
    private AppPreference appPreference;

    private String charset;
    private MultipartUtility multipart;
    /**
     * Written by SignUpApi on its background thread; only the first element is handed to
     * onPostExecute.
     */
    private List<String> response;
    /**
     * Created and shown by Validations just before a task starts; every dismiss call first checks
     * that it is non-null and still showing, so dismissing from several places does no harm.
     */
    private ProgressDialog mProgressDialog;

    private int currentYear;
    private DialogFragment dialogfragment;
    /**
     * Shared with the static picker fragment. Age is a difference of years only, e.g. CurrentYear
     * Y and EnteredYear Y-18 give 18 whatever the month and day.
     */
    private static int age;
    private String CurrentTime;
    private static int CurrentYear;
    private static int EnteredYear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        appPreference = new AppPreference(this);
        setSupportActionBar(toolbar);
        initToolbar();

        // edtDob is static, so it is looked up by id here rather than through the binding
        // annotations used for the other views.
        edtDob = (EditText) findViewById(R.id.edt_dob);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The checkbox shows no label; the agreement wording lives in the clickable text view
        // beside it.
        termCheckbox.setText("");
        termTex.setText(Html.fromHtml("I agree with <a href='https://host.example/termsofservice.php'>Terms of Service</a> & <a href='https://host.example/privacypolicy.php'>Privacy Policy</a>"));
        termTex.setClickable(true);
        // LinkMovementMethod makes the anchors in the HTML text respond to taps; Html.fromHtml
        // alone only renders them.
        termTex.setMovementMethod(LinkMovementMethod.getInstance());

        // The loginType extra must be supplied, because equalsIgnoreCase is called on it directly
        // and a null would throw.
        LoginType = getIntent().getStringExtra("loginType");
        if (LoginType.equalsIgnoreCase("phone")) {
            // phoneNumber is kept because both success handlers pass it to the phone verification
            // screen.
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            edtMobileNumber.setText(phoneNumber);
            edtMobileNumber.setEnabled(false);
            btnSignUp.setText("Send Verification Code ");
        } else if (LoginType.equalsIgnoreCase("email")) {
            // Email and Facebook sign-ups lock the email field to the loginValue extra.
            edtEmail.setEnabled(false);
            edtEmail.setText(getIntent().getStringExtra("loginValue"));
            btnSignUp.setText("Send Verification Code to Mail");
        } else if (LoginType.equalsIgnoreCase("Facebook")) {
            edtEmail.setEnabled(false);
            edtEmail.setText(getIntent().getStringExtra("loginValue"));

            String fbImage = getIntent().getStringExtra("image");
            String firstName = getIntent().getStringExtra("firstName");
            String lastName = getIntent().getStringExtra("lastName");
            edtName.setText(firstName);
            edtLastName.setText(lastName);
            btnSignUp.setText("Send Verification Code");
            Glide.with(SignUpActivity.this).load(fbImage).
                    transform(new CircleTransform(SignUpActivity.this))
                    .into((CircleImageView)
                            circleImage);
            // Adding the Facebook image string makes Validations pick SignUpApi, which builds a
            // File from it.
            images.add(fbImage);
        }
        // The button is enabled and styled only while the terms box is checked; the listener fires
        // on changes only, so its state before the first toggle comes from the layout.
        termCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    btnSignUp.setTextColor(getResources().getColor(R.color.white));
                    btnSignUp.setBackground(getResources().getDrawable(R.drawable.rounder_bg_signup));
                    btnSignUp.setEnabled(true);
                } else {
                    btnSignUp.setTextColor(getResources().getColor(R.color.black));
                    btnSignUp.setBackground(getResources().getDrawable(R.drawable.rounder_bg_grey_singup));
                    btnSignUp.setEnabled(false);
                }
            }
        });

        Calendar calander = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        CurrentTime = df.format(calander.getTime());
        String[] separated = CurrentTime.split("/");
        Calendar cal = Calendar.getInstance();
        // CurrentYear is the leading field of the yyyy/MM/dd text, e.g. a formatted value Y/MM/dd
        // yields Y; onDateSet uses it to compute the age.
        CurrentYear = Integer.parseInt(separated[0]);


        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogfragment = new SignUpActivity.DatePickerDialogTheme2();
                dialogfragment.show(getFragmentManager(), "Theme 2");
                // Non-cancelable, so the picker closes only through its own buttons, not by back
                // presses or outside taps.
                dialogfragment.setCancelable(false);
            }
        });


        edtGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGenderFragment(SignUpActivity.this);
            }
        });
    }

    /**
     * Being static, the fragment holds no reference to the activity, so it reaches the form only
     * through the static edtDob, CurrentYear, EnteredYear and age fields.
     */
    public static class DatePickerDialogTheme2 extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        private Calendar currentDate;


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year;
            int month;
            int day;
            // The picker opens on, and is limited to, the date 18 years ago
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // The second argument is the dialog theme; this fragment is passed as the listener, so
            // the user's choice arrives in onDateSet.
            DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(), 5, this, year, month, day);
            datepickerdialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            return datepickerdialog;


        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is zero-based, hence the +1, and parts are not zero-padded, e.g.
            // year Y, month index 0, day 5 gives Y-1-5; this string is what the DOB field sends.
            String dob = year + "-" + (month + 1) + "-" + day;
            String[] enteredDate = dob.split("-");
            EnteredYear = Integer.parseInt(enteredDate[0]);

            // Only years are compared, so a date in the youngest allowed year passes even before
            // the birthday has come round; on failure edtDob keeps its previous value.
            age = CurrentYear - EnteredYear;
            if (age >= 18) {
                edtDob.setText(dob);

            } else {
                Toast.makeText(getActivity(), "Minimum Age Should be 18", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Applies the same year-only test to an already split date, reading the year from string[0].
     * It returns true when the age is under 18 and false otherwise, and only in the passing case
     * writes dob into edtDob. It also refreshes CurrentYear and overwrites the shared EnteredYear
     * and age.
     */
    public boolean checkDate(String string[], String dob) {
        boolean checkage = false;
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        CurrentTime = df.format(calander.getTime());
        String[] separated = CurrentTime.split("/");
        CurrentYear = Integer.parseInt(separated[0]);
        EnteredYear = Integer.parseInt(string[0]);
        age = CurrentYear - EnteredYear;
        if (age >= 18) {
            edtDob.setText(dob);
        } else {
            checkage = true;
        }
        return checkage;
    }

    /**
     * Shared handler for the camera icon and the sign-up button, bound by ButterKnife.
     */
    @OnClick({R.id.imv_camera, R.id.btn_sign_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_camera:
                ImageClicker();
                break;

            case R.id.btn_sign_up:
                // Fields are checked in order name, date of birth, gender, mobile number, then
                // number length, stopping at the first failure with a single toast. The length
                // test only counts characters: 9 fails, 10 or more pass. Last name is never
                // required, and email is left to Validations.
                if (edtName.getText().toString().isEmpty())
                    Toast.makeText(SignUpActivity.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                else if (edtDob.getText().toString().isEmpty())
                    Toast.makeText(SignUpActivity.this, "Please Enter Dob", Toast.LENGTH_SHORT).show();
                else if (edtGender.getText().toString().isEmpty())
                    Toast.makeText(SignUpActivity.this, "Please Enter Gender", Toast.LENGTH_SHORT).show();
                else if (edtMobileNumber.getText().toString().isEmpty())
                    Toast.makeText(SignUpActivity.this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                else if (edtMobileNumber.getText().toString().length() < 10)
                    Toast.makeText(SignUpActivity.this, "Please Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
                else Validations();
                break;
            default:
                break;
        }
    }

    /**
     * Reached only after onClick's field checks pass. An invalid email gets focus and a toast
     * worded by whether it is empty; a valid one shows the non-cancelable progress dialog and
     * starts exactly one upload task.
     */
    void Validations() {
        String email = edtEmail.getText().toString();
        boolean status = AppValidations.validateEmail(email);
        if (!status) {
            if (email.isEmpty()) {
                edtEmail.requestFocus();
                Toast.makeText(SignUpActivity.this, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else {
                edtEmail.requestFocus();
                Toast.makeText(SignUpActivity.this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
            }
        } else {
            mProgressDialog = new ProgressDialog(SignUpActivity.this);

            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            // A held picture selects the multipart task with a file part; otherwise the OkHttp
            // form request without a file is used.
            if (images.size() > 0) {
                new SignUpApi(SignUpActivity.this).execute();
            } else {
                images.clear();
                new withoutImageMultipartSignUpApi(SignUpActivity.this).execute();
            }
        }

    }

    /**
     * On Android M and later the picker opens only if CAMERA is already granted; otherwise CAMERA
     * and WRITE_EXTERNAL_STORAGE are requested with code 1 and the method returns without opening
     * it, so the icon must be tapped again once granted. Older versions open the picker directly.
     */
    public void ImageClicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SignUpActivity.this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 1);
            }
        } else {
            selectImage();
        }
    }

    /**
     * Asks the selector for a single picture with the camera option on and preview and crop off.
     */
    void selectImage() {
        Intent intent = new Intent(SignUpActivity.this, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", 1);
        intent.putExtra("SelectMode", ImageSelectorActivity.MODE_SINGLE);
        intent.putExtra("ShowCamera", true);
        intent.putExtra("EnablePreview", false);
        intent.putExtra("EnableCrop", false);
        Log.d("TagView", "selectImage called");
        // 300 is the request code onActivityResult matches.
        startActivityForResult(intent, 300);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null data for request 300 is read, whatever the resultCode; the outputList extra
        // replaces images and its first entry is drawn into the circular view. An exception, such
        // as from an empty list, is only printed.
        if (requestCode == 300 && data != null) {
            try {
                images = (ArrayList<String>) data
                        .getSerializableExtra("outputList");
                Log.i("imgurl", "" + images);
                Glide.with(SignUpActivity.this).load(images.get(0)).
                        transform(new CircleTransform(SignUpActivity.this))
                        .into((CircleImageView)
                                circleImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a titleless dialog with a transparent background, pre-checks the option matching the
     * stored gender letter, and on save copies the chosen label into edtGender and its first
     * letter into GendersubString. Touching outside or tapping cancel closes it without changes.
     */
    public void showGenderFragment(Context context) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_gender_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));

        final Window window = dialog.getWindow();

        window.getAttributes();

        dialog.setCanceledOnTouchOutside(true);

        radioSexGroup = (RadioGroup) dialog.findViewById(R.id.rg_gender_options);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes = (Button) dialog.findViewById(R.id.btn_save);

        // getGender must not return null, since equalsIgnoreCase is called on it directly; any
        // value other than M or F leaves both options unchecked.
        if (appPreference.getGender().equalsIgnoreCase("M")) {
            RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.male);
            radioButton.setChecked(true);
        } else if (appPreference.getGender().equalsIgnoreCase("F")) {
            RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.female);
            radioButton.setChecked(true);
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
                // get selected radio button from radioGroup
                int selectedId = radioSexGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioSexButton = (RadioButton) dialog.findViewById(selectedId);
                // nothing selected yet
                if (radioSexButton == null) {
                    return;
                }
                String res = radioSexButton.getText().toString();

                // The first character of the label, e.g. a label beginning with F gives F, is what
                // the server receives as GENDER.
                GendersubString = res.substring(0, 1);

                edtGender.setText(res);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the up arrow; its taps go to the navigation listener set later in onCreate, which
     * finishes the activity.
     */
    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    /**
     * Text-only sign-up: posts the form with OkHttp on the background thread and handles the JSON
     * reply on the main thread.
     */
    private class withoutImageMultipartSignUpApi extends AsyncTask<Void, Void, String> {
        Context mContext;

        public withoutImageMultipartSignUpApi(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String res = null;

            // Both tasks post to signup.php under AppConstants.baseURL with the same field names;
            // NAME joins first and last name with one space, e.g. Ann and Lee give Ann Lee.
            String URL = AppConstants.baseURL + "signup.php";

            RequestBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("NAME", edtName.getText().toString() + " " + edtLastName.getText().toString())
                    .addFormDataPart("EMAIL", edtEmail.getText().toString())
                    .addFormDataPart("DOB", edtDob.getText().toString())
                    .addFormDataPart("PHONE", edtMobileNumber.getText().toString())
                    .addFormDataPart("OS", "Android")
                    .addFormDataPart("FCM", "123456")
                    .addFormDataPart("GENDER", GendersubString)
                    .build();

            Request request = new Request.Builder()
                    .url(URL)
                    .post(formBody)
                    .build();


            OkHttpClient client = new OkHttpClient();
            try {

                // The whole body is read as one string; an IOException leaves res null, which
                // onPostExecute reports with a toast.
                res = client.newCall(request).execute().body().string();
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            // A null reply, from a failed request, is reported with a toast and leaves the form as
            // it was.
            if (s != null) {
                try {
                    JSONObject result = new JSONObject(s);

                    // On SUCCESS the whole text is parsed again with Gson into SignUpModel, whose
                    // DATA fields and URL are copied into AppPreference before the verification
                    // screen opens.
                    if (result.getString("RESULT").equalsIgnoreCase("SUCCESS")) {
                        Gson gson = new Gson();
                        SignUpModel signUpModel = gson.fromJson(s.toString(),
                                SignUpModel.class);
                        appPreference.setName(signUpModel.getDATA().getName());
                        appPreference.setEmail(signUpModel.getDATA().getEmail());
                        appPreference.setDob(signUpModel.getDATA().getDob());
                        appPreference.setGender(signUpModel.getDATA().getGender());
                        appPreference.setMobileNo(signUpModel.getDATA().getPhone());
                        appPreference.setZoneId(signUpModel.getDATA().getZoneid());
                        appPreference.setUserId(signUpModel.getDATA().getId());
                        appPreference.setProfilePhoto(signUpModel.getDATA().getPhoto());
                        appPreference.setProfilePhotoURL(signUpModel.getURL());

                        images.clear();

                        // Phone sign-ups go to the phone OTP screen with the number; email, normal
                        // and Facebook ones go to the email OTP screen. Unlike SignUpApi, this task
                        // does not finish the activity afterwards.
                        if (LoginType.equalsIgnoreCase("phone")) {
                            Intent verification = new Intent(SignUpActivity.this, PhoneOtpVerifiactionActivity.class);
                            verification.putExtra("phoneNumber", phoneNumber);
                            startActivity(verification);

                        } else if (LoginType.equalsIgnoreCase("email") || LoginType.equalsIgnoreCase("normal")) {

                            Intent verification = new Intent(SignUpActivity.this, EmailOTPverificationActivity.class);
                            startActivity(verification);

                        } else if (LoginType.equalsIgnoreCase("Facebook")) {
                            Intent verification = new Intent(SignUpActivity.this, EmailOTPverificationActivity.class);
                            startActivity(verification);
                        }

                    } else {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();

                        // On failure DATA is read as a plain message string and shown as a toast.
                        String text = result.getString("DATA");
                        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks RESULT or DATA, is only printed.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mContext, "Sign Up Failed, Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sign-up with a picture: sends the same text fields as withoutImageMultipartSignUpApi through
     * MultipartUtility, adds one Image file part per entry of images, and parses the first element
     * of the response.
     */
    class SignUpApi extends AsyncTask<Void, Void, String> {
        Context mContext;

        public SignUpApi(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // charset and multipart are activity fields, written here on the background thread.
            charset = "UTF-8";
            // upload
            String URL = AppConstants.baseURL + "signup.php";
            response = null;
            try {
                multipart = new MultipartUtility(URL, charset);
                multipart.addFormField("NAME", edtName.getText().toString() + " " + edtLastName.getText().toString());
                multipart.addFormField("EMAIL", edtEmail.getText().toString());
                multipart.addFormField("DOB", edtDob.getText().toString());
                multipart.addFormField("PHONE", edtMobileNumber.getText().toString());
                multipart.addFormField("OS", "Android");
                multipart.addFormField("FCM", "123456");
                multipart.addFormField("GENDER", GendersubString);


                for (int i = 0; i < images.size(); i++) {
                    // A File is built straight from each string, and every entry becomes its own
                    // Image part.
                    multipart.addFilePart("Image", new File(images.get(i)));
                }
                // finish yields the List<String> stored in response; only its first element is
                // passed on below.
                response = multipart.finish();

                Log.d("ok", response.toString());
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            } catch (IOException e) {
                e.printStackTrace();
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
            // A response that was never set yields null, which onPostExecute reports with a toast.
            return response != null ? response.get(0) : null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {

                try {
                    JSONObject result = new JSONObject(s);
                    // Success handling matches the text-only task: the reply is parsed into
                    // SignUpModel and its DATA fields and URL are copied into AppPreference.
                    if (result.getString("RESULT").equalsIgnoreCase("SUCCESS")) {
                        Gson gson = new Gson();
                        SignUpModel signUpModel = gson.fromJson(s.toString(),
                                SignUpModel.class);
                        appPreference.setName(signUpModel.getDATA().getName());
                        appPreference.setEmail(signUpModel.getDATA().getEmail());
                        appPreference.setDob(signUpModel.getDATA().getDob());
                        appPreference.setGender(signUpModel.getDATA().getGender());
                        appPreference.setMobileNo(signUpModel.getDATA().getPhone());
                        appPreference.setZoneId(signUpModel.getDATA().getZoneid());
                        appPreference.setUserId(signUpModel.getDATA().getId());
                        appPreference.setProfilePhoto(signUpModel.getDATA().getPhoto());
                        appPreference.setProfilePhotoURL(signUpModel.getURL());
                        images.clear();

                        if (LoginType.equalsIgnoreCase("phone")) {
                            Intent verification = new Intent(SignUpActivity.this, PhoneOtpVerifiactionActivity.class);
                            verification.putExtra("phoneNumber", phoneNumber);
                            startActivity(verification);
                        } else if (LoginType.equalsIgnoreCase("email") || LoginType.equalsIgnoreCase("normal")) {

                            Intent verification = new Intent(SignUpActivity.this, EmailOTPverificationActivity.class);
                            startActivity(verification);

                        } else if (LoginType.equalsIgnoreCase("Facebook")) {
                            Intent verification = new Intent(SignUpActivity.this, EmailOTPverificationActivity.class);
                            startActivity(verification);
                        }

                        // After starting the verification screen this task finishes the activity,
                        // so back does not return to the form.
                        finish();
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                    } else {
                        // DATA carries the server's message when RESULT is not SUCCESS.
                        String text = result.getString("DATA");
                        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    // A malformed reply is printed and the progress dialog closed, leaving the
                    // form for another attempt.
                    e.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                }

            } else {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                Toast.makeText(mContext, "Sign Up Failed, Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
