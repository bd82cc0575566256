/*
 * Declares Room access to WordEntity: inserts that replace a row on key conflict, deletes and
 * updates, each in varargs and List forms, plus reads of all rows, a row count and the rows
 * flagged isCollected.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.WordEntity;

import java.util.List;

@Dao
public interface WordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WordEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WordEntity> entities);

    @Delete
    void delete(WordEntity... entities);

    @Delete
    void delete(List<WordEntity> entities);

    @Update
    void update(WordEntity... entities);

    @Update
    void update(List<WordEntity> entities);

    @Query("SELECT * FROM WordEntity")
    List<WordEntity> getAll();

    @Query("SELECT count(*) FROM WordEntity")
    long count();

    /**
     * Matches only rows whose isCollected column holds exactly 1.
     */
    @Query("SELECT * FROM WordEntity WHERE isCollected = 1")
    List<WordEntity> queryCollected();
}
