/*
 * Room access to DialogueEntity rows: overwriting batch inserts, a row count, a random keyword
 * search and an exact type lookup.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prilania.new_love_1723.entitys.DialogueEntity;

import java.util.List;

@Dao
public interface DialogueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DialogueEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DialogueEntity> entities);

    @Query("SELECT count(*) FROM DialogueEntity")
    long getCount();

    /**
     * Substring match on type, title or text; GROUP BY id keeps one row per id, then RANDOM()
     * shuffles and at most 10 come back.
     */
    @Query("SELECT * FROM DialogueEntity where type LIKE '%' || :type || '%' or title  LIKE '%' || :type || '%' or text  LIKE '%' || :type || '%'GROUP BY id ORDER  BY  RANDOM() LIMIT 10")
    List<DialogueEntity> searchDialogues(String type);

    @Query("SELECT * FROM DialogueEntity WHERE type = :type")
    List<DialogueEntity> getDialoguesByType(String type);
}
