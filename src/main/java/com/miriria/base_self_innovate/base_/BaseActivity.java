/*
 * Base screen with shared helpers. It styles the status bar and builds the action bar's title and
 * home icon; tapping the home icon closes the screen. It reads intent extras without nulls and
 * starts other screens. It also shows toasts and one reusable blocking progress dialog. Subclasses
 * call these helpers after their layout is set.
 */
package com.miriria.base_self_innovate.base_;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of the app's screens: the title bar is the action bar, its home icon closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showProgressDialog and reused after that. It stays null until then.
     */
    public ProgressDialog progressDialog;

    /**
     * A screen's own view setup, after its layout is bound; the base has none.
     */
    public void initView() {
    }

    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.BLACK);
    }

    /**
     * dark: dark status bar icons on a light bar.
     */
    public void setStatusBarMode(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is changed, and every other flag already set on the decor
        // view is kept. dark=true ORs the bit in; false masks it out.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * color is a colour resource for the title, or -1 to keep the theme's.
     */
    public void initTitleBar(int icon, String title, int color) {
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar skips the whole setup, so neither the title nor the home
        // icon is set.
        if (actionBar == null) {
            return;
        }
        SpannableString text = new SpannableString(title);
        if (color != -1) {
            // The colour span covers the whole title, from 0 to its length. With -1 the title is
            // plain text in the theme's colour.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, title.length(), 0);
        }
        actionBar.setTitle(text);
        // This shows the home icon. Its tap arrives at onOptionsItemSelected as android.R.id.home,
        // which finishes the screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
    }

    public void initTitleBarWithRight(int icon, String title, int color, String rightText, int rightColor) {
        initTitleBar(icon, title, color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home icon is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Bundle getBundle() {
        Bundle bundle = getIntent().getExtras();
        // An empty Bundle replaces missing extras, so callers can read keys with defaults without
        // a null check.
        return bundle == null ? new Bundle() : bundle;
    }

    public void openActivity(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the screen starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing right after the start takes this screen off the back stack.
        if (finish) {
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        // The dialog is built once and made non-cancelable, so back or an outside tap cannot close
        // it; only dismissProgressDialog does.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
