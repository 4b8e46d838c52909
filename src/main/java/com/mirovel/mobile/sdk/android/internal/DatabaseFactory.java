/*
 * Declares how to open an SQLCipher database from a file and password, and a separate step that
 * takes a Context.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public interface DatabaseFactory {
   SQLiteDatabase openDatabase(File file, String password);

   void initialize(Context context);
}
