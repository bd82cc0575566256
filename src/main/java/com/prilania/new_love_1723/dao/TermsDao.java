/*
 * Declares Room queries on TermsEntity: counting, listing and substring search on ct within one
 * type value, reading the rows flagged isCollected, a bulk insert that replaces on key conflict,
 * and a single-row update.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.TermsEntity;

import java.util.List;

@Dao
public interface TermsDao {
    @Query("SELECT count(*) FROM TermsEntity WHERE type = :type")
    int countByType(int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TermsEntity> entities);

    @Update
    void update(TermsEntity entity);

    @Query("SELECT * FROM TermsEntity WHERE type = :type")
    List<TermsEntity> queryByType(int type);

    /**
     * The keyword is wrapped in % on both sides, so "ab" matches a ct of "xaby".
     */
    @Query("SELECT * FROM TermsEntity WHERE type = :type AND ct LIKE '%' || :keyword || '%'")
    List<TermsEntity> searchByKeyword(int type, String keyword);

    @Query("SELECT * FROM TermsEntity WHERE isCollected = 1")
    List<TermsEntity> queryCollected();
}
