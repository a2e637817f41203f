/*
 * Lets a user give a host a rating out of five, posting it to the server and later editing it. On
 * creation the fragment asks the server whether this user has already rated the host: if not, the
 * rating view is unlocked, and if so, the stored value is shown and locked with the button reading
 * "Edit Rating". The button's label doubles as the mode, switching between unlocking the view for
 * an edit and posting the current rating. Both requests share one progress dialog field, and a
 * response or an error dismisses it.
 */
package com.evvevo.partyscenes.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ashokslsk.androidabcd.squarerating.SquareRatingView;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.models.RatingNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewNewFragment extends Fragment {
    private View rootView;
    private Button btn_post_review;
    /**
     * Reports twice the 0-5 rating, so its value is halved into rating_server and doubled when a
     * stored rating is shown.
     */
    private SquareRatingView mRatingView;
    private TextView txv_rating;
    /**
     * Identifies the host being rated and is sent with both requests.
     */
    private String HostId;
    /**
     * Replaced by each request, and the response handlers dismiss whichever dialog is current.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Half of the view's rating, written only by the change listener; it stays 0 until the user
     * moves the rating, which blocks posting.
     */
    private float rating_server;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_review_new, container, false);

        // getArguments() must be non-null here; a missing "HostId" key leaves HostId null and it
        // is sent as such.
        HostId = getArguments().getString("HostId");

        txv_rating = (TextView) rootView.findViewById(R.id.txv_rating);

        btn_post_review = (Button) rootView.findViewById(R.id.btn_post_review);
        mRatingView = (SquareRatingView) rootView.findViewById(R.id.squareratingView);
        mRatingView.setNumStars(0);

        mRatingView.setOnRatingBarChangeListener
                (new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The view's value is twice the 0-5 rating sent to the server
                        rating_server = ratingBar.getRating();
                        // Example: the view reports 7, so rating_server becomes 3.5 and the label
                        // reads "3.5/5".
                        rating_server = (float) (rating_server/2);
                        txv_rating.setText(rating_server + "/5");
                    }
                });


        btn_post_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is compared case-insensitively and acts as the state: "Post Rating"
                // means the view is in edit mode and a click submits.
                if (btn_post_review.getText().toString().equalsIgnoreCase("Post Rating")) {
                    // A zero rating posts nothing and gives the user no message.
                    if (rating_server > 0){
                        PostReviewApi();
                    }
                } else {
                    // Any other label, such as "Edit Rating", unlocks the view and switches the
                    // button into posting mode without contacting the server.
                    mRatingView.setEnabled(true);
                    btn_post_review.setVisibility(View.VISIBLE);
                    btn_post_review.setText("Post Rating");
                }
            }
        });

        // Stays locked until the check response decides whether the user may rate.
        mRatingView.setEnabled(false);

        // Runs after the views and listeners are set up, because its response handlers touch
        // mRatingView and btn_post_review.
        CheckRatingApi();

        return rootView;
    }

    void PostReviewApi() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading");
        // A non-cancelable dialog blocks further taps until a handler dismisses it, so the user
        // cannot post while this request is in flight.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", HostId);
            jsonObject.put("USERID", AppConstants.UserId);
            // The comment field is always sent as a single comma; only the rating varies.
            jsonObject.put("COMMENT", ",");
            jsonObject.put("RATING", rating_server);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "reviewhost.php";
        JsonObjectRequest postRequest = new JsonObjectRequest
                (Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        Gson gson = new Gson();
                        RatingNewModel ratingNewModel = gson.fromJson(response.toString(), RatingNewModel.class);
                        // On "SUCCESS" the view is locked again and the label flips to "Edit
                        // Rating", so the next click re-enters edit mode.
                        if (ratingNewModel.getRESULT().equals("SUCCESS")) {
                            ratingNewModel.getHOSTREVIEW();
                            ratingNewModel.getUSERIMAGEURL();

                            mRatingView.setEnabled(false);
                            btn_post_review.setText("Edit Rating");

                            Toast.makeText(getActivity(), "Review updated Successfully.", Toast.LENGTH_SHORT).show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                        } else {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // On any other result, the RESULT text itself is shown to the user.
                            Toast.makeText(getActivity(), ratingNewModel.getRESULT().toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        // The dialog is dismissed first, then toasts are skipped if the fragment
                        // is no longer attached, since they need the activity as context.
                        if (getActivity() == null) {
                            return;
                        }
                        // NoConnectionError is a subclass of Volley's NetworkError, so it has to
                        // be tested before the NetworkError branch or it would never be reported
                        // separately.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(getActivity(), "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getActivity(), "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getActivity(), "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {

                        }

                    }
                });
        // 15 second timeout with zero retries, so the POST is sent only once; the backoff
        // multiplier has no effect without retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(getActivity()).add(postRequest);
    }

    /**
     * Asks the server whether this user has already rated the host and sets up the view to match:
     * unlocked for a first rating, or locked with the stored value.
     */
    void CheckRatingApi() {

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("HOSTID", HostId);
            jsonObject.put("USERID", AppConstants.UserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = AppConstants.baseURL + "checkrating.php";
        JsonObjectRequest postRequest = new JsonObjectRequest
                (Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Result", response.toString());
                        String strResult = null;
                        try {
                            strResult = response.getString("RESULT");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A missing RESULT leaves strResult null, and the constant-first equals
                        // sends that to the else branch instead of throwing.
                        if ("SUCCESS".equals(strResult)) {
                            // "SUCCESS" means the user may rate, so only the view is unlocked; the
                            // button keeps its label from the layout.
                            mRatingView.setEnabled(true);
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            try {
                                // The value is discarded, but if DATA is missing this line throws
                                // and the stored rating is not shown.
                                response.getString("DATA");
                                String RateValue = response.getString("VALUE");

                                // Example: a stored VALUE of "4" sets the view to 8, the doubled
                                // scale it uses.
                                mRatingView.setRating(Float.valueOf(RateValue)*2);
                                mRatingView.setEnabled(false);
                                btn_post_review.setText("Edit Rating");
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.d("TagView", "onErrorResponse: error");
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(getActivity(), "No Internet Coonection", Toast.LENGTH_LONG).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(), "Slow internet connectivity", Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getActivity(), "Authentication Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getActivity(), "Server Failure", Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {

                        }
                    }
                });
        // Same policy as the post: 15 seconds and no retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppConstants.requestQueue(getActivity()).add(postRequest);
    }

}
