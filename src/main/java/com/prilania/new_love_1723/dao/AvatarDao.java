/*
 * Room DAO for the AvatarEntity table: counting, replacing inserts, updates by id, and reads that
 * filter by id, type or the collected flag or that cap the number of rows.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.AvatarEntity;

import java.util.List;

@Dao
public interface AvatarDao {
    @Query("SELECT count(*) FROM AvatarEntity")
    int getCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AvatarEntity> entities);

    @Update
    void update(AvatarEntity entity);

    /**
     * Rows come in ascending id order, at most limit of them; in SQLite a negative limit means no
     * cap.
     */
    @Query("SELECT * FROM AvatarEntity ORDER BY id LIMIT :limit")
    List<AvatarEntity> queryList(int limit);

    /**
     * Up to limit random rows, so the detail screen shows different avatars each time.
     */
    @Query("SELECT * FROM AvatarEntity ORDER BY RANDOM() LIMIT :limit")
    List<AvatarEntity> getLimited(int limit);

    @Query("SELECT * FROM AvatarEntity WHERE id = :id LIMIT 1")
    AvatarEntity getById(long id);

    /**
     * type must match exactly under SQLite's default case-sensitive comparison, not as a LIKE
     * pattern.
     */
    @Query("SELECT * FROM AvatarEntity WHERE type = :type")
    List<AvatarEntity> getAvatarsByType(String type);

    @Query("SELECT * FROM AvatarEntity")
    List<AvatarEntity> getAllAvatars();

    @Query("SELECT * FROM AvatarEntity WHERE isCollected = 1")
    List<AvatarEntity> queryCollected();
}
