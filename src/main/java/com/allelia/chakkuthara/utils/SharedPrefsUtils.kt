/*
 * Stores and reads the app's session and sync values as key-value pairs in the default
 * SharedPreferences of the given Context. Each named accessor passes one private key constant to a
 * typed helper for strings, dated strings, ints or booleans. Every helper fetches the default
 * preferences afresh, so the object itself holds no state. Writes go through commit(), which
 * persists before returning, so a later read sees the stored value. Reads of absent keys return
 * fixed fallbacks instead of null, and removePreference clears the whole file back to those
 * fallbacks.
 */
package com.allelia.chakkuthara.utils

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils

/**
 * Its members are called on the singleton directly, and all of them share one default preferences
 * file, so the key strings below must stay unique.
 */
object SharedPrefsUtils {
    /**
     * The key strings are what is persisted; renaming one leaves earlier saved values unreachable,
     * because reads under the new key return the fallback.
     */
    private const val KEY_USER_FCM_TOKEN = "fcm_token"

    private const val KEY_DIRECTORY_MODIFIED_DATE = "directory_date"
    private const val KEY_DIRECTORY_SERVER_DATE = "directory_date_server"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_FAMILY_ID = "family_id"
    private const val KEY_RELATION_ID = "relationid"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_USER_PHONE = "user_phone"
    private const val KEY_BRANCH = "branch"
    private const val KEY_BRANCH_ID = "branch_id"
    private const val KEY_USER_PROFILE_PIC = "profile_pic"
    private const val KEY_USER_FAMILY_PIC = "family_pic"
    private const val KEY_IS_LOGIN = "is_login"
    private const val KEY_IS_REGISTER = "is_register"
    /**
     * This key is read with a default of true, so a fresh install or a cleared file reports a
     * first login until setLoginFirst stores false.
     */
    private const val KEY_IS_LOGIN_FIRST_TIME = "is_login_first"

    private const val KEY_COMMITTEE_MODIFIED_DATE = "committee_date"
    private const val KEY_COMMITTEE_SERVER_DATE = "committee_server"

    private const val KEY_HISTORY_MODIFIED_DATE = "history_date"
    private const val KEY_HISTORY_SERVER_DATE = "history_date_server"

    private const val KEY_ABOUTFAMILY_MODIFIED_DATE = "aboutfamily_date"
    private const val KEY_ABOUTFAMILY_SERVER_DATE = "aboutfamily_date_server"

    private const val KEY_NEWSEVENT_MODIFIED_DATE = "news_event_date"
    private const val KEY_NEWSEVENT_SERVER_DATE = "news_event_server"

    private const val KEY_FLASHNEWS_MODIFIED_DATE = "flashnews_date"
    private const val KEY_FLASHNEWS_SERVER_DATE = "flashnews_server"

    private const val KEY_USER_VERSION = "version"

    private const val KEY_USER_LATITUDE = "latitude"
    private const val KEY_USER_LONGITUDE = "longitude"
    /**
     * Despite the key text, this slot holds a boolean, written by setflagDate and read by
     * getFlagDate.
     */
    private const val KEY_MODIFIED_DATE = "set_modified_date"

    //FCM Methods
    fun setFcm(context: Context?, token: String?) {
        // A null token reaches putString as null, which SharedPreferences treats as removing the
        // key, so getFcm then returns "".
        setStringPreference(context, KEY_USER_FCM_TOKEN, token)
    }

    fun getFcm(context: Context?): String {
        // Returns "" rather than null when no token has been stored.
        return getStringPreference(context, KEY_USER_FCM_TOKEN)
    }

    fun setDirectory(context: Context?, directory_date: String?) {
        // Modified and server dates live under separate keys, and each is written only by its own
        // setter; nothing here copies one into the other.
        setStringPreference(context, KEY_DIRECTORY_MODIFIED_DATE, directory_date)
    }

    fun getDirectory(context: Context?): String {
        // Reads through the date helper, so an unset directory date and an unset directory server
        // date both come back as the same fallback string.
        return getStringdatePreference(context, KEY_DIRECTORY_MODIFIED_DATE)
    }

    fun setDirectoryServer(context: Context?, directory_date: String?) {
        setStringPreference(context, KEY_DIRECTORY_SERVER_DATE, directory_date)
    }

