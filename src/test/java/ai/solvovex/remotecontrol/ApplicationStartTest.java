/*
 * Checks that application start applies settings stored by an earlier run: service region,
 * language, current house, signed-in user and that user's remote-control counters. It also checks
 * that start copies the area database into the app's databases folder.
 */
package ai.solvovex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.core.base.family.AppState;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void startAppliesStoredSettingsAndCopiesAreaDatabase() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // as a previous run stored them: a region, a +86 phone code, a language, a house and counters
        SPUtils.getInstance("APP_DATA").put("SERVICE_TYPE", "EUR");
        SPUtils.getInstance("APP_DATA").put("PHONE_CODE", "+86");
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "zh$CN");
        app.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("CURRENT_HOUSE_ID", "h1").putBoolean("CURRENT_IS_MASTER", true).commit();
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", 42L).commit();
        // The key joins house id h1 and user id 42, the values stored just above, so start finds
        // the value for this house and user.
        app.getSharedPreferences("SP_NAME_REMOTE_CONTROL_DATA", Context.MODE_PRIVATE).edit()
                .putString("KEY_REMOTE_CONTROL_PID_h1_42", "1A").commit();

        // onCreate is called directly so it runs again with the preferences above in place.
        app.onCreate();

        ArgSystemSettings settings = ArgSessionManager.sharedInstance().getSystemSettings();
        // the stored service type wins over the +86 phone code
        assertEquals(ArgSystemSettings.ServiceLocation.DE, settings.serviceLocation);
        assertEquals(ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN, settings.languageType);
        assertEquals("h1", AppState.getInstance().getCurrentHouseId());
        assertTrue(AppState.getInstance().currentHouse.isMaster());
        UserSession session = UserSession.getInstance();
        assertEquals(42L, session.userId);
        // The stored text "1A" is read as hexadecimal, giving 0x1A.
        assertEquals(0x1A, session.remotePidValue);
        assertEquals(256, session.remoteSeq);

        File db = new File(app.getFilesDir().getParent(), "databases/area.db");
        // The copy may still be running when onCreate returns, so the test polls up to 100 times
        // at 50 ms, about five seconds.
        for (int i = 0; i < 100 && !db.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue("area.db copied", db.exists() && db.length() > 0);
    }

    @Test
    public void withoutStoredTypeAPhoneCodeOutsideChinaSelectsUs() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // SPUtils keeps its stores between tests, so the region stored by the other test is
        // cleared first.
        SPUtils.getInstance("APP_DATA").clear();
        SPUtils.getInstance("APP_DATA").put("PHONE_CODE", "+1");
        app.onCreate();
        assertEquals(ArgSystemSettings.ServiceLocation.US,
                ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation);
    }
}
