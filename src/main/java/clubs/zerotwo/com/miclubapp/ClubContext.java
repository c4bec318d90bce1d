/*
 * Keeps the club app's settings in one private SharedPreferences file, so any screen holding this
 * object reads what another screen wrote. Getters fall back to a fixed default when a key is
 * absent. The two labels and the token are the exception and fall back to null. Structured values
 * (the member, the splash list, geo info, the module lists) are stored as JSON strings through one
 * shared Jackson mapper. Writes use apply, so a later read in the same process sees the new value
 * at once while the disk write finishes in the background.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

/**
 * The app's state, kept in SharedPreferences: the current club, the user type, the signed-in
 * member, the service token and what the club's parameters said (colour, user key, labels,
 * modules).
 */
public class ClubContext {

    private static final String PREFERENCES = "club_context";
    /**
     * Fallbacks used until the club's parameters have been stored; on a fresh install
     * getCurrentIdClub returns "1" and getClubColor returns "#CFE3F7".
     */
    private static final String DEFAULT_ID_CLUB = "1";
    private static final String DEFAULT_USER_TYPE = "Socio";
    private static final String DEFAULT_KEY_PARAM_USER = "IDSocio";
    private static final String DEFAULT_COLOR = "#CFE3F7";

    private final SharedPreferences preferences;
    /**
     * One mapper serves every read and write; a configured Jackson mapper may be shared across
     * threads, which matters because members are read from background tasks.
     */
    private final ObjectMapper mMapper = new ObjectMapper();

    public ClubContext(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getCurrentIdClub() {
        return preferences.getString("IDClub", DEFAULT_ID_CLUB);
    }

    public String getUserType() {
        return preferences.getString("TipoUsuario", DEFAULT_USER_TYPE);
    }

    /**
     * Name of the parameter that carries the user id for this club.
     */
    public String getKeyParamWSUserId() {
        return preferences.getString("ParametroUsuario", DEFAULT_KEY_PARAM_USER);
    }

    public String getClubColor() {
        return preferences.getString("ColorClub", DEFAULT_COLOR);
    }

    public String getLabelUser() {
        return preferences.getString("LabelUsuario", null);
    }

    public String getLabelPassword() {
        return preferences.getString("LabelClave", null);
    }

    public String getToken() {
        return preferences.getString("TokenID", null);
    }

    public void setToken(String token) {
        preferences.edit().putString("TokenID", token).apply();
    }

    /**
     * Returns the signed-in member, or defaultMember when none is stored.
     */
    public ClubMember getMemberInfo(ClubMember defaultMember) {
        // An absent key and an empty string both give defaultMember, and so does JSON that does
        // not map onto ClubMember, through the catch below.
        String json = preferences.getString("Socio", null);
        if (TextUtils.isEmpty(json)) {
            return defaultMember;
        }
        try {
            return mMapper.readValue(json, ClubMember.class);
        } catch (JsonProcessingException e) {
            return defaultMember;
        }
    }

    public void writeMemberInfo(ClubMember member) {
        writeJson("Socio", member);
    }

    /**
     * Keeps the encrypted sign-in data and makes the club the member belongs to the current one.
     */
    public void writeLoginData(Activity activity, String loginData, String idClub) {
        // The session string is always replaced, but the club id only when one is given, so a null
        // or empty idClub keeps the previous club or the "1" default.
        SharedPreferences.Editor editor = preferences.edit().putString("Sesion", loginData);
        if (!TextUtils.isEmpty(idClub)) {
            editor.putString("IDClub", idClub);
        }
        editor.apply();
    }

    public void writeSplash(List<String> splashes) {
        writeJson("Splash", splashes);
    }

    public void writeGeoGeneral(Map<String, String> geoInfo) {
        writeJson("InfoGeo", geoInfo);
    }

    public void writeInfoClub(ClubInformation info) {
        SharedPreferences.Editor editor = preferences.edit();
        // An empty colour or key leaves the stored value in place, so getClubColor keeps returning
        // the last colour or the default.
        if (!TextUtils.isEmpty(info.color)) {
            editor.putString("ColorClub", info.color);
        }
        if (!TextUtils.isEmpty(info.keyParamWSUserId)) {
            editor.putString("ParametroUsuario", info.keyParamWSUserId);
        }
        editor.apply();
    }

    public void writeLabelsLoginHandicap(ClubInformation info) {
        // Unlike writeInfoClub, this writes the labels even when null; SharedPreferences treats a
        // null value as removal, so the getters then return null and screens keep their own hints.
        preferences.edit().putString("LabelUsuario", info.labelUser)
                .putString("LabelClave", info.labelPassword).apply();
    }

    public void writeAppModules(List<Map<String, String>> drawerModules, List<Map<String, String>> centerModules) {
        // Each list goes under its own key in its own write, so one list failing to serialize does
        // not stop the other from being stored.
        writeJson("ModulosMenu", drawerModules);
        writeJson("ModulosCentro", centerModules);
    }

    private void writeJson(String key, Object value) {
        try {
            preferences.edit().putString(key, mMapper.writeValueAsString(value)).apply();
        } catch (JsonProcessingException e) {
            // When the value cannot be serialized, the key is removed rather than left holding an
            // older value, so a later read finds nothing instead of stale data.
            preferences.edit().remove(key).apply();
        }
    }
}