    fun getDirectoryServer(context: Context?): String {
        return getStringdatePreference(context, KEY_DIRECTORY_SERVER_DATE)
    }

    fun setUser_id(context: Context?, user_id: String?) {
        setStringPreference(context, KEY_USER_ID, user_id)
    }

    fun getUser_id(context: Context?): String {
        return getStringPreference(context, KEY_USER_ID)
    }

    fun setFamilyId(context: Context?, family_id: String?) {
        setStringPreference(context, KEY_USER_FAMILY_ID, family_id)
    }

    fun getFamilyId(context: Context?): String {
        return getStringPreference(context, KEY_USER_FAMILY_ID)
    }

    fun setRelationId(context: Context?, relationid: String?) {
        setStringPreference(context, KEY_RELATION_ID, relationid)
    }

    fun getRelationId(context: Context?): String {
        return getStringPreference(context, KEY_RELATION_ID)
    }

    fun setUsername(context: Context?, user_name: String?) {
        setStringPreference(context, KEY_USER_NAME, user_name)
    }

    fun getUsername(context: Context?): String {
        return getStringPreference(context, KEY_USER_NAME)
    }

    fun setUserphone(context: Context?, user_phone: String?) {
        setStringPreference(context, KEY_USER_PHONE, user_phone)
    }

    fun getUserphone(context: Context?): String {
        return getStringPreference(context, KEY_USER_PHONE)
    }

    /**
     * The argument is stored under the branch key as given; nothing ties it to the value under the
     * branch id key.
     */
    fun setBranch(context: Context?, prayer_group: String?) {
        setStringPreference(context, KEY_BRANCH, prayer_group)
    }

    fun getBranch(context: Context?): String {
        return getStringPreference(context, KEY_BRANCH)
    }

    fun setBranchId(context: Context?, branch_id: String?) {
        setStringPreference(context, KEY_BRANCH_ID, branch_id)
    }

    fun getBranchId(context: Context?): String {
        return getStringPreference(context, KEY_BRANCH_ID)
    }

    fun setProfile_pic(context: Context?, profile_pic: String?) {
        setStringPreference(context, KEY_USER_PROFILE_PIC, profile_pic)
    }

    fun getProfilePic(context: Context?): String {
        return getStringPreference(context, KEY_USER_PROFILE_PIC)
    }

    fun setFamily_pic(context: Context?, family_pic: String?) {
        setStringPreference(context, KEY_USER_FAMILY_PIC, family_pic)
    }

    fun getFamily_pic(context: Context?): String {
        return getStringPreference(context, KEY_USER_FAMILY_PIC)
    }

    /**
     * The version is stored as an Int; reading this key through the string or boolean helpers
     * would throw ClassCastException, as SharedPreferences does on a type mismatch.
     */
    fun setVersion(context: Context?, version: Int) {
        setIntegerPreference(context, KEY_USER_VERSION, version)
    }

    /**
     * Reads the int with a default of 0 and widens it to Long, so an unset version returns 0L.
     */
    fun getVersion(context: Context?): Long {
        return getIntegerPreference(context, KEY_USER_VERSION, 0).toLong()
    }

    //Login Methods
    fun setLogin(context: Context?, login: Boolean) {
        // Only this setter and removePreference change the login flag, and isLogin reads it with a
        // default of false.
        setBooleanPreference(context, KEY_IS_LOGIN, login)
    }

    fun set_Committee_date(context: Context?, committee_date: String?) {
        setStringPreference(context, KEY_COMMITTEE_MODIFIED_DATE, committee_date)
    }

    /**
     * As with the other date getters, a missing key yields the date fallback, while a stored empty
     * string is returned as it is.
     */
    fun get_Committee_date(context: Context?): String {
        return getStringdatePreference(context, KEY_COMMITTEE_MODIFIED_DATE)
    }

    fun set_Committee_server(context: Context?, committee_date: String?) {
        setStringPreference(context, KEY_COMMITTEE_SERVER_DATE, committee_date)
    }

    fun get_Committee_server(context: Context?): String {
        return getStringdatePreference(context, KEY_COMMITTEE_SERVER_DATE)
    }

    fun sethistory_date(context: Context?, history_date: String?) {
        setStringPreference(context, KEY_HISTORY_MODIFIED_DATE, history_date)
    }

