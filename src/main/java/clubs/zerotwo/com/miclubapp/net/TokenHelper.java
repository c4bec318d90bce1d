package clubs.zerotwo.com.miclubapp.net;

import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

import java.io.IOException;

/**
 * The service token every request carries: the one stored in the ClubContext, or, when there is
 * none yet, a new one asked from the server with ClubServiceClient.getToken and then stored.
 */
class TokenHelper {

    /**
     * May return null when no token could be obtained, so callers must handle a null token.
     */
    static String getToken(ClubServiceClient client) throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        ClubContext context = ((ClubApplication) client.gContext.getApplicationContext()).getContext();
        String token = context.getToken();
        // An empty stored token counts as missing and leads to a new request to the server.
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        ClubToken clubToken = client.getToken(context);
        // getToken returns null when the server sends an empty or unreadable answer; nothing is
        // stored then, so the next request asks again.
        if (clubToken == null) {
            return null;
        }
        // The token is stored before it is returned, so later calls reuse it without asking the
        // server.
        context.setToken(clubToken.token);
        return clubToken.token;
    }
}
