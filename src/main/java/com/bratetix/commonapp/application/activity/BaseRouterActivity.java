package com.bratetix.commonapp.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratetix.commonapp.R;

/**
 * The template every screen follows: onCreate reads the intent, sets the layout, finds the views,
 * fills them, sets the listeners and then runs afterOnCreate, in that order.
 */
public abstract class BaseRouterActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onGetIntent(getIntent());
        onSetContentView(savedInstanceState);
        onFindView(savedInstanceState);
        onInitViews(savedInstanceState);
        onSetListener(savedInstanceState);
        afterOnCreate(savedInstanceState);
    }

    protected void onGetIntent(Intent intent) {
    }

    protected abstract void onSetContentView(Bundle savedInstanceState);

    protected void onFindView(Bundle savedInstanceState) {
    }

    protected void onInitViews(Bundle savedInstanceState) {
    }

    protected void onSetListener(Bundle savedInstanceState) {
    }

    protected void afterOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed();
    }

    protected void onResumed() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToastShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastShort(int resId) {
        showToastShort(getString(resId));
    }

    public void showToastLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(int resId) {
        showToastLong(getString(resId));
    }

    /**
     * No screen here shows a progress indicator, so there is nothing to take down.
     */
    protected void dismissProgress() {
    }

    protected void showNetException() {
        showToastShort(R.string.net_exception);
    }

    protected void showJsonError() {
        showToastShort(R.string.json_error);
    }
}