    fun gethistory_date(context: Context?): String {
        return getStringdatePreference(context, KEY_HISTORY_MODIFIED_DATE)
    }

    fun sethistory_date_server(context: Context?, history_date: String?) {
        setStringPreference(context, KEY_HISTORY_SERVER_DATE, history_date)
    }

    fun gethistory_date_server(context: Context?): String {
        return getStringdatePreference(context, KEY_HISTORY_SERVER_DATE)
    }

    fun setaboutfamily_date(context: Context?, aboutfamily_date: String?) {
        setStringPreference(context, KEY_ABOUTFAMILY_MODIFIED_DATE, aboutfamily_date)
    }

    fun getaboutfamily_date(context: Context?): String {
        return getStringdatePreference(context, KEY_ABOUTFAMILY_MODIFIED_DATE)
    }

    fun setaboutfamily_date_server(context: Context?, aboutfamily_date: String?) {
        setStringPreference(context, KEY_ABOUTFAMILY_SERVER_DATE, aboutfamily_date)
    }

    fun getaboutfamily_date_server(context: Context?): String {
        return getStringdatePreference(context, KEY_ABOUTFAMILY_SERVER_DATE)
    }

    fun set_news_event_date(context: Context?, news_date: String?) {
        setStringPreference(context, KEY_NEWSEVENT_MODIFIED_DATE, news_date)
    }

    fun get_news_event_date(context: Context?): String {
        return getStringdatePreference(context, KEY_NEWSEVENT_MODIFIED_DATE)
    }

    fun set_news_event_server(context: Context?, news_date: String?) {
        setStringPreference(context, KEY_NEWSEVENT_SERVER_DATE, news_date)
    }

    fun get_news_event_server(context: Context?): String {
        return getStringdatePreference(context, KEY_NEWSEVENT_SERVER_DATE)
    }

    fun set_flashnews_date(context: Context?, flashnews_date: String?) {
        setStringPreference(context, KEY_FLASHNEWS_MODIFIED_DATE, flashnews_date)
    }

    fun get_flashnews_date(context: Context?): String {
        return getStringdatePreference(context, KEY_FLASHNEWS_MODIFIED_DATE)
    }

    fun set_flashnews_server(context: Context?, flashnews_date: String?) {
        setStringPreference(context, KEY_FLASHNEWS_SERVER_DATE, flashnews_date)
    }

    fun get_flashnews_server(context: Context?): String {
        return getStringdatePreference(context, KEY_FLASHNEWS_SERVER_DATE)
    }

    /**
     * Returns false until setLogin(context, true) has been committed, and false again after
     * removePreference.
     */
    fun isLogin(context: Context?): Boolean {
        return getBooleanPreference(context, KEY_IS_LOGIN, false)
    }

    fun setRegister(context: Context?, register: Boolean) {
        setBooleanPreference(context, KEY_IS_REGISTER, register)
    }

    /**
     * Example: after install this returns true; setLoginFirst(ctx, false) makes it false;
     * removePreference makes it true again because the cleared key falls back to the default.
     */
    fun isLoginFirst(context: Context?): Boolean {
        return getBooleanPreference(context, KEY_IS_LOGIN_FIRST_TIME, true)
    }

    fun setLoginFirst(context: Context?, login: Boolean) {
        setBooleanPreference(context, KEY_IS_LOGIN_FIRST_TIME, login)
    }

    /**
     * The name starts with a lowercase f, unlike getFlagDate, but both use the same key.
     */
    fun setflagDate(context: Context?, flag: Boolean) {
        setBooleanPreference(context, KEY_MODIFIED_DATE, flag)
    }

    fun getFlagDate(context: Context?): Boolean {
        return getBooleanPreference(context, KEY_MODIFIED_DATE, false)
    }

    fun isRegister(context: Context?): Boolean {
        return getBooleanPreference(context, KEY_IS_REGISTER, false)
    }

    /**
     * Coordinates are kept as strings, so callers must parse them; no format check happens here.
     */
    fun set_latitude(context: Context?, latitude: String?) {
        setStringPreference(context, KEY_USER_LATITUDE, latitude)
    }

    fun set_longitude(context: Context?, longitude: String?) {
        setStringPreference(context, KEY_USER_LONGITUDE, longitude)
    }

