package com.ellenia.packersmovers.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ellenia.packersmovers.dto.LoginDTO;
import com.google.gson.Gson;

/**
 * The session kept across screens and launches: the logged-in user (as the server's LoginDTO),
 * the role picked on Welcome, the login flag, the device token, the last known position and the
 * paths of the picture being taken. Every instance reads and writes the same preferences, so a new
 * AppSession(context) sees what another one stored. A Java bean, so Kotlin callers can use both
 * `appSession.user` and `appSession.getUser()`.
 */
public class AppSession {
    private static final String PREFS = "app_session";
    private final SharedPreferences prefs;

    public AppSession(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public LoginDTO getUser() {
        String json = prefs.getString("user", null);
        return json == null ? null : new Gson().fromJson(json, LoginDTO.class);
    }

    public void setUser(LoginDTO user) {
        prefs.edit().putString("user", user == null ? null : new Gson().toJson(user)).apply();
    }

    public String getUserType() {
        return prefs.getString("user_type", null);
    }

    public void setUserType(String userType) {
        prefs.edit().putString("user_type", userType).apply();
    }

    public boolean isLogin() {
        return prefs.getBoolean("login", false);
    }

    /** The same flag as isLogin(): callers write it under both names. */
    public boolean getLogin() {
        return isLogin();
    }

    public void setLogin(boolean login) {
        prefs.edit().putBoolean("login", login).apply();
    }

    public String getFcmToken() {
        return prefs.getString("fcm_token", "");
    }

    public void setFcmToken(String fcmToken) {
        prefs.edit().putString("fcm_token", fcmToken).apply();
    }

    public String getLatitude() {
        return prefs.getString("latitude", "0.0");
    }

    public void setLatitude(String latitude) {
        prefs.edit().putString("latitude", latitude).apply();
    }

    public String getLongitude() {
        return prefs.getString("longitude", "0.0");
    }

    public void setLongitude(String longitude) {
        prefs.edit().putString("longitude", longitude).apply();
    }

    public String getImagePath() {
        return prefs.getString("image_path", null);
    }

    public void setImagePath(String imagePath) {
        prefs.edit().putString("image_path", imagePath).apply();
    }

    public String getCropImagePath() {
        return prefs.getString("crop_image_path", null);
    }

    public void setCropImagePath(String cropImagePath) {
        prefs.edit().putString("crop_image_path", cropImagePath).apply();
    }

    public Uri getImageUri() {
        String path = getImagePath();
        return path == null ? null : Uri.fromFile(new java.io.File(path));
    }
}
