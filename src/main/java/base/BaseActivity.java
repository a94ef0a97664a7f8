package base;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.net.URL;

import data.ProjectInfo;

/**
 * Holds the template being made and opens templates and finished videos.
 */
public class BaseActivity extends AppCompatActivity {

    public static ProjectInfo currentProject;
    /** Where templates.json and the templates are served: a url, or a folder path. */
    public static String baseUrl = "";

    /** The url relative to base_url; a url with its own scheme stays as it is. */
    public static URL resolveUrl(String url) throws Exception {
        String base = baseUrl.matches("^[a-zA-Z]+:.*") ? baseUrl : new File(baseUrl).getAbsoluteFile().toURI().toString();
        if (baseUrl.endsWith("/") && !base.endsWith("/")) {
            base += "/";
        }
        return new URL(new URL(base), url);
    }
}
