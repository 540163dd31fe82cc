/*
 * Stand-in for Matisse's picker screen (Matisse is served by no registry for androidx).
 * There is no gallery to show here, so the files come from whoever drives the app: the system
 * property "matisse.picked" holds their paths, separated by File.pathSeparator (':'). The screen
 * keeps the readable files of the chosen types, at most maxSelectable of them, finishes at once
 * and returns them as file Uris (RESULT_OK), or RESULT_CANCELED when none is left, as a user
 * leaving the picker would.
 *
 * Needs a manifest entry: <activity android:name="com.zhihu.matisse.ui.MatisseActivity" />
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    public static final String PICKED_PROPERTY = "matisse.picked";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int maxSelectable = intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        List<MimeType> mimeTypes = new ArrayList<>();
        ArrayList<String> names = intent.getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (names != null) {
            for (String name : names) {
                mimeTypes.add(MimeType.valueOf(name));
            }
        }

        ArrayList<Uri> uris = new ArrayList<>();
        String picked = System.getProperty(PICKED_PROPERTY, "");
        for (String path : picked.split(File.pathSeparator)) {
            File file = new File(path.trim());
            if (uris.size() < maxSelectable && file.isFile() && file.canRead() && ofTypes(file, mimeTypes)) {
                uris.add(Uri.fromFile(file));
            }
        }

        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static boolean ofTypes(File file, List<MimeType> mimeTypes) {
        for (MimeType mimeType : mimeTypes) {
            if (mimeType.matches(file.getName())) {
                return true;
            }
        }
        return false;
    }
}
