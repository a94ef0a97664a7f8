/*
 * Search screen over CategoryActivity.templates. Its own TextWatcher callback rebuilds the list of
 * matches after every edit and hands it to a CategoryAdapter that starts with the full list. The
 * clear button empties the field, which runs the same filter again.
 */
package com.teltelin.maker.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;

import java.util.ArrayList;

import base.BaseActivity;
import data.ProjectInfo;
import prineria.CategoryAdapter;

/**
 * Lists the templates whose title holds the typed text, ignoring case.
 */
public class SearchActivity extends BaseActivity implements TextWatcher {
    EditText searchField;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        searchField = findViewById(R.id.search_field);
        searchField.addTextChangedListener(this);
        // The adapter starts with every template, so the list is full before anything is typed.
        adapter = new CategoryAdapter(this, CategoryActivity.templates);
        RecyclerView resultList = findViewById(R.id.search_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        findViewById(R.id.search_back).setOnClickListener(new SearchBackListener(this));
        findViewById(R.id.search_clear).setOnClickListener(new SearchActionListener(this));
    }

    /** Empties the field, which lists every template again. */
    void clearSearch() {
        searchField.setText("");
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Lowercasing both the query and each title makes the match ignore case. An empty query is
        // contained in every title, so all templates match, for example after clearSearch.
        String query = text.toString().toLowerCase();
        // A fresh list on every edit, so results never pile up from earlier queries. Matches keep
        // the order of the templates.
        ArrayList<ProjectInfo> matches = new ArrayList<>();
        for (ProjectInfo item : CategoryActivity.templates) {
            if (item.getTitle().toLowerCase().contains(query)) {
                matches.add(item);
            }
        }
        adapter.setItems(matches);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
