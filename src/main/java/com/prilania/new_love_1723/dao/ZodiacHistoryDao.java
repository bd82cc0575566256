/*
 * Room access to ZodiacHistoryEntity rows: overwriting inserts, deletes and updates matched by
 * primary key, and a bounded read of the latest entries.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;

import java.util.List;

@Dao
public interface ZodiacHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ZodiacHistoryEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ZodiacHistoryEntity> entities);

    @Delete
    void delete(ZodiacHistoryEntity... entities);

    @Delete
    void delete(List<ZodiacHistoryEntity> entities);

    @Update
    void update(ZodiacHistoryEntity... entities);

    @Update
    void update(List<ZodiacHistoryEntity> entities);

    /**
     * Newest first by time; limit caps the row count, so a limit of 5 yields the five most recent
     * entries.
     */
    @Query(value = "SELECT * FROM ZodiacHistoryEntity  ORDER BY time DESC LIMIT :limit")
    List<ZodiacHistoryEntity> queryList(int limit);
}
