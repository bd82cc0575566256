/*
 * Declares Room queries over ContentEntity rows grouped by an integer type: counting and listing
 * the rows of one type, and a bulk upsert that replaces rows on key conflict.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prilania.new_love_1723.entitys.ContentEntity;

import java.util.List;

@Dao
public interface ContentDao {
    @Query("SELECT count(*) FROM ContentEntity WHERE type = :type")
    int countByType(int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ContentEntity> entities);

    @Query("SELECT * FROM ContentEntity WHERE type = :type")
    List<ContentEntity> queryByType(int type);
}
