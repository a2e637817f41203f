/*
 * Collects a job application: a job title prefilled from the previous screen and selectable from
 * the passed list, a photo picked through ImageSelectorActivity, and mobile, email and CV text,
 * then posts it all as a multipart form. onCreate reads jobs_array and SelectedJob from the
 * Intent. The attach button checks camera permission on API 23+, requests it when missing and
 * resumes in onRequestPermissionsResult, then opens the picker with request code 300, and
 * onActivityResult stores the chosen path in images and edtPhoto. Submit runs Validations, which
 * starts ApplyForJobMultipartApi only when every check passes. The task compresses and posts off
 * the main thread, then finishes the screen on SUCCESS or toasts the server message.
 */
package com.evvevo.partyscenes.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.JobOpeningsModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppValidations;
import com.evvevo.partyscenes.utils.CompressImage;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WeAreHiringFormPageActivity extends AppCompatActivity {

    @BindView(R.id.edt_jobtype)
    EditText edtJobtype;
    @BindView(R.id.edt_photo)
    EditText edtPhoto;
    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_cv)
    EditText edtCv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.btn_photo_attach)
    Button btnPhotoAttach;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Image paths returned by the picker. The list is cleared before each new pick, and the upload
     * reads only index 0.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Openings handed over by the previous screen; they supply the choices for the job-type
     * dialog.
     */
    private ArrayList<JobOpeningsModel.DATABean> jobs_array;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_are_hiring_form);
        ButterKnife.bind(this);

        // Filled rounded rectangle with a 15 px corner radius. The stroke uses the fill colour, so
        // the border does not show as a separate line.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#191562"));
        gd.setStroke(2, Color.parseColor("#191562"));
        gd.setCornerRadius(15.0f);

        btnSubmit.setBackground(gd);


        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        // The previous screen puts the list under this same key through a Bundle added with
        // putExtras.
        jobs_array = (ArrayList<JobOpeningsModel.DATABean>) args.getSerializable("jobs_array");


        setSupportActionBar(toolbar);
        initToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtJobtype.setText(getIntent().getStringExtra("SelectedJob"));

    }

    public void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick({R.id.edt_jobtype, R.id.btn_photo_attach, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_jobtype:
                // The titles are copied in list order, so the dialog's which index maps straight
                // back to the title at that position.
                final String[] body_type = new String[jobs_array.size()];
                for (int i = 0; i < jobs_array.size(); i++) {
                    body_type[i] = jobs_array.get(i).getTitle();
                }
                AlertDialog.Builder builder_body_type = new AlertDialog.Builder(this);
                builder_body_type.setTitle("Looking For?")
                        .setItems(body_type, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                edtJobtype.setText(body_type[which]);
                            }
                        });
                builder_body_type.show();
                break;
            case R.id.btn_photo_attach:
                // Runtime permission checks apply only from API 23. Older versions grant
                // permissions at install time, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Only CAMERA is checked here. If it is missing, both storage and camera are
                    // requested with code 1, and the picker then opens from
                    // onRequestPermissionsResult rather than from this click.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        images.clear();
                        selectImage();
                    } else {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA}, 1);
                    }
                } else {
                    images.clear();
                    selectImage();
                }
                break;
            case R.id.btn_submit:
               Validations();
                break;
        }
    }


    /**
     * Opens the picker for a single image with a camera option and no preview or crop. Request
     * code 300 must match the check in onActivityResult.
     */
    void selectImage() {
        edtPhoto.setText("");
        Intent intentupdate = new Intent(WeAreHiringFormPageActivity.this, ImageSelectorActivity.class);
        intentupdate.putExtra("MaxSelectNum", 1);
        intentupdate.putExtra("SelectMode", ImageSelectorActivity.MODE_SINGLE);
        intentupdate.putExtra("ShowCamera", true);
        intentupdate.putExtra("EnablePreview", false);
        intentupdate.putExtra("EnableCrop", false);
        startActivityForResult(intentupdate, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is null, nothing changes, so edtPhoto stays empty as selectImage left it.
        if (requestCode == 300) {
            if (data != null) {
                try {
                    // Replaces the list with the picker's "outputList". A failed cast or an empty
                    // list makes get(0) throw, and the exception is caught and logged here.
                    images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.i("imgurl", "" + images);
                    edtPhoto.setText(images.get(0));
                    // Appends the first path again, so after one pick the list holds two identical
                    // entries; the upload uses index 0 only.
                    images.add(images.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For API 23+ you need to request the read/write permissions even if they are already in your manifest.
        if (requestCode == 1) {
            // grantResults[0] is the result for WRITE_EXTERNAL_STORAGE, the first permission in
            // the request array. The picker opens only when that one was granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                images.clear();
                selectImage();
            }
        }
    }

    /**
     * Checks email, then mobile, then the photo path, and stops at the first failure with a toast.
     * It moves focus to the failing field for email and mobile. An empty field and an invalid
     * value only get different messages, and the CV field is not checked.
     */
    void Validations(){
        String email = edtMail.getText().toString();
        String mobile = edtMobileNumber.getText().toString();
        String photo = edtPhoto.getText().toString();


        if (!AppValidations.validateEmail(email)) {
            if (email.isEmpty()) {
                edtMail.requestFocus();
                Toast.makeText(this, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else {
                edtMail.requestFocus();
                Toast.makeText(this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
            }
        } else if (!AppValidations.isValidMobile(mobile)) {
            if (mobile.isEmpty()) {
                edtMobileNumber.requestFocus();
                Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else {
                edtMobileNumber.requestFocus();
                Toast.makeText(this, "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }
        else if (photo.isEmpty()) {
            Toast.makeText(this, "Please attach your Photo", Toast.LENGTH_SHORT).show();
        }
        else {
          new ApplyForJobMultipartApi().execute();
        }
    }

    /**
     * AsyncTask for the multipart job application upload
     */
    private class ApplyForJobMultipartApi extends AsyncTask<Void, Void, String> {
        /**
         * A fresh task, and so a fresh dialog, is created for each valid submit.
         */
        ProgressDialog pdLoading = new ProgressDialog(WeAreHiringFormPageActivity.this);


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("Please Wait...");
            pdLoading.show();
        }

        @Override
        protected String doInBackground(Void... strings) {
            String res = null;

            String URL = AppConstants.baseURL + "applyforjob.php";

            RequestBody formBody;

            // images is non-empty only after a successful pick; otherwise the form is sent without
            // an Image part.
            if (images.size() > 0) {
                CompressImage compressImage = new CompressImage(WeAreHiringFormPageActivity.this);
                // The compressed copy's path is uploaded, and the part takes that file's own name.
                String compressedImage = compressImage.compressImage(images.get(0));
                File file = new File(compressedImage);
                final MediaType MEDIA_TYPE = MediaType.parse("image/*");


                formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("Image", file.getName(), RequestBody.create(MEDIA_TYPE, file))
                        .addFormDataPart("EMAIL", edtMail.getText().toString())
                        .addFormDataPart("PHONE", edtMobileNumber.getText().toString())
                        .addFormDataPart("CV", edtCv.getText().toString())
                        .addFormDataPart("TITLE", edtJobtype.getText().toString())
                        .build();

            }
            else {
                // The same four text parts as above; only the Image part differs between the
                // branches.
                formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("EMAIL", edtMail.getText().toString())
                        .addFormDataPart("PHONE", edtMobileNumber.getText().toString())
                        .addFormDataPart("CV", edtCv.getText().toString())
                        .addFormDataPart("TITLE", edtJobtype.getText().toString())
                        .build();
            }

            Request request = new Request.Builder().url(URL).post(formBody).build();
            OkHttpClient client = new OkHttpClient();

            try {
                // execute blocks until the response arrives, which is allowed because this runs on
                // the background thread. An IOException leaves res null, and onPostExecute reports
                // null as a connection problem.
                res = client.newCall(request).execute().body().string();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed first, so the dialog closes whatever the outcome.
            if (pdLoading != null) {
                pdLoading.dismiss();
            }

            if (result != null) {
                try {
                    JSONObject response = new JSONObject(result);
                    // RESULT is compared ignoring case. On success the screen closes and returns
                    // to the openings list.
                    if (response.getString("RESULT").equalsIgnoreCase("SUCCESS")) {

                        finish();
                    }
                    else {
                        if (pdLoading != null) {
                            pdLoading.dismiss();
                        }
                        String value = null;
                        try {
                            value = response.getString("DATA");
                            Toast.makeText(WeAreHiringFormPageActivity.this, value, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WeAreHiringFormPageActivity.this, "Something went wrong, Try Again", Toast.LENGTH_LONG).show();
                }
            } else {
                if (pdLoading != null)
                    pdLoading.dismiss();
                // A null result means the request threw an IOException in doInBackground.
                Toast.makeText(WeAreHiringFormPageActivity.this, "Slow Internet Connection , Try Again", Toast.LENGTH_LONG).show();
            }
        }


    }
}
