// Stands in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on the JVM under
// Robolectric. A working key-value store with the members the app calls, kept in the app's
// SharedPreferences file "mmkv.default"; Parcelables are marshalled through Parcel and stored as
// Base64, so values survive an activity or process restart.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the root directory, as the library does. */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultInstance = null;
        }
        // The path is only computed here: unlike MMKV, whose initialize loads its native library
        // and sets up this directory, the stub creates nothing there and keeps every value in
        // SharedPreferences.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (defaultInstance == null) {
                defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
            }
            return defaultInstance;
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return prefs.edit().putString(key, data).commit();
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String data;
        try {
            data = prefs.getString(key, null);
        } catch (ClassCastException e) {
            return defaultValue;
        }
        if (data == null) {
            return defaultValue;
        }
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
