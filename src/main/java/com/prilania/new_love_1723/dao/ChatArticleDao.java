/*
 * Declares the Room queries over the ChatArticleEntity table: a row count, bulk upsert, single-row
 * update, lookup by id, keyword search over title and content, a full listing and the collected
 * subset.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.ChatArticleEntity;

import java.util.List;

@Dao
public interface ChatArticleDao {
    @Query("SELECT count(*) FROM ChatArticleEntity")
    int getCount();

    /**
     * A row whose key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChatArticleEntity> entities);

    @Update
    void update(ChatArticleEntity entity);

    @Query("SELECT * FROM ChatArticleEntity WHERE id = :id LIMIT 1")
    ChatArticleEntity getById(long id);

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in either column.
     */
    @Query("SELECT * FROM ChatArticleEntity WHERE title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%'")
    List<ChatArticleEntity> searchByKeyword(String keyword);

    @Query("SELECT * FROM ChatArticleEntity")
    List<ChatArticleEntity> getAll();

    /**
     * The collected flag is stored as 1 or 0.
     */
    @Query("SELECT * FROM ChatArticleEntity WHERE isCollected = 1")
    List<ChatArticleEntity> queryCollected();
}
