// The start command's runner (see README): Robolectric, the app's host here, creates the
// Application and the manifest's launcher activity, follows the activities it starts and prints
// each one with the texts it shows. Run: mvn -q -B test -Dtest=StartApp
// The app runs against the cloud stand-in, signed in (the session stored as the login stores it) as a
// user whose house "Home" has the rooms "Living" and "Bed".
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        CloudServer cloud = new CloudServer().start().useIn(app);
        CloudModel.Account account = cloud.model.addAccount("13800000000", "secret");
        CloudModel.House house = cloud.model.addHouse(account.name, "Home");
        house.addRoom("Living");
        house.addRoom("Bed");
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(account.name);
        authorization.setAccessToken(cloud.model.signIn(account.name));
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", account.id).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in this build yet; stopping after the Application.");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        for (int hop = 0; hop < 5 && activity != null; hop++) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            // the cloud answers on other threads
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            print(activity);
            Intent next = nextStarted(activity);
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Started " + next.getComponent().getClassName() + ", which is not in this build yet.");
                break;
            }
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        cloud.shutdown();
    }

    /** The activity it starts, waited for up to 5 s: the splash starts its next screen from a timer thread. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
