/*
 * Click handler that sends a tap to SearchActivity.onBackPressed, so the view acts like the system
 * Back key.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class SearchBackListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchBackListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        this.searchActivity.onBackPressed();
    }
}
