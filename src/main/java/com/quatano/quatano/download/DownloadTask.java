/*
 * Downloads one lesson's zip archive over HTTP into the file the lesson names, then extracts it
 * into the app's files directory, reporting each stage to a list of listeners. onPreExecute takes
 * a partial wake lock and marks the task downloading. The background step runs downloadZip then
 * unzipArchive, publishing coded progress that dispatchProgress fans out to listeners. Either
 * finishTask or onCancelled then releases the lock, deletes the zip and notifies listeners.
 * loadLessons separately reads an extracted manifest into a Lesson's media file, type and
 * chapters.
 */
package com.quatano.quatano.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import com.quatano.quatano.model.Chapter;
import com.quatano.quatano.model.Clip;
import com.quatano.quatano.model.Lesson;
import com.quatano.quatano.model.MediaType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Set on the main thread in onPreExecute and cleared by the worker after the download step or
     * by onCancelled; DownloadManager reads it through isDownloading.
     */
    private boolean downloading;
    private boolean unzipping;

    private Context context;
    /**
     * Notified on the main thread from the AsyncTask callbacks; cleared on cancel, after which
     * addListener refuses new ones.
     */
    private final ArrayList<DownloadListener> listeners = new ArrayList<>();
    private Lesson lesson;
    private File zipFile;
    private PowerManager.WakeLock wakeLock;
    /**
     * rootDir records the path of the first directory entry the unzip creates; destDir is the
     * extraction root and ends with a slash.
     */
    private String rootDir, destDir;

    public DownloadTask(Context context, Lesson lesson, DownloadListener listener) {
        super();
        this.context = context;
        zipFile = lesson.getZipFile(context);
        this.lesson = lesson;
        this.destDir = context.getFilesDir() + "/";
        addListener(listener);
    }

    /**
     * Joins the file's lines with the line breaks dropped, which suits JSON. On a missing or
     * unreadable file it logs and returns an empty string, which makes the JSONObject parse in
     * loadLessons throw into that method's catch.
     */
    private static String readFile(File f) {
        String ret = "";
        try {
            FileInputStream inputStream = new FileInputStream(f);
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedreader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ( (receiveString = bufferedreader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return ret;
    }

    public static void loadLessons(Context context, Lesson lesson) {
        try {
            File f = lesson.getManifestFile(context);

            JSONObject entireObject = new JSONObject(readFile(f));

            // Each element of the lesson array overwrites the media file name and type, so with
            // several elements the last one's values stay, while chapters from every audio element
            // accumulate.
            JSONArray lessonArray = entireObject.getJSONArray("lesson");
            for (int i = 0; i < lessonArray.length(); i++) {
                JSONObject lessonObject = lessonArray.getJSONObject(i);
                lesson.setMediaFileName(lessonObject.optString("file"));
                lesson.setType(lessonObject.optString("type"));

                // Only audio lessons get chapters: each objective becomes a Chapter holding one
                // Clip per step. A missing objective or step array throws, ending parsing with the
                // chapters added so far kept.
                if (lesson.getType() == MediaType.AUDIO) {
                    JSONArray chapterArray = lessonObject.getJSONArray("objective");
                    for (int j = 0; j < chapterArray.length(); j++) {
                        JSONObject chapterObject = chapterArray.getJSONObject(j);
                        Chapter chapter = new Chapter(chapterObject);

                        JSONArray clipsArray = chapterObject.getJSONArray("step");
                        for (int k = 0; k < clipsArray.length(); k++) {
                            JSONObject clipObject = clipsArray.getJSONObject(k);
                            Clip clip = new Clip(clipObject);
                            chapter.addClip(clip);
                        }

                        lesson.addSection(chapter);
                    }
                }
            }
        } catch (Exception e) {
            com.a.a.a_2.e().c_2.a(e);
            e.printStackTrace();
        }
    }

    private void downloadZip() {
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            // The zip path serves directly as the download URL, the same string DownloadManager
            // keys tasks by.
            URL url = new URL(lesson.getZipPath());
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned HTTP " + connection.getResponseCode());
            }

            // getContentLength returns -1 when the server sends no length, in which case no
            // download progress is published below.
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(zipFile);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // allow manual cancellation
                if (isCancelled()) {
                    // Cancellation from DownloadManager stops the copy here, leaving a partial
                    // file that onCancelled deletes; downloadAndUnzip then sees isCancelled and
                    // skips the unzip.
                    input.close();
                    break;
                }
                total += count;
                if (fileLength > 0) {
                    // Code 0 carries bytes so far and the total length, for example 8192 of 20000
                    // after two full reads.
                    publishProgress(0, (int) total, fileLength);
                }
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // A failed download cancels the task, so the unzip is skipped and listeners get
            // onCancel. The finally block still runs after this return, closing the streams and
            // the connection.
            cancel(false);
            return;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }

            } catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void unzipArchive() {
        unzipping = true;
        // Code 1 tells listeners the unzip has begun.
        publishProgress(1);

        InputStream is;
        ZipInputStream zis;
        try
        {
            String filename = zipFile.getAbsolutePath();

            if (!destDir.endsWith("/")) {
                destDir += "/";
            }

            File folder = new File(destDir);
            if (!folder.isDirectory()) {
                folder.mkdirs();
            }

            ZipFile zipf = new ZipFile(zipFile);
            // The entry count is read up front only to turn entries seen into a percentage; with
            // no entries the loop never runs, so no division by zero occurs.
            int totalEntries = zipf.size();
            zipf.close();
            int extractedEntries = 0;

            is = new FileInputStream(filename);
            int bufferedSize = 1024;
            zis = new ZipInputStream(new BufferedInputStream(is, bufferedSize));
            ZipEntry ze;

            byte[] buffer = new byte[1024];
            int count;

            // The prefix carries a trailing separator so a sibling folder such as files2 cannot
            // pass as inside files.
            String canonicalDest = folder.getCanonicalPath();
            String canonicalDestPrefix = canonicalDest.endsWith(File.separator)
                    ? canonicalDest : canonicalDest + File.separator;

            try
            {
                while ((ze = zis.getNextEntry()) != null)
                {
                    // Counts every entry, skipped ones included, so the percentage reaches 100 on
                    // the last entry: entry 3 of 12 reports 25.
                    extractedEntries++;

                    String path = destDir + ze.getName();
                    File unzipFile = new File(path);

                    // Entry names are resolved to canonical paths; a name such as ../x that lands
                    // outside the destination is logged and skipped.
                    String canonicalPath = unzipFile.getCanonicalPath();
                    if (!canonicalPath.equals(canonicalDest)
                            && !canonicalPath.startsWith(canonicalDestPrefix)) {
                        Log.w("ZIP", "Skipping entry outside destination: " + ze.getName());
                        continue;
                    }

                    // if directory then need to create it
                    if (ze.isDirectory())
                    {
                        // Directories from the __MACOSX metadata folder are not created, and one
                        // already present is left alone; the first directory made here is
                        // remembered in rootDir.
                        if (!unzipFile.isDirectory() && !ze.getName().contains("__MACOSX")) {
                            if (rootDir == null) {
                                rootDir = path;
                            }
                            unzipFile.mkdirs();
                        }
                        publishProgress(2, (extractedEntries * 100 / totalEntries));
                    }
                    else
                    {
                        File parentDir = unzipFile.getParentFile();
                        if (parentDir != null && !parentDir.isDirectory()) {
                            // Files in a __MACOSX folder that does not yet exist are skipped
                            // rather than having the folder created.
                            if (ze.getName().contains("__MACOSX")) {
                                continue;
                            }
                            parentDir.mkdirs();
                        }

                        // Opening with false truncates any existing file, so re-extracting a
                        // lesson overwrites earlier files. The finally block flushes and closes
                        // the output even when a read fails.
                        BufferedOutputStream fout = new BufferedOutputStream(
                                new FileOutputStream(unzipFile, false), bufferedSize);
                        try {
                            while ((count = zis.read(buffer, 0, bufferedSize)) != -1) {
                                fout.write(buffer, 0, count);
                            }
                            zis.closeEntry();
                        } finally {
                            fout.flush();
                            fout.close();
                        }
                        publishProgress(2, (extractedEntries * 100 / totalEntries));
                    }
                }
            } finally {
                zis.close();
            }
        } catch (Exception e1) {
            // Any failure, such as a corrupt archive or a write error, is only logged: the task
            // still finishes normally and listeners get onFinish.
            Log.e("ZIP", "Unzip exception", e1);
        }
    }

    /**
     * Runs on the worker thread. downloading is cleared either way, and unzipping once the unzip
     * ends; unzip is skipped once cancelled.
     */
    protected Void downloadAndUnzip(Void... params) {
        // downloadZip cancels the task itself on any error, so the isCancelled check covers both
        // failure and user cancellation.
        downloadZip();
        downloading = false;
        if (!isCancelled()) {
            unzipArchive();
            unzipping = false;
        }
        return null;
    }

    public void addListener(DownloadListener l) {
        // After cancellation the list has been cleared and no further callbacks fire, so a late
        // listener is not kept.
        if (!isCancelled()) {
            listeners.add(l);
        }
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    /**
     * Runs on the main thread only when the task was not cancelled; the zip is deleted because its
     * contents are already extracted.
     */
    protected void finishTask(Void result) {
        wakeLock.release();
        zipFile.delete();
        for (DownloadListener listener : listeners) {
            listener.onFinish();
        }
    }

    /**
     * The first value selects the stage: 0 is download bytes with loaded and total, 1 is unzip
     * start, 2 is unzip percent. Other codes are ignored.
     */
    protected void dispatchProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        switch (progress[0]) {
            case 0:
                for (DownloadListener listener : listeners) {
                    listener.onDownloadProgress(progress[1], progress[2]);
                }
                break;
            case 1:
                for (DownloadListener listener : listeners) {
                    listener.onUnzipStart();
                }
                break;
            case 2:
                for (DownloadListener listener : listeners) {
                    listener.onUnzipProgress(progress[1]);
                }
                break;
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isUnzipping() {
        return unzipping;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // AsyncTask afterwards calls onPostExecute, or onCancelled instead once cancel has been
        // called.
        return downloadAndUnzip(params);
    }

    @Override
    protected void onCancelled() {
        // Called on the main thread instead of onPostExecute after cancel, whether from
        // DownloadManager or a failed download. Listeners hear onCancel before the list is
        // cleared, and the partial zip is removed.
        downloading = false;
        unzipping = false;
        wakeLock.release();
        for (DownloadListener listener: listeners) {
            listener.onCancel();
        }
        if (zipFile.exists()) {
            zipFile.delete();
        }
        listeners.clear();
    }

    @Override
    protected void onPostExecute(Void result) {
        finishTask(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The partial wake lock keeps the CPU running through download and unzip. It is taken
        // here, before the worker starts, so both release paths find it set.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();

        for (DownloadListener listener: listeners) {
            listener.onDownloadStart();
        }

        downloading = true;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        dispatchProgress(progress);
    }
}