    /**
     * Any absent key returns "", so callers test for emptiness instead of null.
     */
    fun getStringPreference(context: Context?, key: String?): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = ""
        if (prefs != null) {
            // getString returns either the stored string or the non-null default "". A null write
            // removes the key rather than storing null, so the !! holds for keys written by
            // setStringPreference.
            result = prefs.getString(key, "")!!
        }
        return result
    }

    /**
     * Unlike getStringPreference, an absent latitude falls back to a fixed literal that appears on
     * both lines below, so the two must be changed together.
     */
    fun getLatitude(context: Context?): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = "12.9603721"
        if (prefs != null) {
            result = prefs.getString(KEY_USER_LATITUDE, "12.9603721")!!
        }
        return result
    }

    /**
     * Follows the getLatitude pattern with its own literal fallback; latitude and longitude are
     * separate keys and can be set one without the other.
     */
    fun getLongitude(context: Context?): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = "77.5416317"
        if (prefs != null) {
            result = prefs.getString(KEY_USER_LONGITUDE, "77.5416317")!!
        }
        return result
    }

    // Unset date keys read as "31516200"; without preferences the result is empty
    fun getStringdatePreference(context: Context?, key: String?): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val result: String
        // The date fallback applies only to an absent key; a key stored as "" returns "".
        result = if (prefs != null) prefs.getString(key, "31516200")!! else ""
        return result
    }

    /**
     * Returns true only when the key is non-empty and commit() reports the write as done.
     */
    fun setStringPreference(context: Context?, key: String?, value: String?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = false
        // TextUtils.isEmpty is true for both null and "", so such keys are skipped and false is
        // returned; the other setters below make no such check.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            val edit = prefs.edit()
            edit.putString(key, value)
            // commit() blocks the calling thread until the disk write finishes, so calling these
            // setters on the main thread holds it for that time.
            result = edit.commit()
        }
        return result
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    fun getFloatPreference(context: Context?, key: String?, defaultValue: Float): Float {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = defaultValue
        if (prefs != null) {
            result = prefs.getFloat(key, defaultValue)
        }
        return result
    }

    fun setFloatPreference(context: Context?, key: String?, value: Float): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = false
        if (prefs != null) {
            val edit = prefs.edit()
            edit.putFloat(key, value)
            result = edit.commit()
        }
        return result
    }

    /**
     * Works like getFloatPreference but for longs; an int stored by setIntegerPreference cannot be
     * read here, since getLong on an int value throws ClassCastException.
     */
    fun getLongPreference(context: Context?, key: String?, defaultValue: Long): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = defaultValue
        if (prefs != null) {
            result = prefs.getLong(key, defaultValue)
        }
        return result
    }

    fun setLongPreference(context: Context?, key: String?, value: Long): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = false
        if (prefs != null) {
            val edit = prefs.edit()
            edit.putLong(key, value)
            result = edit.commit()
        }
        return result
    }

    /**
     * getVersion calls this with a default of 0.
     */
    fun getIntegerPreference(context: Context?, key: String?, defaultValue: Int): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = defaultValue
        if (prefs != null) {
            result = prefs.getInt(key, defaultValue)
        }
        return result
    }

    fun setIntegerPreference(context: Context?, key: String?, value: Int): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = false
        if (prefs != null) {
            val edit = prefs.edit()
            edit.putInt(key, value)
            result = edit.commit()
        }
        return result
    }

    /**
     * The caller picks the default: isLogin and isRegister pass false while isLoginFirst passes
     * true, so the same absent state reads differently per key.
     */
    fun getBooleanPreference(context: Context?, key: String?, defaultValue: Boolean): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = defaultValue
        if (prefs != null) {
            result = prefs.getBoolean(key, defaultValue)
        }
        return result
    }

    /**
     * Returns the result of commit(), or false when no preferences object was obtained.
     */
    fun setBooleanPreference(context: Context?, key: String?, value: Boolean): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var result = false
        if (prefs != null) {
            val edit = prefs.edit()
            edit.putBoolean(key, value)
            result = edit.commit()
        }
        return result
    }

    /**
     * Removes every entry in the default preferences file, not only the keys declared in this
     * object.
     */
    fun removePreference(context: Context?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        // Afterwards every getter returns its fallback: for example getDirectory gives the date
        // fallback, getFcm gives "" and isLoginFirst gives true.
        editor.clear().commit()
        // Returns true whatever commit() returned, because that result is not checked.
        return true
    }
}
