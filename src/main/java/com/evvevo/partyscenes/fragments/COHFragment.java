/*
 * Builds the hosts screen as a two-page pager with tabs: TodayFragment first, then
 * CohHappyHoursDetailsFragment. A static listener links MainActivity to the happy hours page: the
 * page registers through bindMyChatsListener, and onFilterResult forwards each filter result to
 * whatever is registered at that moment. TodayFragment posts the zone, weekday and user to
 * todayevents.php when its view is made, and fills an events grid and a music grid from the reply.
 */
package com.evvevo.partyscenes.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvevo.partyscenes.R;
import com.evvevo.partyscenes.adapters.SingleItemListAdapter;
import com.evvevo.partyscenes.models.TodayNewModel;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.HappyHoursFilterInterFace;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Hosts section: a pager with today's special events and music (grids that open
 * CohDetailsActivity) and the hosts whose happy hour runs now (CohHappyHoursDetailsFragment).
 */
public class COHFragment extends Fragment {

    /**
     * The happy hours page binds itself here while it is the shown page, and unbinds with null.
     */
    private static HappyHoursFilterInterFace happyHoursFilterListener;

    /**
     * Static, so the registration outlives this fragment instance; each call replaces the previous
     * listener, so only one receiver exists at a time.
     */
    public static void bindMyChatsListener(HappyHoursFilterInterFace listener) {
        happyHoursFilterListener = listener;
    }

    /**
     * MainActivity hands the CohFilterPageActivity result (request 400) here.
     */
    public static void onFilterResult(String message, String selectedLoc) {
        // With nothing registered the result is dropped, not kept for later.
        if (happyHoursFilterListener != null) {
            happyHoursFilterListener.onEvent(message, selectedLoc);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coh, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The happy hours page is not the first one: it binds the filter listener in
        // setMenuVisibility only once it is resumed, which holds when the user pages to it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the child fragment manager has no
                // fragment for that position yet, so these instances are not rebuilt on each
                // swipe.
                return position == 0 ? new TodayFragment() : new CohHappyHoursDetailsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager reads these titles to label the two tabs.
                return position == 0 ? "Today" : "Happy Hours";
            }
        });
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Creates one tab per page and keeps the selected tab and the pager position in step.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Today's special events (type 2) and music types (type 3) from todayevents.php, each in a grid.
     */
    public static class TodayFragment extends Fragment {

        private ProgressDialog mProgressDialog;
        private TextView mTxv_no_listings_found, txvEventsTitle, txvMusicTitle;
        private RecyclerView recyclerEvents, recyclerMusic;

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_coh_today, container, false);
            mTxv_no_listings_found = (TextView) view.findViewById(R.id.txv_no_listings_found);
            txvEventsTitle = (TextView) view.findViewById(R.id.txv_events_title);
            txvMusicTitle = (TextView) view.findViewById(R.id.txv_music_title);
            recyclerEvents = (RecyclerView) view.findViewById(R.id.recycler_events);
            recyclerMusic = (RecyclerView) view.findViewById(R.id.recycler_music);
            recyclerEvents.setNestedScrollingEnabled(false);
            recyclerMusic.setNestedScrollingEnabled(false);
            // Runs on every view creation, so coming back to a destroyed page view reloads the
            // data.
            todayEvents();
            return view;
        }

        void todayEvents() {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            // Not cancelable, so the dialog stays until onResponse or onErrorResponse dismisses
            // it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ZONEID", AppConstants.ZoneId);
                // EEEE with Locale.ENGLISH sends the full weekday name in English whatever the
                // device language, e.g. "Friday".
                jsonObject.put("EVENTDAY", new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()));
                jsonObject.put("USERID", AppConstants.UserId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String URL = AppConstants.baseURL + "todayevents.php";
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("Result", response.toString());
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // Gson maps the reply's keys onto TodayNewModel; RESULT, the two lists
                            // and their URLs decide what shows.
                            TodayNewModel today = new Gson().fromJson(response.toString(), TodayNewModel.class);
                            boolean events = false, music = false;
                            // The constant is on the left, so a null RESULT compares false instead
                            // of throwing.
                            if ("SUCCESS".equals(today.getRESULT())) {
                                events = showGrid(txvEventsTitle, recyclerEvents, 2, today.getEVENTS(), today.getEVENTURL());
                                music = showGrid(txvMusicTitle, recyclerMusic, 3, today.getMUSICTYPE(), today.getMUSICURL());
                            }
                            // The empty text shows when neither grid has items, which includes any
                            // non-SUCCESS result; e.g. no events but 4 music types hides it.
                            mTxv_no_listings_found.setVisibility(events || music ? View.GONE : View.VISIBLE);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The fragment may have detached while the request ran; without an activity no
                    // toast can be made.
                    if (getActivity() == null) {
                        return;
                    }
                    // Volley's NoConnectionError extends NetworkError, so it has to be tested
                    // before NetworkError to get its own message. Any other type, such as a
                    // ParseError, shows nothing.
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
                    }
                }
            });
            // A 15 000 ms timeout with 0 retries gives the server one attempt; with no retries the
            // backoff multiplier has no effect.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppConstants.requestQueue(getActivity()).add(postRequest);
        }

        /**
         * Fills one grid; its heading shows only when the list has items. Returns whether it has.
         */
        private boolean showGrid(TextView title, RecyclerView grid, int type, List<TodayNewModel.EVENTSBean> items, String url) {
            // Null and empty lists both count as having no items.
            boolean any = items != null && !items.isEmpty();
            title.setVisibility(any ? View.VISIBLE : View.GONE);
            // Three columns; the layout manager and adapter are replaced even for an empty list,
            // so a reload never leaves the previous items showing.
            grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            grid.setAdapter(new SingleItemListAdapter(type, getActivity(), items, url));
            return any;
        }
    }
}
