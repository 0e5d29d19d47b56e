package com.norlavik.hdskins.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Skins travel as plain base64 PNG text, with no "data:image/png;base64," prefix.
 */
public class Base64Util {

    /**
     * Encodes the bitmap as PNG, so the transparent parts of a skin survive.
     */
    public static String encodeBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The text is decoded as it is; nothing is cut off its start. Returns null when the bytes are
     * not an image.
     */
    public static Bitmap decodeBase64WithoutSubString(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
