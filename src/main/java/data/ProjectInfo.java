/*
 * Immutable model of one template, built from a JSON object. Every field is read in the
 * constructor, and the three urls are passed through BaseActivity.resolveUrl and stored as
 * strings. All getters return those stored values.
 */
package data;

import org.json.JSONObject;

import base.BaseActivity;

/**
 * One template of templates.json. Its urls may be relative to base_url and are kept resolved.
 */
public class ProjectInfo {
    private final String id;
    private final String name;
    private final String title;
    private final String zipUrl;
    private final String videoUrl;
    private final String thumbnailUrl;
    private final String length;
    private final int imageCount;
    private final int width;
    private final int height;
    private final int frameRate;

    /**
     * getString and getInt throw when a key is missing or has the wrong type, so one bad template
     * makes the whole constructor fail.
     */
    public ProjectInfo(JSONObject json) throws Exception {
        id = json.getString("id");
        name = json.getString("name");
        title = json.getString("title");
        zipUrl = BaseActivity.resolveUrl(json.getString("zip_url")).toString();
        videoUrl = BaseActivity.resolveUrl(json.getString("video_url")).toString();
        thumbnailUrl = BaseActivity.resolveUrl(json.getString("thumb_url")).toString();
        length = json.getString("length");
        imageCount = json.getInt("image_count");
        width = json.getInt("width");
        height = json.getInt("height");
        // frame_rate is optional: when it is absent or not a number, 23 is used.
        frameRate = json.optInt("frame_rate", 23);
    }

    public String getId() {
        return id;
    }

    /** The zip's name without ".zip"; the template unpacks into the folder name + ".zip". */
    public String getName() {
        return name;
    }

    /**
     * Same value as getName.
     */
    public String getProjectName() {
        return getName();
    }

    public String getTitle() {
        return title;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /** Seconds, as shown after "00:". */
    public String getLength() {
        return length;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
