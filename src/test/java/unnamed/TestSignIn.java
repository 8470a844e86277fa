package unnamed;

import static unnamed.TestWait.await;

import org.json.JSONException;
import org.json.JSONObject;

/** Signs a stand-in user in on the app's socket ("register") through a repository, as the sign-in screen does. */
final class TestSignIn {
    private TestSignIn() {
    }

    /** The sign-in of a user of the stand-in's fleet "standin"; "1" is the code a verified user may give. */
    static JSONObject login(String country, String number) throws JSONException {
        return new JSONObject().put("phone", new JSONObject().put("country", country).put("number", number))
                .put("fleetId", "standin").put("verifyCode", "1").put("deviceToken", "device-1");
    }

    /** Registers and waits for the answer: the server's revision, or "code N" when it refused. */
    static String register(BookRepository repository, JSONObject login) throws InterruptedException {
        String[] answer = new String[1];
        // Either callback fills answer, and the first to arrive is returned. A refusal reads as
        // "code N".
        repository.initialize(login, new AppConfigResponse2.RegisterCallback() {
            public void onRevision(String currentRev) {
                answer[0] = currentRev;
            }

            public void onRegistered(AppConfigResponse2 response) {
                answer[0] = "code " + response.getReturnCode();
            }
        });
        // Uses TestWait's 15 s default.
        await(() -> answer[0] != null);
        return answer[0];
    }
}
