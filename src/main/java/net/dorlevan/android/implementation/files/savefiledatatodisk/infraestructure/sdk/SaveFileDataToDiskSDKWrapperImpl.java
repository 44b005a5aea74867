package net.dorlevan.android.implementation.files.savefiledatatodisk.infraestructure.sdk;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import app.files.model.FileDataRecord;
import app.files.model.FileDataRecordHolder;
import app.flow.list.step.ListStepListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Saves a file record to the device's disk (the save-files step, app.files.save.DiskSaveAction): the file at the
 * record's path is copied into the app's Downloads folder under the record's name. The saved file's path goes to
 * the success callback; a file that can't be read or written gives WRITE_FAILED to the failure callback.
 */
public class SaveFileDataToDiskSDKWrapperImpl implements ListStepListener {

    public static final int WRITE_FAILED = 2;

    private final Activity activity;

    public SaveFileDataToDiskSDKWrapperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(FileDataRecordHolder holder, Function1<? super List<String>, Unit> onSuccess,
                       Function1<? super Integer, Unit> onFailure) {
        FileDataRecord record = holder.getRecord();
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(folder, new File(record.getName()).getName());
        try {
            if (folder == null || (!folder.isDirectory() && !folder.mkdirs())) {
                throw new IOException();
            }
            try (InputStream in = new FileInputStream(record.getPath());
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            onFailure.invoke(WRITE_FAILED);
            return;
        }
        onSuccess.invoke(Collections.singletonList(target.getAbsolutePath()));
    }
}
