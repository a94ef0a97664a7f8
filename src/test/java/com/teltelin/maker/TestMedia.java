/*
 * Serves the media store from in-memory rows and unpacks sample templates for tests. setUp
 * registers the class as the "media" provider and stores rows per URI. query then returns those
 * rows under whatever columns the caller asks for. waitFor alternates sleeping with draining the
 * main looper.
 */
package com.teltelin.maker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import base.BaseActivity;
import core.FileUtils;
import data.ProjectInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device's media store as the tests fill it, and a sample template from stubs/templates. */
public class TestMedia extends ContentProvider {
    /**
     * The map is static, so rows stay across setUp calls; each call replaces only the rows of its
     * own URI.
     */
    static final Map<Uri, Object[][]> rows = new HashMap<>();

    public static void setUp(Uri uri, Object[]... tableRows) {
        // "media" is MediaStore's authority, so the app's queries on MediaStore URIs reach this
        // provider.
        Robolectric.setupContentProvider(TestMedia.class, "media");
        rows.put(uri, tableRows);
    }

    /** Unpacks stubs/templates' template number i into the data folder and makes it current. */
    public static ProjectInfo openTemplate(int i) throws Exception {
        BaseActivity.baseUrl = "stubs/templates/";
        ProjectInfo project = new ProjectInfo(new JSONArray(new String(Files.readAllBytes(new File("stubs/templates/templates.json").toPath()))).getJSONObject(i));
        File folder = new File(FileUtils.getDataDirPath(RuntimeEnvironment.getApplication()) + FileUtils.getFolderName(project.getZipUrl()));
        // The zip URL is opened with java.net.URL directly, so it must be in a form that class
        // accepts.
        try (ZipInputStream zip = new ZipInputStream(new java.net.URL(project.getZipUrl()).openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // The folder is created on the first entry, so an empty zip leaves no folder
                // behind.
                folder.mkdirs();
                // Each entry is copied into the folder under its own name, replacing any file from
                // an earlier run.
                Files.copy(zip, new File(folder, entry.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        BaseActivity.currentProject = project;
        return project;
    }

    /** Runs the main looper until the condition holds, for at most a minute. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 6000 rounds of 10 ms give the one-minute limit. The sleep lets other threads progress,
        // and idle runs what they posted to the main looper.
        for (int i = 0; i < 6000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The columns are the caller's projection, so each stored row must give one value per
        // column in that order, or addRow throws IllegalArgumentException.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Unknown URIs give an empty cursor, and selection and sort order are ignored.
        for (Object[] row : rows.getOrDefault(uri, new Object[0][])) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
