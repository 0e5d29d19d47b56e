/*
 * Saves a skin bitmap as a PNG in public device storage and shows notifications for the save.
 * startDownload runs once on a new background thread: it posts a "Downloading..." notification,
 * writes the skin to the app cache under the caller's timestamp, and enqueues unique one-time work
 * carrying the name and timestamp. doWork later reads and deletes that cache file, writes the PNG
 * through MediaStore on Android 10 and up or into a public folder below that, and swaps the first
 * notification for one that opens the saved image. The timestamp is the only link between the two
 * phases.
 */
package com.norlavik.hdskins.data.jobs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadBitmapToGallery extends Worker {

    /**
     * The progress and the finished notification share this ID, so the finished one replaces the
     * progress one; saves running at once also overwrite each other's notification.
     */
    public static final int NOTIFICATION_ID = 448;
    /**
     * Used both as the gallery subfolder name and as the MediaStore description.
     */
    public static final String FOLDER_NAME = "HD Skins(Acme)";
    /**
     * Notification channel ID, also the prefix of each save's unique work name and tag.
     */
    public static final String CHANNEL = "hd_skins_for_minecraft_2";
    /**
     * Ends the cache file's name, after the save's timestamp, so each save's worker reads its own
     * skin.
     */
    private static final String NAME_SOURCE = "cachesoruce.png";

    /**
     * WorkManager builds the worker through this two-argument constructor; the name and timestamp
     * come from getInputData, not from constructor arguments.
     */
    public DownloadBitmapToGallery(
            @NonNull Context context,
            @NonNull WorkerParameters params)
    {
        super(context, params);
    }

    /**
     * startDownload passes timeStamp + NAME_SOURCE as the file name. Failures are only printed;
     * doWork then finds nothing to decode and fails.
     */
    private static void uploadFileToCache(Context context, Bitmap bitmap, String fileName){
        FileOutputStream outputStream = null;
        File file = new File(context.getCacheDir(), fileName);

        try {
            outputStream = new FileOutputStream(file);
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the in-progress notification for name before the cache file is written, using the
     * placeholder drawable as its large icon.
     */
    private static void preNotification(Context context, String name){
        NotificationCompat.Builder notifyDownloadBuilder = new NotificationCompat.Builder(context, CHANNEL);
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification needs a channel; creating one that already exists leaves
        // its sound and importance as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL , context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound keeps the save notifications silent.
            channel.setSound(null, null);
            mNotifyMgr.createNotificationChannel(channel);
        }

         notifyDownloadBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                 .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder))
                 .setWhen(System.currentTimeMillis())
                 .setAutoCancel(true)
                 .setContentTitle("Skin: "+name)
                 .setContentText("Downloading...");

         mNotifyMgr.notify(NOTIFICATION_ID, notifyDownloadBuilder.build());
    }


    /**
     * Starts a save and returns at once: name labels the notification and file, skin is the bitmap
     * saved, and timeStamp both names the cache file and makes the work unique.
     */
    static public void startDownload(String name, Context context, Bitmap skin, String timeStamp){
        ExecutorService executor = Executors.newSingleThreadExecutor();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                preNotification(context, name);
                // The cache file is written before the work is enqueued, because doWork reads it
                // as soon as it starts.
                uploadFileToCache(context, skin, timeStamp + NAME_SOURCE);

                Data.Builder data = new Data.Builder();
                data.putString("name", name);
                data.putString("timestamp", timeStamp);

                // Tag and unique name are both CHANNEL plus the timestamp, so the request can be
                // observed or cancelled by that string.
                OneTimeWorkRequest saveRequest = new OneTimeWorkRequest.Builder(DownloadBitmapToGallery.class)
                        .addTag(CHANNEL + timeStamp)
                        .setInputData(data.build())
                        .build();

                // REPLACE cancels unfinished work with the same name, so two saves with one
                // timestamp leave only the later one, and both use one cache file.
                WorkManager.getInstance(context).enqueueUniqueWork(CHANNEL + timeStamp, ExistingWorkPolicy.REPLACE, saveRequest);
            }
        };

        executor.execute(runnable);
        // shutdown still lets the submitted task finish and then releases the thread, so the
        // executor does not linger.
        executor.shutdown();
    }

    @NonNull
    @Override
    public Result doWork() {

        // Both keys come from startDownload; a missing timestamp makes the cache name start with
        // "null", where no file is found and the work fails.
        String name = getInputData().getString("name");
        String timeStamp = getInputData().getString("timestamp");
        Uri outputUri = null;

        File cache = new File(getApplicationContext().getCacheDir(), timeStamp + NAME_SOURCE);
        Bitmap src = BitmapFactory.decodeFile(cache.getPath());
        // The cache file is deleted before the null check, so it is removed even when decoding
        // fails, and a rerun of this work finds nothing to decode.
        cache.delete();
        if (src == null){
            return Result.failure();       
        }

        // The merged front and back render serves only as the finished notification's large icon;
        // the file saved below is the unchanged src.
        Bitmap skinPreviewFront = SkinRender.renderBodyFront(src);
        Bitmap skinPreviewBack = SkinRender.renderBackFront(src);
        Bitmap mergedBitmap = SkinRender.overlay(skinPreviewFront, skinPreviewBack);


        // Android 10 (API 29) and later save through MediaStore; older versions write into the
        // public folder directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            long currentTime = System.currentTimeMillis();

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, "SKIN: "+name);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name+"_"+timeStamp+".png");
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, FOLDER_NAME);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // DATE_ADDED and DATE_MODIFIED take seconds while DATE_TAKEN takes milliseconds:
            // 12,345 ms gives 12 for the first two and 12,345 for the last.
            values.put(MediaStore.MediaColumns.DATE_ADDED, currentTime / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, currentTime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + File.separator + FOLDER_NAME);
            // IS_PENDING 1 hides the entry from other apps until its bytes are written; it is
            // reset to 0 after the write.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);


            ContentResolver resolver = getApplicationContext().getContentResolver();
            // The row is inserted on the primary external volume first, and its URI is then opened
            // for writing.
            final Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);

            OutputStream out = null;

            try {
                out = resolver.openOutputStream(uri);
                src.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed write the half-made row is removed so no empty entry stays in the
                // gallery.
                resolver.delete(uri, null, null);
                return Result.failure();
            }

            // Clearing values first makes the update change only IS_PENDING, leaving the inserted
            // columns alone.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            outputUri = uri;
        }else{
            // Uses Pictures, or DCIM when Pictures does not exist, and then the FOLDER_NAME
            // subfolder inside it.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());

            if(!file.exists()){
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
            }
            file = new File(file, FOLDER_NAME);
            if(!file.exists()) {
                file.mkdir();
            }
            // If the folder cannot be made, the FileOutputStream throws FileNotFoundException and
            // the save fails.
            File image = new File(file, name+"_"+timeStamp+".png");

            Uri savedImageURI;
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(image);
                try {
                    // An IOException while writing fails the work here; a FileNotFoundException
                    // from opening the stream reaches the outer handler.
                    src.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return Result.failure();
                }

                // FileProvider maps the file to a content URI the view intent can open; the
                // authority must match a FileProvider declared for the app whose paths cover this
                // file, or the call throws.
                savedImageURI = FileProvider.getUriForFile(getApplicationContext(), "com.norlavik.hdskins.provider" , image);

                // Scanning adds the file to the media index so gallery apps list it; the callback
                // only logs the path and URI.
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[] { image.getAbsolutePath() }, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return Result.failure();
            }
            outputUri = savedImageURI;
        }

        // Reached on either branch only after the write, with the URI the finished notification
        // will open.
        setNotificationDownload(mergedBitmap, name, outputUri, getApplicationContext());

        // Reports success only once the image is written.
        return Result.success(createOutputData(outputUri));
    }

    @NonNull
    private Data createOutputData(Uri outputPath){
        return new Data.Builder()
                .putString("uriString", outputPath != null ? outputPath.toString() : null)
                .build();
    }

    /**
     * Posts the finished notification with the merged preview as its large icon; tapping it opens
     * uri in a viewer, which gets read access through FLAG_GRANT_READ_URI_PERMISSION.
     */
    private static void setNotificationDownload(Bitmap bitmap, String name, Uri uri, Context context){
        Intent clickNotificationOneSkin = new Intent();
        clickNotificationOneSkin.setAction(Intent.ACTION_VIEW);
        clickNotificationOneSkin.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        clickNotificationOneSkin.setData(uri);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from Android 6.0; the two flags are separate bits, so adding
            // them equals OR-ing them.
            pendingIntent = PendingIntent.getActivity(context, 0, clickNotificationOneSkin, PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, clickNotificationOneSkin, PendingIntent.FLAG_CANCEL_CURRENT);
        }


        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            channel.setSound(null, null);
            mNotifyMgr.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notifyDownloadAllBuilder = new NotificationCompat.Builder(context, CHANNEL);
        notifyDownloadAllBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(context.getString((R.string.notify_skin_downloaded))+" "+name)
                .setContentText(context.getString(R.string.skin_downloaded_notify));


        // Uses the progress notification's ID, so this one takes its place in the shade.
        mNotifyMgr.notify(NOTIFICATION_ID, notifyDownloadAllBuilder.build());
    }
}
