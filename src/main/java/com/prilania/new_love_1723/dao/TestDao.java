/*
 * Room access to TestEntity rows with overwriting inserts, key-matched updates and deletes, a full
 * listing, a row count and a keyword search.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.TestEntity;

import java.util.List;

@Dao
public interface TestDao {

    /**
     * REPLACE deletes any row with the same key before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TestEntity... entities);

    @Query("SELECT * FROM TestEntity")
    List<TestEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TestEntity> entities);

    @Update
    void update(List<TestEntity> entities);

    @Delete
    void delete(List<TestEntity> entities);

    @Update
    void update(TestEntity... entities);

    @Delete
    void delete(TestEntity... entities);

    @Query("SELECT count(*) FROM TestEntity")
    long getCount();

    /**
     * Returns every row whose title or content contains the keyword, unordered and without a
     * limit.
     */
    @Query("SELECT * FROM TestEntity WHERE title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%'")
    List<TestEntity> search(String keyword);
}
