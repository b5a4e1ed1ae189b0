// Stand-in for Google's sign-in service (a sign-in service that can't be reached here): it answers
// the sign-in screen that GoogleSignInClient.getSignInIntent() asks for, with the device's Google
// account and an ID token for it, or with a failure status when told to.
package standin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.UUID;

public final class GoogleSignInService {

    /** The Google account on this device. */
    public static String email = "user@gmail.com";

    /** A sign-in status code to fail with (12500: SIGN_IN_FAILED); 0: the account is chosen. */
    public static int failWith;

    private GoogleSignInService() {
    }

    /** The result that the sign-in screen hands back to the app. */
    public static Intent signIn() {
        Intent result = new Intent();
        if (failWith != 0) {
            return result.putExtra("googleSignInStatus", new Status(failWith));
        }
        String id = Integer.toString(Math.abs(email.hashCode()));
        // the library's factory of an account (shrunk name): id, ID token, e-mail, names, photo,
        // expiry, obfuscated id, granted scopes
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "id-token-" + UUID.randomUUID(), email,
                email, null, null, null, Long.MAX_VALUE / 1000, id, Collections.singleton(new Scope("email")));
        return result.putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
