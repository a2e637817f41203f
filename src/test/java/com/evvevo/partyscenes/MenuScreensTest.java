/*
 * Drives MainActivity's menu entries under Robolectric against the test server that AppTestCase
 * provides. Each test signs in and opens a screen through fromMenu, then acts on it with click,
 * type and pickPhoto, and checks both the views and what server.store() recorded. click idles the
 * main looper after every tap, so work a tap posts runs before the next step. Screens that call
 * the server are awaited with waitFor, either on a started activity or on isFinishing. The refusal
 * tests count shown dialogs and check that the store is still empty, which proves validation stops
 * the screen before any server call.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.ContactUsActivity;
import com.evvevo.partyscenes.activities.TermsAndConditionsActivity;
import com.evvevo.partyscenes.activities.ViewProfileActivity;
import com.evvevo.partyscenes.activities.WeAreHiringActivity;
import com.evvevo.partyscenes.activities.WeAreHiringFormPageActivity;
import com.evvevo.partyscenes.utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import standin.Store;

public class MenuScreensTest extends AppTestCase {

    /** Signs in seed user 1 with the profile a sign-in stores, opens MainActivity and picks the menu entry. */
    private Intent fromMenu(int itemId) {
        AppPreference preference = signIn("1", "1");
        preference.setName("Ravi Kumar");
        preference.setEmail("ravi.kumar@example.com");
        preference.setDob("1992-4-15");
        preference.setGender("M");
        preference.setMobileNo("9876543210");
        // The photo URL points at the test server's images path, so the profile screen loads its
        // picture from there.
        preference.setProfilePhotoURL(server.baseUrl() + "images/");
        preference.setProfilePhoto("user_ravi.png");
        // setup() runs create, start and resume, so the menu is ready to be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the item, so a missing or
        // ignored entry fails here rather than later.
        assertTrue(shadowOf(main).clickMenuItem(itemId));
        // Robolectric records the started intent but does not launch it; callers build the target
        // screen from this intent themselves.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Clicks and lets ButterKnife's debounce reset before the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works for EditText fields too, since EditText is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps the photo button and answers the picker with a picture on the device. */
    private void pickPhoto(Activity activity, int buttonId) throws Exception {
        // Granting CAMERA up front lets the button go straight to the picker instead of stopping
        // at a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity.findViewById(buttonId));
        // The picker was started for a result; its request intent is needed below to route the
        // answer back.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Also pops the plain started queue, so a later getNextStartedActivity in the test is not
        // answered with the picker.
        shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), "camera_shot.png");
        try (InputStream in = getClass().getResourceAsStream("/standin/placeholder.png")) {
            // Files.copy without options fails if the file exists, so this helper can run only
            // once per cache directory within a test.
            Files.copy(in, photo.toPath());
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The answer carries the picked paths as an "outputList" string list, one entry here, with
        // RESULT_OK.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
    }

    @Test
    public void editedProfileIsStoredAndShownAgain() throws Exception {
        Intent intent = fromMenu(R.id.menu_profile);
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", text(profile, R.id.edt_name));
        // The stored gender "M" is shown as the word Male.
        assertEquals("Male", text(profile, R.id.edt_gender));

        // The first tap on this view enters edit mode; the second tap on the same view further
        // down saves.
        click(profile.findViewById(R.id.txv_edit));
        type(profile, R.id.edt_name, "Ravi K");
        click(profile.findViewById(R.id.edt_gender));
        // The latest dialog is the gender popup that the tap just opened.
        Dialog genderPopup = ShadowDialog.getLatestDialog();
        click(genderPopup.findViewById(R.id.female));
        click(genderPopup.findViewById(R.id.btn_save));
        click(profile.findViewById(R.id.edt_dob));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so index 0 is January and is stored as month 1;
        // neither month nor day is zero-padded in the stored value.
        datePicker.updateDate(1990, 0, 5);
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        pickPhoto(profile, R.id.imv_camera);
        click(profile.findViewById(R.id.txv_edit));

        // Saving calls the server asynchronously; a started activity means the answer arrived and
        // the screen moved on to MainActivity.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The first stored user is the one whose profile was edited here.
        Store.User user = server.store().users.get(0);
        assertEquals("Ravi K", user.name);
        assertEquals("F", user.gender);
        assertEquals("1990-1-5", user.dob);
        // Only the picked file's name is stored, not its full path.
        assertEquals("camera_shot.png", user.photo);

        // A fresh screen from the same intent reads the saved profile back, so "F" now shows as
        // Female.
        ViewProfileActivity again = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
        assertEquals("Ravi K", text(again, R.id.edt_name));
        assertEquals("Female", text(again, R.id.edt_gender));
        assertEquals("1990-1-5", text(again, R.id.edt_dob));
    }

    @Test
    public void genderPopupSavedWithoutAChoiceKeepsTheProfile() {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, fromMenu(R.id.menu_profile)).setup().get();
        // With the stored gender cleared, the popup opens with no saved choice; saving it must
        // leave the shown value as it was.
        new AppPreference(profile).setGender("");
        click(profile.findViewById(R.id.txv_edit));
        click(profile.findViewById(R.id.edt_gender));
        Dialog genderPopup = ShadowDialog.getLatestDialog();
        click(genderPopup.findViewById(R.id.btn_save));
        assertEquals("Male", text(profile, R.id.edt_gender));
        // The button still reads Save, so the screen stays in edit mode after the empty choice.
        assertEquals("Save", text(profile, R.id.txv_edit));
    }

    @Test
    public void pickedOpeningIsAppliedFor() throws Exception {
        WeAreHiringActivity hiring = Robolectric.buildActivity(WeAreHiringActivity.class, fromMenu(R.id.menu_we_are_hiring)).setup().get();
        // The web view's URL is built on the server base URL, so it must start with
        // server.baseUrl().
        assertEquals(server.baseUrl() + "forms/d/e/1FAIpQLSdanRDkx_dQ2puytIP5To9o2hHc3dMwMYFdEOkEJXKW3mn9cg/viewform", shadowOf((WebView) hiring.findViewById(R.id.webview)).getLastLoadedUrl());
        RecyclerView jobs = hiring.findViewById(R.id.recycler_view_jobs);
        // The adapter is only set once the list of openings has arrived from the server.
        waitFor(() -> jobs.getAdapter() != null);
        jobs.measure(0, 0);
        // Measuring and laying out in a 720 by 2000 frame makes the RecyclerView bind rows;
        // without it findViewHolderForAdapterPosition returns null.
        jobs.layout(0, 0, 720, 2000);
        assertEquals(4, jobs.getAdapter().getItemCount());
        // Picks the third opening; its title must reach the form.
        click(jobs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_jobs));
        click(hiring.findViewById(R.id.btn_apply));

        // Apply starts the form screen with the picked opening in its intent.
        Intent apply = shadowOf(hiring).getNextStartedActivity();
        WeAreHiringFormPageActivity form = Robolectric.buildActivity(WeAreHiringFormPageActivity.class, apply).setup().get();
        assertEquals("Host Manager (Bangalore)", text(form, R.id.edt_jobtype));
        type(form, R.id.edt_mail, "meera@example.com");
        type(form, R.id.edt_mobile_number, "9811122233");
        type(form, R.id.edt_cv, "https://example.com/meera-cv");
        pickPhoto(form, R.id.btn_photo_attach);
        click(form.findViewById(R.id.btn_submit));

        // The form finishes only after the server has answered the submission.
        waitFor(form::isFinishing);
        Map<String, String> application = server.store().jobApplications.get(0);
        assertEquals("Host Manager (Bangalore)", application.get("TITLE"));
        assertEquals("meera@example.com", application.get("EMAIL"));
        assertEquals("9811122233", application.get("PHONE"));
        assertEquals("https://example.com/meera-cv", application.get("CV"));
        // The stored image name ends in .jpg even though the picked file is a PNG.
        assertTrue(application.get("Image").endsWith(".jpg"));
    }

    @Test
    public void contactMessageIsStored() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, fromMenu(R.id.menu_contact_us)).setup().get();
        type(contact, R.id.edt_name, "Ravi Kumar");
        type(contact, R.id.edt_email, "ravi.kumar@example.com");
        type(contact, R.id.edt_mobile_number, "9876543210");
        click(contact.findViewById(R.id.edt_purpose));
        AlertDialog purposes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second purpose in the list, which the store records as Feedback.
        purposes.getListView().performItemClick(null, 1, 1);
        type(contact, R.id.edt_location, "Indiranagar");
        type(contact, R.id.edt_description, "Please list more rooftop bars.");
        click(contact.findViewById(R.id.btn_contact_us));

        // The screen finishes after a successful post, and only then are the toast and the store
        // checked.
        waitFor(contact::isFinishing);
        assertEquals("Message has been posted Successfully.", ShadowToast.getTextOfLatestToast());
        Map<String, String> message = server.store().contactMessages.get(0);
        assertEquals("Feedback", message.get("PURPOSE"));
        assertEquals("Ravi Kumar", message.get("NAME"));
        assertEquals("9876543210", message.get("NUMBER"));
        assertEquals("Indiranagar", message.get("LOCATION"));
        assertEquals("Please list more rooftop bars.", message.get("DESCRIPTION"));
    }

    @Test
    public void termsScreenShowsItsText() {
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, fromMenu(R.id.menu_terms)).setup().get();
        assertTrue(text(terms, R.id.txv_terms_and_conditions).contains("Venue rules apply."));
    }

    /** Submits the screen's form and answers the toast it shows. */
    private static String submit(Activity activity, int buttonId) {
        // ShadowToast returns the latest toast of the whole test, so each call relies on this
        // click showing a new one.
        click(activity.findViewById(buttonId));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileRefusesAnEmptyNameBeforeAnyCall() {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, fromMenu(R.id.menu_profile)).setup().get();
        // Counts the dialogs already shown, so any dialog the refused save opened, such as a
        // loading dialog, would raise the count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(profile.findViewById(R.id.txv_edit));
        type(profile, R.id.edt_name, "");
        assertEquals("Please Enter Name", submit(profile, R.id.txv_edit));
        // A refused save keeps the screen in edit mode.
        assertEquals("Save", text(profile, R.id.txv_edit));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The stored name is unchanged, so no update reached the server.
        assertEquals("Ravi Kumar", server.store().users.get(0).name);
    }

    @Test
    public void contactUsRefusesABadFormBeforeAnyCall() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, fromMenu(R.id.menu_contact_us)).setup().get();
        type(contact, R.id.edt_name, "Ravi Kumar");
        // With only the name filled, the purpose check refuses first; the purpose is typed
        // straight into its field below, so no picker dialog opens.
        assertEquals("Please Select The Purpose to Contact US", submit(contact, R.id.btn_contact_us));
        // Each step repairs the previous fault and adds exactly one new one, so every toast names
        // a single check.
        type(contact, R.id.edt_purpose, "Feedback");
        type(contact, R.id.edt_name, "");
        assertEquals("Please Enter Name", submit(contact, R.id.btn_contact_us));
        type(contact, R.id.edt_name, "Ravi Kumar");
        // An address with no dot after the @ is refused.
        type(contact, R.id.edt_email, "ravi.kumar@example");
        assertEquals("Please Enter Valid Email Address", submit(contact, R.id.btn_contact_us));
        type(contact, R.id.edt_email, "ravi.kumar@example.com");
        // Five digits are too few for a mobile number.
        type(contact, R.id.edt_mobile_number, "98765");
        assertEquals("Please Enter Valid Mobile Number", submit(contact, R.id.btn_contact_us));
        // No dialog was shown at all during the test, which includes any loading dialog for a
        // server call.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(server.store().contactMessages.isEmpty());
    }

    @Test
    public void applyNeedsAPickedOpeningAndAValidForm() {
        WeAreHiringActivity hiring = Robolectric.buildActivity(WeAreHiringActivity.class, fromMenu(R.id.menu_we_are_hiring)).setup().get();
        RecyclerView jobs = hiring.findViewById(R.id.recycler_view_jobs);
        waitFor(() -> jobs.getAdapter() != null);
        // With no opening picked, apply only shows a toast and starts no screen.
        assertEquals("Please Select Any Jobs before Tapping Apply!", submit(hiring, R.id.btn_apply));
        assertNull(shadowOf(hiring).getNextStartedActivity());

        jobs.measure(0, 0);
        jobs.layout(0, 0, 720, 2000);
        // The first opening is enough here, because the test stops on the form's checks.
        click(jobs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_jobs));
        click(hiring.findViewById(R.id.btn_apply));
        WeAreHiringFormPageActivity form = Robolectric.buildActivity(WeAreHiringFormPageActivity.class, shadowOf(hiring).getNextStartedActivity()).setup().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        type(form, R.id.edt_mail, "meera@example");
        assertEquals("Please Enter Valid Email Address", submit(form, R.id.btn_submit));
        type(form, R.id.edt_mail, "meera@example.com");
        type(form, R.id.edt_mobile_number, "98111");
        assertEquals("Please Enter Valid Mobile Number", submit(form, R.id.btn_submit));
        type(form, R.id.edt_mobile_number, "9811122233");
        // The photo is checked last, after email and mobile pass.
        assertEquals("Please attach your Photo", submit(form, R.id.btn_submit));
        // No dialog count change means none of the refused submits reached the server.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(server.store().jobApplications.isEmpty());
    }
}
