/*
 * Builds the home screen. onCreate sets up a two-column template grid and a horizontal strip,
 * wires three entry buttons to other screens, and starts LoadTemplatesTask. The task fetches
 * templates.json through resolveUrl on a background thread and parses each JSON object into a
 * ProjectInfo. Back on the main thread, it publishes the list to the static field and to both
 * adapters.
 */
package com.teltelin.maker.Activity;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.Activity.ui.FragmentHostActivity;
import com.teltelin.maker.R;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import base.BaseActivity;
import data.ProjectInfo;
import prineria.CategoryAdapter;
import prineria.HomeAdsAdapter;

/**
 * The home screen: the templates of templates.json in a grid, their titles in a strip, and the
 * entries to the other screens.
 */
public class CategoryActivity extends BaseActivity {
    /** The templates last read, which SearchActivity filters. */
    static ArrayList<ProjectInfo> templates = new ArrayList<>();
    RecyclerView templateGrid;
    RecyclerView categoryList;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        templateGrid = findViewById(R.id.template_grid);
        templateGrid.setLayoutManager(new GridLayoutManager(this, 2));
        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.home_search).setOnClickListener(new HomeEntryClickListener(this, SearchActivity.class));
        findViewById(R.id.home_more).setOnClickListener(new HomeEntryClickListener(this, MainActivity.class));
        findViewById(R.id.home_pages).setOnClickListener(new HomeEntryClickListener(this, FragmentHostActivity.class));
        new LoadTemplatesTask().execute();
    }

    /** Reads templates.json off the main thread, then shows its templates. */
    private class LoadTemplatesTask extends AsyncTask<Void, Void, ArrayList<ProjectInfo>> {
        @Override
        protected ArrayList<ProjectInfo> doInBackground(Void... params) {
            ArrayList<ProjectInfo> list = new ArrayList<>();
            // The relative name is resolved against baseUrl, so templates.json is read the same
            // way from a server or from a local folder.
            try (InputStream in = resolveUrl("templates.json").openStream()) {
                // A Scanner with the \A delimiter returns the whole stream as one token; an empty
                // stream throws, and the catch below absorbs that.
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    list.add(new ProjectInfo(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<ProjectInfo> list) {
            // This runs on the main thread, so the static list and both adapters change together
            // and share one list.
            templates = list;
            templateGrid.setAdapter(new HomeAdsAdapter(CategoryActivity.this, list));
            categoryList.setAdapter(new CategoryAdapter(CategoryActivity.this, list));
        }
    }

    /** Back leaves the app, whatever screens lie below. */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
