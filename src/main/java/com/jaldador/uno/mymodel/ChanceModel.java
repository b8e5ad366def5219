package com.jaldador.uno.mymodel;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The matches allowed a day; a new day gives the whole allowance back.
 */
public class ChanceModel {
    public static final int DAILY_CHANCES = 10;
    private static final ChanceModel instance = new ChanceModel();

    public SharedPreferences preferences;

    public static ChanceModel getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("chance", Context.MODE_PRIVATE);
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Uses one of today's matches, if any is left.
     */
    public void Update() {
        int left = getChanceNum();
        preferences.edit().putString("day", today()).putInt("left", Math.max(0, left - 1)).apply();
    }

    /**
     * The matches left today.
     */
    public int getChanceNum() {
        if (!today().equals(preferences.getString("day", ""))) {
            return DAILY_CHANCES;
        }
        return preferences.getInt("left", DAILY_CHANCES);
    }
}
