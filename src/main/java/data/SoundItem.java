package data;

/**
 * One album of the device: its numeric id (as text), album art and name.
 */
public class SoundItem {
    /**
     * Only id has no public field: image and name can be changed directly, id only through the
     * constructor.
     */
    private String id;
    public String image;
    public String name;

    public SoundItem(String id, String image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
