/*
 * Walks the sign-in screens under Robolectric against the test server: phone or email login,
 * sign-up when the account is unknown, and the OTP screens that end at MainActivity. Robolectric
 * does not launch started screens, so each test takes the started intent through next, checks its
 * target class, and builds the next screen from it with start. Codes come from
 * server.store().lastOtp, keyed by the user id the app saved in AppPreference. Timers run by
 * idling the main looper for set times: one second for the delayed send and thirty for the resend
 * link.
 */
package com.evvevo.partyscenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvevo.partyscenes.activities.EmailOTPverificationActivity;
import com.evvevo.partyscenes.activities.LoginWithEmailActivity;
import com.evvevo.partyscenes.activities.LoginWithPhoneActivity;
import com.evvevo.partyscenes.activities.PhoneOtpVerifiactionActivity;
import com.evvevo.partyscenes.activities.SignUpActivity;
import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.Store;

/** Sign-in jobs: phone and email login, their OTP screens, sign-up, against the stand-in. */
public class SignInTest extends AppTestCase {

    /**
     * Builds the screen and lets its first frame run: until then its views are not attached, and
     * a post to one waits for that frame.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // An explicit intent serves screens that need no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks and runs what the click posted (ButterKnife's debouncer re-enables itself that way). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the screen to start its next one (past permission requests) and checks which. */
    private Intent next(Activity a, Class<?> expected) {
        // The wait ends as soon as an explicit intent is queued; any component-less intents ahead
        // of it have been dropped by then.
        waitFor(() -> nextScreen(a) != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The class name check fails the test when a flow goes to an unexpected screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent nextScreen(Activity a) {
        // Drops queued intents that have no component, such as permission requests, so the peek
        // sees the next real screen.
        while (shadowOf(a).peekNextStartedActivity() != null && shadowOf(a).peekNextStartedActivity().getComponent() == null) {
            shadowOf(a).getNextStartedActivity();
        }
        return shadowOf(a).peekNextStartedActivity();
    }

    private Store.User user(String id) {
        // get() throws when no stored user has the id, which fails the test.
        return server.store().users.stream().filter(u -> u.id.equals(id)).findFirst().get();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Types the code into the four boxes and submits; the screen sends it a second later. */
    private static void submitCode(Activity otp, String code) {
        // One digit per box; a code shorter than four characters makes substring throw.
        type(otp, R.id.inputCode, code.substring(0, 1));
        type(otp, R.id.inputCode1, code.substring(1, 2));
        type(otp, R.id.inputCode2, code.substring(2, 3));
        type(otp, R.id.inputCode3, code.substring(3, 4));
        click(otp, R.id.codeInputButton);
        // Without this idle the delayed verify call would never be made.
        idleFor(1);
    }

    /** The resend link opens after 30 s; a click asks the server for a new code. */
    private String resend(Activity otp) {
        idleFor(30);
        click(otp, R.id.txv_resend_otp);
        // Waits for the toast confirming the resend request before reading the code.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The fresh code is stored under the user id that the screen saved in AppPreference.
        return server.store().lastOtp.get(new AppPreference(otp).getUserId());
    }

    private Activity loginWithPhone(String number) {
        LoginWithPhoneActivity login = start(LoginWithPhoneActivity.class);
        type(login, R.id.phoneNumber, number);
        click(login, R.id.smsVerificationButton);
        return login;
    }

    private LoginWithEmailActivity emailScreen() {
        LoginWithPhoneActivity phone = start(LoginWithPhoneActivity.class);
        click(phone, R.id.btn_email_login);
        // The email screen is reached through the phone screen's email button, as a user would
        // reach it.
        return start(LoginWithEmailActivity.class, next(phone, LoginWithEmailActivity.class));
    }

    private Activity loginWithEmail(String email) {
        LoginWithEmailActivity login = emailScreen();
        type(login, R.id.edt_email, email);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void phoneLoginThenOtpOpensMain() {
        Intent toOtp = next(loginWithPhone("9876543210"), PhoneOtpVerifiactionActivity.class);
        // The ten-digit number gains a +91 prefix on its way to the OTP screen.
        assertEquals("+919876543210", toOtp.getStringExtra("phoneNumber"));
        PhoneOtpVerifiactionActivity otp = start(PhoneOtpVerifiactionActivity.class, toOtp);
        // Using the resent code checks that resending replaces the code the server accepts.
        String code = resend(otp);
        assertEquals("Please check OTP sent to an Phone Number", ShadowToast.getTextOfLatestToast());

        submitCode(otp, code);
        Intent main = next(otp, MainActivity.class);
        // These flags clear the task, so back does not return to the OTP screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals("1", new AppPreference(otp).getUserId());
        assertEquals("active", new AppPreference(otp).getVerifyStatus());
    }

    @Test
    public void unverifiedEmailLoginThenOtpActivatesUser() {
        // Seed user 2 is unverified, so an email login goes to the OTP screen.
        Intent toOtp = next(loginWithEmail("priya.sharma@example.com"), EmailOTPverificationActivity.class);
        EmailOTPverificationActivity otp = start(EmailOTPverificationActivity.class, toOtp);
        assertEquals("priya.sharma@example.com", ((TextView) otp.findViewById(R.id.numberText)).getText().toString());
        String code = resend(otp);
        assertEquals("Please check OTP sent to an Email", ShadowToast.getTextOfLatestToast());

        submitCode(otp, code);
        next(otp, MainActivity.class);
        // Verifying the code marks the stored user active as well as the saved preference.
        assertEquals("active", user("2").verifystatus);
        assertEquals("active", new AppPreference(otp).getVerifyStatus());
    }

    @Test
    public void verifiedEmailLoginOpensMain() {
        Activity login = loginWithEmail("ravi.kumar@example.com");
        // A verified account skips the OTP screen.
        next(login, MainActivity.class);
        AppPreference preference = new AppPreference(login);
        assertEquals("1", preference.getUserId());
        assertEquals("active", preference.getVerifyStatus());
        // The saved mobile number comes from the server's user record.
        assertEquals("9876543210", preference.getMobileNo());
    }

    /** Name, date of birth (the picker's default, 18 years ago), gender from its popup, then the terms box. */
    private void fillSignUp(SignUpActivity signUp) {
        type(signUp, R.id.edt_name, "Kiran");
        type(signUp, R.id.edt_last_name, "Das");
        click(signUp, R.id.edt_dob);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(signUp, R.id.edt_gender);
        Dialog gender = ShadowDialog.getLatestDialog();
        gender.findViewById(R.id.female).performClick();
        gender.findViewById(R.id.btn_save).performClick();
        // The terms box must be ticked before sign-up is accepted.
        click(signUp, R.id.terms_checkbox);
    }

    @Test
    public void unknownNumberSignsUpWithPhotoThenPhoneOtp() throws IOException {
        Intent toSignUp = next(loginWithPhone("9000011111"), SignUpActivity.class);
        // The sign-up intent says which login led here.
        assertEquals("phone", toSignUp.getStringExtra("loginType"));
        SignUpActivity signUp = start(SignUpActivity.class, toSignUp);
        // The number typed at login is locked on the sign-up form.
        assertFalse(signUp.findViewById(R.id.edt_mobile_number).isEnabled());
        fillSignUp(signUp);
        type(signUp, R.id.edt_email, "kiran.das@example.com");

        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        // A small file with a .png name in DCIM gives the selector exactly one picture to list.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(signUp.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(signUp, R.id.imv_camera);
        Intent pick = next(signUp, ImageSelectorActivity.class);
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, pick);
        // The list is the third child of the selector's first content child; this path depends on
        // the selector's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // The adapter fills after scanning storage, so the test waits until it lists the single
        // file.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertTrue(selector.isFinishing());
        // Hands the selector's result back to sign-up, as Android would.
        shadowOf(signUp).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        click(signUp, R.id.btn_sign_up);
        Intent toOtp = next(signUp, PhoneOtpVerifiactionActivity.class);
        // The phone sign-up goes on to the phone OTP screen with the prefixed number.
        assertEquals("+919000011111", toOtp.getStringExtra("phoneNumber"));
        Store.User created = user(new AppPreference(signUp).getUserId());
        assertEquals("Kiran Das", created.name);
        assertEquals("F", created.gender);
        assertEquals("me.png", created.photo);
        // A new account stays inactive until its code is verified.
        assertEquals("inactive", created.verifystatus);
    }

    @Test
    public void signUpFromEmailScreenThenEmailOtp() {
        LoginWithEmailActivity login = emailScreen();
        click(login, R.id.btn_sign_up);
        SignUpActivity signUp = start(SignUpActivity.class, next(login, SignUpActivity.class));
        fillSignUp(signUp);
        type(signUp, R.id.edt_mobile_number, "9000022222");
        type(signUp, R.id.edt_email, "kiran.das@example.com");

        click(signUp, R.id.btn_sign_up);
        next(signUp, EmailOTPverificationActivity.class);
        Store.User created = user(new AppPreference(signUp).getUserId());
        assertEquals("kiran.das@example.com", created.email);
        assertEquals("9000022222", created.phone);
        // Signing up from the email screen makes the server issue a code for the new user.
        assertTrue(server.store().lastOtp.containsKey(created.id));
    }

    @Test
    public void unknownEmailGoesToSignUpWithEmailLocked() {
        Intent toSignUp = next(loginWithEmail("new.person@example.com"), SignUpActivity.class);
        SignUpActivity signUp = start(SignUpActivity.class, toSignUp);
        EditText email = signUp.findViewById(R.id.edt_email);
        assertEquals("new.person@example.com", email.getText().toString());
        // An email typed at login is locked on the sign-up form.
        assertFalse(email.isEnabled());
    }

    @Test
    public void wrongOtpIsRefused() {
        Intent toOtp = next(loginWithEmail("priya.sharma@example.com"), EmailOTPverificationActivity.class);
        EmailOTPverificationActivity otp = start(EmailOTPverificationActivity.class, toOtp);
        String code = server.store().lastOtp.get("2");
        // Swaps the first digit between 1 and 2, so for example a code starting with 1 now starts
        // with 2 and always differs from the real one.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);

        submitCode(otp, wrong);
        // On a refused code the screen finishes without starting another screen.
        waitFor(otp::isFinishing);
        assertEquals("Verification Failed! Please Try after some time", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(otp));
        assertEquals("inactive", user("2").verifystatus);
    }

    /** A verify call that cannot reach the server gives the boxes back, so the code can be sent again. */
    @Test
    public void otpScreensAcceptTheCodeAgainAfterAFailedCall() {
        // The same steps run once on the phone OTP screen and once on the email OTP screen.
        for (boolean phone : new boolean[]{true, false}) {
            Activity otp = phone
                    ? start(PhoneOtpVerifiactionActivity.class, next(loginWithPhone("9876543210"), PhoneOtpVerifiactionActivity.class))
                    : start(EmailOTPverificationActivity.class, next(loginWithEmail("priya.sharma@example.com"), EmailOTPverificationActivity.class));
            String code = server.store().lastOtp.get(new AppPreference(otp).getUserId());
            // Nothing listens on port 1 of localhost, so the verify call fails to connect.
            AppConstants.baseURL = "http://localhost:1/";
            submitCode(otp, code);
            waitFor(() -> "No Internet Coonection".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the code boxes are visible again.
            assertEquals(View.VISIBLE, otp.findViewById(R.id.inputContainer).getVisibility());

            // With the real base URL back, the same code is accepted.
            AppConstants.baseURL = server.baseUrl();
            submitCode(otp, code);
            next(otp, MainActivity.class);
            // Clears the toasts, so the second pass waits for its own failure toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void badNumberOrEmailIsRefusedBeforeAnyCall() {
        // Nine digits are refused as a mobile number.
        Activity phone = loginWithPhone("987654321");
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());

        // An address with no dot after the @ is refused.
        Activity email = loginWithEmail("priya.sharma@example");
        assertEquals("Please Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so no loading dialog for a call opened.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextScreen(phone));
        assertNull(nextScreen(email));
        // No code was issued, so the server received no login request.
        assertTrue(server.store().lastOtp.isEmpty());
    }
}
