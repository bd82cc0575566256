/*
 * Room access to EmojiEntity rows: inserts that overwrite on a key clash, updates and deletes
 * matched by primary key, a count, a full listing, the collected subset and a single lookup by id.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.EmojiEntity;

import java.util.List;

@Dao
public interface EmojiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmojiEntity... entities);

    @Query("SELECT * FROM EmojiEntity")
    List<EmojiEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EmojiEntity> entities);

    @Update
    void update(List<EmojiEntity> entities);

    @Delete
    void delete(List<EmojiEntity> entities);

    @Update
    void update(EmojiEntity... entities);

    @Delete
    void delete(EmojiEntity... entities);


    @Query("SELECT count(*) FROM EmojiEntity")
    long count();

    /**
     * Only rows whose isCollected column holds 1.
     */
    @Query("SELECT * FROM EmojiEntity WHERE isCollected = 1")
    List<EmojiEntity> queryCollected();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM EmojiEntity WHERE id = :id LIMIT 1")
    EmojiEntity queryById(long id);


}
