/*
 * Opens the packaged DictEK.db database, schema version 1, through SQLiteAssetHelper.
 */
package com.ixtalio.dictek;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

	public DatabaseHelper(Context context) {
		super(context, "DictEK.db", null, 1);
		
	}
	
}
