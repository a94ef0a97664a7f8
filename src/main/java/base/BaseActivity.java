/*
 * Keeps the template being worked on in a shared static field and opens either the template or a
 * finished video of it. openProject checks whether the template's zip is already unpacked in its
 * data folder. If it is not, DownloadTask streams and unpacks it off the main thread under a
 * progress dialog, and the template opens only on success. resolveUrl turns relative paths into
 * URLs against baseUrl, which may be a web address or a local folder.
 */
package base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teltelin.maker.Activity.SaveVideoActivity;
import com.teltelin.maker.Activity.VideoCreatingActivity;
import com.teltelin.maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import core.FileUtils;
import data.ProjectInfo;

/**
 * Holds the template being made and opens templates and finished videos.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so every screen shares it; startProject and openResult set it just before starting
     * the next screen.
     */
    public static ProjectInfo currentProject;
    /** Where templates.json and the templates are served: a url, or a folder path. */
    public static String baseUrl = "";

    /** The url relative to base_url; a url with its own scheme stays as it is. */
    public static URL resolveUrl(String url) throws Exception {
        // A baseUrl with a scheme prefix is used as given, while a plain path becomes a file URI
        // of its absolute form, so a local folder can stand in for a server.
        String base = baseUrl.matches("^[a-zA-Z]+:.*") ? baseUrl : new File(baseUrl).getAbsoluteFile().toURI().toString();
        // File drops a trailing slash, so it is put back here: against a base ending in the
        // folder's name, "templates.json" would replace that name instead of going inside the
        // folder.
        if (baseUrl.endsWith("/") && !base.endsWith("/")) {
            base += "/";
        }
        return new URL(new URL(base), url);
    }

    /**
     * Unpacks the template's zip into its data folder unless it is there already, then opens it
     * in VideoCreatingActivity. A failed download opens nothing.
     */
    public void openProject(ProjectInfo project, String unused) {
        // The folder name comes from the zip url, so one url always maps to one folder, and that
        // folder's existence marks the template as already unpacked.
        File folder = new File(FileUtils.getDataDirPath(this) + FileUtils.getFolderName(project.getZipUrl()));
        if (folder.isDirectory()) {
            startProject(project);
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.downloading_template), true);
        new DownloadTask(project, folder, dialog).execute();
    }

    private void startProject(ProjectInfo project) {
        currentProject = project;
        startActivity(new Intent(this, VideoCreatingActivity.class));
    }

    /** Shows a finished video of the project. */
    public void openResult(ProjectInfo project, String outputPath) {
        currentProject = project;
        SaveVideoActivity.show(this, outputPath);
    }

    private class DownloadTask extends AsyncTask<Void, Void, Boolean> {
        private final ProjectInfo project;
        private final File folder;
        private final ProgressDialog dialog;

        DownloadTask(ProjectInfo project, File folder, ProgressDialog dialog) {
            this.project = project;
            this.folder = folder;
            this.dialog = dialog;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Entries are unpacked into a sibling ".part" folder and moved into place only at the
            // end, so the existence check in openProject never sees a half-unpacked template.
            File partial = new File(folder.getPath() + ".part");
            try (ZipInputStream zip = new ZipInputStream(new URL(project.getZipUrl()).openStream())) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(partial, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(zip, out);
                    }
                }
                // renameTo gives false when the move fails, which onPostExecute handles like a
                // failed download.
                return partial.renameTo(folder);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean unpacked) {
            dialog.dismiss();
            if (unpacked) {
                startProject(project);
            } else {
                Toast.makeText(BaseActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        // ZipInputStream signals end of stream at the end of the current entry, so each call
        // copies exactly one file.
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
    }
}
