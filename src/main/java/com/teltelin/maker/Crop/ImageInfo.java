package com.teltelin.maker.Crop;

/**
 * A slot image's name and size; the constructor takes the height first, then the name, then the
 * width.
 */
public class ImageInfo {
    private final int height;
    private final String fileName;
    private final int width;

    /**
     * The order is height, name, width. Swapped ints still compile, so callers must keep this
     * order.
     */
    public ImageInfo(int height, String fileName, int width) {
        this.height = height;
        this.fileName = fileName;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }
}
