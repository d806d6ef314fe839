/*
 * Describes a lesson from catalog data and maps it onto local files and remote urls. The Map
 * constructor fills the catalog fields, while sections and the media file name are added later
 * through addSection and setMediaFileName. File lookups build paths under the app's files and
 * cache dirs from bundleName. getStatus combines the presence of lesson.json with
 * DownloadManager's in-progress download and unzip state.
 */
package com.quatano.quatano.model;

import android.content.Context;

import com.quatano.quatano.download.DownloadHelper;
import com.quatano.quatano.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * A downloadable lesson. The manifest, media and clip files live under files/<bundleName>, the zip
 * under the cache dir, and icon and splash paths under the api url.
 */
public class Lesson {

    private String bundleName;
    private String description;
    private Integer displayOrder;
    private Boolean isActive;
    private Boolean isFeatured;
    private Boolean isFree;
    private String name;
    private String productId;
    private String style;
    private String level;
    private ArrayList<Chapter> sections;
    private String type;
    private String mediaFileName;

    /**
     * Leaves every other field null, so isFeatured returns null here and getType returns UNKNOWN.
     */
    public Lesson(String bundleName) {
        this.bundleName = bundleName;
        this.displayOrder = 0;
        this.sections = new ArrayList<Chapter>();
    }

    /**
     * Each key falls back to a default when absent. A present key must hold the cast type, and
     * displayOrder must be a Long, which is narrowed to int.
     */
    public Lesson(Map<String, Object> data) {
        bundleName = (data.containsKey("bundle")) ? (String) data.get("bundle") : "";
        description = (data.containsKey("desc")) ? (String) data.get("desc") : "";
        displayOrder = (data.containsKey("displayOrder")) ? ((Long) data.get("displayOrder")).intValue() : 0;
        isActive = (data.containsKey("isActive")) ? (Boolean) data.get("isActive") : false;
        isFeatured = (data.containsKey("isFeatured")) ? (Boolean) data.get("isFeatured") : false;
        isFree = (data.containsKey("isFree")) ? (Boolean) data.get("isFree") : false;
        name = (data.containsKey("name")) ? (String) data.get("name") : "";
        productId = (data.containsKey("productId")) ? (String) data.get("productId") : "";
        style = (data.containsKey("style")) ? (String) data.get("style") : "english";
        level = (data.containsKey("level")) ? (String) data.get("level") : "beginner";
        sections = new ArrayList<Chapter>();
    }

    /**
     * Children are deleted first because File.delete removes a directory only once it is empty.
     */
    private void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * With bundleName "b1" and "Icon.png" this gives the api url plus "lessons/b1/Icon.png". A
     * null fileName gives the lesson directory without a trailing slash. The api url must end
     * with a separator.
     */
    private String buildLessonPath(String fileName) {
        return DownloadHelper.getApiUrl() + "lessons/" + bundleName + ((fileName != null) ? "/" + fileName : "");
    }

    /**
     * With bundleName "b1" this is the files dir plus "/b1".
     */
    private File getLessonDir(Context ctx) {
        File path = ctx.getFilesDir();
        File dir = new File(path + "/" + bundleName);
        return dir;
    }

    public File getZipFile(Context ctx) {
        File dir = ctx.getCacheDir();
        // With bundleName "b1" this is the cache dir plus "/b1.zip".
        File zipFile = new File(dir.getPath() + "/" + bundleName + ".zip");
        return zipFile;
    }

    public File getClipFile(Context ctx, Clip clip) {
        File dir = getLessonDir(ctx);
        File clipFile = new File(dir.getPath() + "/" + clip.getPoster());
        return clipFile;
    }

    public String getIconPath() {
        return buildLessonPath("Icon.png");
    }

    public void addSection(Chapter chapter) {
        sections.add(chapter);
    }

    public void setMediaFileName(String mediaFileName) {
        this.mediaFileName = mediaFileName;
    }

    public String getSplashPath() {
        return buildLessonPath("Splash.jpg");
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A lesson counts as downloaded only once lesson.json exists, not while its zip or media files
     * alone are present.
     */
    public boolean isDownloaded(Context ctx) {
        File manifestFile = getManifestFile(ctx);
        return manifestFile.exists();
    }

    public File getManifestFile(Context ctx) {
        File dir = getLessonDir(ctx);
        return new File(dir.getPath() + "/lesson.json");
    }


    /**
     * With bundleName "b1" this gives the api url plus "lessons/b1/b1.zip".
     */
    public String getZipPath() {
        return buildLessonPath(bundleName + ".zip");
    }

    public String getBundleName() {
        return bundleName;
    }

    /**
     * Removes only the lesson's files dir; the cached zip from getZipFile is left in place.
     */
    public void deleteLesson(Context ctx) {
        File lessonDir = getLessonDir(ctx);
        deleteRecursively(lessonDir);
    }

    /**
     * Order matters: an existing manifest reports DOWNLOADED even while DownloadManager still
     * tracks the lesson, and an active download wins over unzipping.
     */
    public DownloadStatus getStatus(Context ctx) {
        if (isDownloaded(ctx)) return DownloadStatus.DOWNLOADED;
        if (DownloadManager.getInstance().isDownloading(this)) return DownloadStatus.DOWNLOADING;
        if (DownloadManager.getInstance().isUnzipping(this)) return DownloadStatus.PROCESSING;
        return DownloadStatus.NOT_DOWNLOADED;
    }

    public String getProductId() {
        return productId;
    }

    public File getMediaFile(Context ctx) {
        File dir = getLessonDir(ctx);
        File mediaFile = new File(dir.getPath() + "/" + mediaFileName);
        return mediaFile;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isFeatured() {
        return isFeatured;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public String getLevel() {
        return level;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public ArrayList<Chapter> getSections() {
        return sections;
    }

    /**
     * Matches the type string against the enum names exactly, so "AUDIO" maps to AUDIO, while
     * "audio" or null gives UNKNOWN.
     */
    public MediaType getType() {
        if (MediaType.AUDIO.toString().equals(this.type)) return MediaType.AUDIO;
        if (MediaType.VIDEO.toString().equals(this.type)) return MediaType.VIDEO;
        return MediaType.UNKNOWN;
    }
}
