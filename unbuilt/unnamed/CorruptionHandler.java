/*
 * Reacts to SQLite corruption reports by deleting the damaged database files. A closed database
 * has only its own file deleted; an open one is asked for its attached databases and closed, and
 * then either every attached path or, if that list was unavailable, the main path is deleted.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
	public final DatabaseHelper helper;
	public final DatabaseConnection[] connections;

	public CorruptionHandler(DatabaseHelper helper, DatabaseConnection[] connections) {
		super();
		this.helper = helper;
		this.connections = connections;
	}

	@Override
	public final void onCorruption(SQLiteDatabase dbObj) {
		DatabaseConnection dbRef = ConnectionResolver.resolve(this.connections, dbObj);
		this.helper.getClass();
		Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase)dbRef.database).getPath());
		SQLiteDatabase database = (SQLiteDatabase)dbRef.database;
		if(!database.isOpen()) {
			DatabaseHelper.deleteDatabase(database.getPath());
		} else {
			List<Pair<String, String>> dbs = null;

			try {
				try {
					// An SQLiteException here leaves the list null, which sends the finally block
					// to delete only the main file.
					dbs = database.getAttachedDbs();
				} catch(SQLiteException ignored) {
				}

				try {
					// close() declares no checked exception; this keeps the IOException handler valid
					if(false) {
						throw (IOException) null;
					}
					dbRef.close();
				} catch(IOException ignored) {
				}
			} finally {
				// Running the deletion in finally removes the files even if closing throws.
				if(dbs != null) {
					for(Pair pair : dbs) {
						DatabaseHelper.deleteDatabase((String)pair.second);
					}
				} else {
					DatabaseHelper.deleteDatabase(database.getPath());
				}
			}
		}
	}
}
