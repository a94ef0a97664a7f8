/*
 * Click handler that calls SearchActivity.clearSearch; it holds only the activity reference and no
 * state of its own.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class SearchActionListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchActionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        this.searchActivity.clearSearch();
    }
}
