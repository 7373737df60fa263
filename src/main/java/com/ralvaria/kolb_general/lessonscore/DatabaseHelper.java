package com.ralvaria.kolb_general.lessonscore;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Classe que implementa métodos para interações com o banco de dados.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	//Shared preferences key holding the installed database version.
	private static String DATABASE_VERSION_PREF = ".databaseversion";

	/**
	 * Single shared instance; DB_PATH is set once, when the first instance is built.
	 */
	private static DatabaseHelper instance;
	private static String DB_PATH;
	private static String DB_NAME = "score.db";
	private static final int DATABASE_VERSION = 1;
	private SQLiteDatabase database;
	private final Context context;

	public DatabaseHelper(final Context context) {
		super(context, DatabaseHelper.DB_NAME, null, DatabaseHelper.DATABASE_VERSION);

		// The version key is prefixed with the package name, replacing the bare default, so apps
		// sharing this code keep separate keys.
		DatabaseHelper.DATABASE_VERSION_PREF=context.getPackageName()+".databaseversion";

		this.context = context;
	}

	public static DatabaseHelper getInstance(final Context context) {
		if (DatabaseHelper.instance == null) {

			// From SDK 27 the platform path is used; older releases build it from the app data
			// directory.
			if (Build.VERSION.SDK_INT >= 27) {
				DatabaseHelper.DB_PATH = context.getDatabasePath(DatabaseHelper.DB_NAME).getAbsolutePath();
			}else{
				DatabaseHelper.DB_PATH = context.getApplicationInfo().dataDir+"/databases/"+DatabaseHelper.DB_NAME;
			}

			File file = new File(DatabaseHelper.DB_PATH);
			// Creates the databases folder so the asset copy has somewhere to write on first run.
			if (!file.exists()) {
				File parentFile = new File(file.getParent());
				parentFile.mkdirs();
			}

			DatabaseHelper.instance = new DatabaseHelper(context);

			// Copy and open failures are only logged; the instance is still returned and database
			// may stay null.
			try {
				DatabaseHelper.instance.createDatabase();
			} catch (final IOException e) {
				Log.e("database", e.getMessage());
			}

			try {
				DatabaseHelper.instance.openDatabase();
			} catch (final SQLException e) {
				Log.e("database", e.getMessage());
			}
		}
		return DatabaseHelper.instance;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {}

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDatabase() throws IOException{

		boolean dbExist = this.checkDatabase();
		int databaseVersion = context.getSharedPreferences(context.getPackageName(), 0).getInt(DATABASE_VERSION_PREF,0);

		if(!dbExist || DatabaseHelper.DATABASE_VERSION != databaseVersion) {
			this.copyDatabase();
			// Version is recorded only after a copy completes, so a failed copy is retried on the
			// next launch.
			this.context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(DATABASE_VERSION_PREF, DATABASE_VERSION).commit();
		}
	}

	/**
	 * Opens the database.
	 */
	public void openDatabase() throws SQLException{
		final String path = DatabaseHelper.DB_PATH;
		try{
			File dbFile = new File(path);
			// Opens only an existing regular file; otherwise database stays null and later queries
			// throw.
			if(dbFile.exists() && !dbFile.isDirectory()){
				this.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
			}
		}catch(Exception sqlOpenError){

			Log.d("xxx","sqlOpenError: "+sqlOpenError.getMessage());
		}
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring byte stream.
	 * */
	private void copyDatabase() throws IOException{
		//Open your local db as the input stream
		final InputStream myInput = this.context.getAssets().open("db/" + DatabaseHelper.DB_NAME);

		// Path to the just created empty db
		final String outFileName = DatabaseHelper.DB_PATH;

		//Open the empty db as the output stream
		final OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		final byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Checks if the database already exist to avoid re-copy the file each time you open the application.
	 *
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDatabase() {

		SQLiteDatabase checkDb = null;

		// A missing or unreadable file makes open throw, which here means "does not exist".
		try{
			checkDb = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		}catch(final SQLiteException e){}

		if(checkDb != null){
			checkDb.close();
		}

		return checkDb != null ? true : false;
	}

	public Float[] getStarAndScoreByLessonName(final String lesson_name)
	{
		String query = "SELECT lesson_score, lesson_stars FROM score_lesson WHERE lesson_name = ?";
		String[] args = new String[1];
		args[0] = lesson_name;
		Cursor cursor = this.database.rawQuery(query, args);
		Float lesson_stars = null, lesson_score = null;

		// If several rows share the name, the last row's values win.
		if(cursor.moveToFirst()){
			do{
				lesson_score = cursor.getFloat(0);
				lesson_stars = cursor.getFloat(1);
			}while(cursor.moveToNext());
		}

		if(cursor != null && !cursor.isClosed()){
			cursor.close();
		}

		// Both entries are null when no row matches the lesson name.
		Float[] returnCursor = {lesson_score,lesson_stars};

		return returnCursor;
	}

	public void addStarAndScoreLesson(final String lesson_name, final Float lesson_score, final Integer lesson_stars)
	{
		Log.d("frontParaPontos", "NOME MUSICA: "+lesson_name);
		String query = "INSERT INTO score_lesson(lesson_name, lesson_score, lesson_stars) VALUES (?, ?, ?)";
		String[] args = new String[3];
		args[0] = lesson_name;
		args[1] = lesson_score.toString();
		args[2] = lesson_stars.toString();
		this.database.execSQL(query, args);
	}

	public boolean updateScoreLesson(final String lesson_name, final Float lesson_score)
	{
		Log.d("frontParaPontos", "NOME MUSICA: "+lesson_name);
		String query = "UPDATE score_lesson SET lesson_score = ? WHERE lesson_name = ?";
		String[] args = new String[2];
		args[0] = lesson_score.toString();
		args[1] = lesson_name;
		this.database.execSQL(query, args);

		return false;
	}

	public boolean updateStarsLesson(final String lesson_name, final Long lesson_stars)
	{
		Log.d("frontParaPontos", "NOME STAR MUSICA: "+lesson_name);
		String query = "UPDATE score_lesson SET lesson_stars = ? WHERE lesson_name = ?";
		String[] args = new String[2];
		args[0] = lesson_stars.toString();
		args[1] = lesson_name;
		this.database.execSQL(query, args);

		return false;
	}

}
