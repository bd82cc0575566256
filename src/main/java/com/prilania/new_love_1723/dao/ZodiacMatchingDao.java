/*
 * Declares Room access to ZodiacMatchingEntity: replace-on-conflict inserts, deletes and updates
 * in varargs and List forms, a row count, and a single lookup of the pairing of two names.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;

import java.util.List;

@Dao
public interface ZodiacMatchingDao {
    /**
     * With REPLACE, inserting an entity whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ZodiacMatchingEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ZodiacMatchingEntity> entities);

    @Delete
    void delete(ZodiacMatchingEntity... entities);

    @Delete
    void delete(List<ZodiacMatchingEntity> entities);

    @Update
    void update(ZodiacMatchingEntity... entities);

    @Update
    void update(List<ZodiacMatchingEntity> entities);

    /**
     * Returns long, so the count is not narrowed.
     */
    @Query("SELECT count(*)  FROM ZodiacMatchingEntity")
    long count();

    /**
     * Finds the pair in either order: cnameNoSpace is "AVS.B" or "BVS.A".
     */
    @Query("SELECT * FROM ZodiacMatchingEntity WHERE cnameNoSpace = :name1 || 'VS.' || :name2 OR cnameNoSpace = :name2 || 'VS.' || :name1")
    ZodiacMatchingEntity queryMatching(String name1, String name2);
}
