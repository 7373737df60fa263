/*
 * Runs one single-value SQL query against the holder's database as a one-argument suspend body and
 * returns the value as an Integer. A null database and an SQLiteException both give 0, so a caller
 * cannot tell a real zero from a missing database or a failed query.
 */
package com.inmobi.media;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import unnamed.Continuation3;
import unnamed.HashUtils;
import unnamed.SuspendLambda2;
import unnamed.ek1;
import unnamed.xn4;

public final class RowCountQuery extends SuspendLambda2 implements ek1 {
  public final DatabaseHolder databaseHolder;

  public final String sql;
  
  public RowCountQuery(DatabaseHolder paramDatabaseHolder, String paramString, Continuation3 paramContinuation3) {
    super(1, paramContinuation3);
    this.databaseHolder = paramDatabaseHolder;
    this.sql = paramString;
  }
  
  public final Continuation3 create(Continuation3 paramContinuation3) {
    return (Continuation3)new RowCountQuery(this.databaseHolder, this.sql, paramContinuation3);
  }
  
  public final Object invoke(Object paramObject) {
    // create makes a new instance for the given continuation, and this call then runs it
    // immediately.
    return ((RowCountQuery)create((Continuation3)paramObject)).invokeSuspend(xn4.a);
  }
  
  public final Object invokeSuspend(Object paramObject) {
    HashUtils.throwOnFailure(paramObject);
    SQLiteDatabase sQLiteDatabase = this.databaseHolder.database;
    // The database is read from the holder on each run, so a holder whose database is not open yet
    // yields 0 rather than throwing.
    if (sQLiteDatabase == null)
      return new Integer(0); 
    try {
      // longForQuery reads the first column of the first row as a long, and the cast to int keeps
      // only its low 32 bits, so a count of 5 stays 5 but values above Integer.MAX_VALUE wrap.
      int i = (int)DatabaseUtils.longForQuery(sQLiteDatabase, this.sql, null);
      return new Integer(i);
    } catch (SQLiteException sQLiteException) {
      sQLiteException.getMessage();
      return new Integer(0);
    } 
  }
}
