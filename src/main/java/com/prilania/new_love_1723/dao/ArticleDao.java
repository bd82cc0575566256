package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {
    @Query("SELECT count(*) FROM ArticleEntity")
    int getCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ArticleEntity> entities);

    @Update
    void update(ArticleEntity entity);

    @Query("SELECT * FROM ArticleEntity WHERE id = :id LIMIT 1")
    ArticleEntity getById(long id);

    /**
     * content is stored as JSON text, so the keyword is matched against that text.
     */
    @Query("SELECT * FROM ArticleEntity WHERE title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%'")
    List<ArticleEntity> searchByKeyword(String keyword);

    /**
     * A new modifiable list: the caller adds to it.
     */
    @Query("SELECT title FROM ArticleEntity")
    List<String> getAllTitles();

    @Query("SELECT * FROM ArticleEntity")
    List<ArticleEntity> getAll();

    @Query("SELECT * FROM ArticleEntity WHERE isCollected = 1")
    List<ArticleEntity> queryCollected();
}
